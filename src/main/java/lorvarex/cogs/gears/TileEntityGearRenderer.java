package lorvarex.cogs.gears;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Map;

import lorvarex.cogs.util.ResourceConstants;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

import unnamed.any;
import unnamed.bdx;

/**
 * Renderer class which renders the gears of a gear tile entity
 */
@SideOnly(Side.CLIENT)
public class TileEntityGearRenderer extends bdx
{

	/** The gear model */
	private ModelGear	modelGear	= new ModelGear();

	/** Last time recorded while the game was not paused */
	private long		pauseTime	= 0L;

	/** Time spent paused, left out of the time the gears turn by */
	private long		pausedTime	= 0L;

	public void a(any tileEntity, double x, double y, double z, float partialTicks)
	{
		GL11.glPushMatrix();
		GL11.glEnable(GL12.GL_RESCALE_NORMAL); // Enable rescale normal
		GL11.glColor4f(1f, 1f, 1f, 1f);

		// determine the current time
		long time = System.nanoTime() / 1000000L - pausedTime;
		// While Minecraft.x().n is true the last recorded time is reused, so rotation holds still;
		// the time spent paused is left out, so rotation does not jump when n clears.
		if (Minecraft.x().n)
		{
			pausedTime += time - pauseTime;
			time = pauseTime;
		}
		else
		{
			pauseTime = time;
		}

		GL11.glTranslatef((float) x + 0.5F, (float) y + 0.5F, (float) z + 0.5F);
		TileEntityGear teGear = (TileEntityGear) tileEntity;
		Map speedMap = Gear.getSpeedPerMechanism();
		Map offsetMap = Gear.getOffsetAnglePerMechanism();

		for (int i = 0; i < 6; i++)
		{
			// for each side of the TileEntity which has a gear on it, render the gear
			if (teGear.gears[i] != null && !teGear.gears[i].isInvalid())
			{
				Gear gear = teGear.gears[i];
				// Each gear is pushed and popped on its own, so side rotations never accumulate
				// across gears.
				GL11.glPushMatrix();
				// rotate gear to appropriate side
				switch (i)
				{
					case 0:
					{
						GL11.glRotatef(90F, 1.0F, 0.0F, 0.0F);
						break;
					}
					case 1:
					{
						GL11.glRotatef(-90F, 1.0F, 0.0F, 0.0F);
						break;
					}
					case 2:
					{
						GL11.glRotatef(180F, 0.0F, 1.0F, 0.0F);
						break;
					}
					case 3:
					{
						break;
					}
					case 4:
					{
						GL11.glRotatef(-90F, 0.0F, 1.0F, 0.0F);
						break;
					}
					case 5:
					{
						GL11.glRotatef(90F, 0.0F, 1.0F, 0.0F);
						break;
					}
				}
				// Order matters: first rotate to the side, then move out to that face along local
				// z, then spin about that z axis.
				GL11.glTranslatef(0.0F, 0.0F, -0.5F);
				RenderGearExtension.getInstance().renderExtension(gear.getExtendedType().ordinal(), gear);

				float rpm;
				// A per-mechanism value takes precedence so every gear of one mechanism shares
				// speed and phase. The gear's own value is the fallback.
				if (speedMap.containsKey(gear.getMechanismID()))
				{
					rpm = (Float) speedMap.get(gear.getMechanismID());
				}
				else
				{
					rpm = gear.getCurrentSpeed();
				}
				float offset;
				if (offsetMap.containsKey(gear.getMechanismID()))
				{
					offset = (Float) offsetMap.get(gear.getMechanismID());
				}
				else
				{
					offset = gear.getOffsetAngle();
				}
				// Degrees are ms times rpm times 0.006, since one rpm is 360 degrees per 60000 ms.
				// For example, 10 rpm after 1000 ms gives 60 degrees.
				float turn = (float) ((time * 0.006D * rpm) % 360D) - offset;
				if (gear.isCounterClock())
				{
					// A counter-clockwise gear uses the mirrored angle, shifted by 22.5 degrees.
					GL11.glRotatef(22.5F - turn, 0.0F, 0.0F, 1.0F);
				}
				else
				{
					GL11.glRotatef(turn, 0.0F, 0.0F, 1.0F);
				}
				// render the gear based on its type
				a(ResourceConstants.IMG_ITEMS);
				modelGear.render(gear.getBaseType().getTexture(), gear.getBaseType().getTexture() + 1);
				GL11.glPopMatrix();
			}
		}

		GL11.glDisable(GL12.GL_RESCALE_NORMAL);
		GL11.glPopMatrix();
	}

}
