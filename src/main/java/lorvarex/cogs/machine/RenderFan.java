/*
 * Draws a fan from hand-built boxes: a fixed casing of seven boxes and a one-box propellor face
 * whose Z angle is set on every draw. The constructor builds both models once. renderInventory and
 * the overridden a each bind the blocks texture, set up a pushed GL matrix and hand off to the
 * private render, which sets the angle and draws the casing before the propellor. In a, the tile
 * entity is cast to MachineFan, which supplies both the facing side and the angle.
 */
package lorvarex.cogs.machine;

import lorvarex.cogs.util.ModelCustomBox;
import lorvarex.cogs.util.ModelCustomRenderer;
import lorvarex.cogs.util.ResourceConstants;

import net.minecraftforge.client.ForgeHooksClient;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

import unnamed.any;
import unnamed.bdx;

public class RenderFan extends bdx
{
	/**
	 * Static frame of the fan, filled once in the constructor and not changed afterwards.
	 */
	private ModelCustomRenderer casing;
	/**
	 * Its rotateAngleZ is overwritten by every render call, so no angle carries over from one draw
	 * to the next.
	 */
	private ModelCustomRenderer propellor;
	
	public RenderFan()
	{
		casing = new ModelCustomRenderer();
		
		ModelCustomBox top = new ModelCustomBox(0, 0, 256, 256, -7, 7, 0, 14, 1, 6, 0.0f);
		top.setQuadTexCoords(0, 90, 32, 96, 33);
		top.setQuadTexCoords(1, 90, 32, 96, 33);
		top.setQuadTexCoords(2, 90, 32, 96, 46); top.rotateQuad(2, 1);
		top.setQuadTexCoords(3, 90, 32, 96, 46); top.rotateQuad(3, 1);
		top.setQuadTexCoords(4, 90, 32, 91, 46); top.rotateQuad(4, 1);
		top.setQuadTexCoords(5, 90, 32, 91, 46); top.rotateQuad(5, 1);
		casing.addBox(top);
		
		ModelCustomBox bottom = new ModelCustomBox(0, 0, 256, 256, -7, -8, 0, 14, 1, 6, 0.0f);
		bottom.setQuadTexCoords(0, 90, 32, 96, 33);
		bottom.setQuadTexCoords(1, 90, 32, 96, 33);
		bottom.setQuadTexCoords(2, 90, 32, 96, 46); bottom.rotateQuad(2, 1);
		bottom.setQuadTexCoords(3, 90, 32, 96, 46); bottom.rotateQuad(3, 1);
		bottom.setQuadTexCoords(4, 90, 32, 91, 46); bottom.rotateQuad(4, 1);
		bottom.setQuadTexCoords(5, 90, 32, 91, 46); bottom.rotateQuad(5, 1);
		casing.addBox(bottom);
		
		ModelCustomBox left = new ModelCustomBox(0, 0, 256, 256, 7, -7, 0, 1, 14, 6, 0.0f);
		left.setQuadTexCoords(0, 90, 32, 96, 46);
		left.setQuadTexCoords(1, 90, 32, 96, 46);
		left.setQuadTexCoords(2, 90, 32, 96, 33); left.rotateQuad(2, 1);
		left.setQuadTexCoords(3, 90, 32, 96, 33); left.rotateQuad(3, 1);
		left.setQuadTexCoords(4, 90, 32, 91, 46);
		left.setQuadTexCoords(5, 90, 32, 91, 46);
		casing.addBox(left);
		
		ModelCustomBox right = new ModelCustomBox(0, 0, 256, 256, -8, -7, 0, 1, 14, 6, 0.0f);
		right.setQuadTexCoords(0, 90, 32, 96, 46);
		right.setQuadTexCoords(1, 90, 32, 96, 46);
		right.setQuadTexCoords(2, 90, 32, 96, 33); right.rotateQuad(2, 1);
		right.setQuadTexCoords(3, 90, 32, 96, 33); right.rotateQuad(3, 1);
		right.setQuadTexCoords(4, 90, 32, 91, 46);
		right.setQuadTexCoords(5, 90, 32, 91, 46);
		casing.addBox(right);
		
		ModelCustomBox back = new ModelCustomBox(0, 0, 256, 256, -7, -7, 6, 14, 14, 1, 0.0f);
		back.setQuadTexCoords(0, 76, 32, 77, 46);
		back.setQuadTexCoords(1, 89, 32, 90, 46);
		back.setQuadTexCoords(2, 76, 45, 90, 46);
		back.setQuadTexCoords(3, 76, 32, 90, 33);
		back.setQuadTexCoords(4, 76, 32, 90, 46);
		back.setQuadTexCoords(5, 76, 32, 90, 46);
		casing.addBox(back);
		
		ModelCustomBox front = new ModelCustomBox(0, 0, 256, 256, -7, -7, 0, 14, 14, 1, 0.0f);
		// Only quad 4 of the front box is drawn; the other five are switched off, so this box
		// shows as a single textured panel.
		front.shouldRenderQuad(0, false);
		front.shouldRenderQuad(1, false);
		front.shouldRenderQuad(2, false);
		front.shouldRenderQuad(3, false);
		front.setQuadTexCoords(4, 64, 32, 76, 44);
		front.shouldRenderQuad(5, false);
		casing.addBox(front);
		
		ModelCustomBox subback = new ModelCustomBox(0, 0, 256, 256, -3, -3, 7, 6, 6, 1, 0.0f);
		subback.setQuadTexCoords(0, 76, 36, 77, 42);
		subback.setQuadTexCoords(1, 89, 36, 90, 42);
		subback.setQuadTexCoords(2, 80, 45, 86, 46);
		subback.setQuadTexCoords(3, 80, 32, 86, 33);
		// Quad 4 is the only face hidden on this small box, and the other five keep their own
		// texture rectangles.
		subback.shouldRenderQuad(4, false);
		subback.setQuadTexCoords(5, 80, 36, 86, 42);
		casing.addBox(subback);
		
		propellor = new ModelCustomRenderer();
		// Like the front box, the propellor face draws only quad 4, here mapped to a 16 by 16 area
		// of the sheet.
		ModelCustomBox propFace = new ModelCustomBox(0, 0, 256, 256, -7, -7, 3, 14, 14, 1, 0.0f);
		propFace.shouldRenderQuad(0, false);
		propFace.shouldRenderQuad(1, false);
		propFace.shouldRenderQuad(2, false);
		propFace.shouldRenderQuad(3, false);
		propFace.setQuadTexCoords(4, 96, 32, 112, 48);
		propFace.shouldRenderQuad(5, false);
		propellor.addBox(propFace);
		// The pivot sits at the model origin, which the world path places at the block centre, so
		// rotateAngleZ spins the propellor in place.
		propellor.setRotationPoint(0, 0, 0);
	}
	
	public void renderInventory()
	{
        GL11.glPushMatrix();
        ForgeHooksClient.bindTexture(ResourceConstants.IMG_BLOCKS, 0);
		// Scale, shift and half turn about Y last only until the matching pop, so they never leak
		// into other inventory drawing.
		GL11.glScalef(1.2f, 1.2f, 1.2f);
		GL11.glTranslatef(-0.15f, -0.1f, 0);
        GL11.glRotatef(180, 0, 1, 0);
		// Frame 0 draws the propellor at rest, since there is no MachineFan here to read an angle
		// from.
		render(0);
        GL11.glPopMatrix();
    }
	
	private void render(float frame)
	{
		propellor.rotateAngleZ = frame;
        // 0.0625 is 1/16, so each model unit is drawn as one sixteenth of a unit in the current GL
        // space.
        float scale = 0.0625f;
		casing.render(scale);
		propellor.render(scale);
	}

	@Override
	public void a(any tileEntity, double x, double y, double z, float partialTicks)
	{
		MachineFan fan = (MachineFan)tileEntity;
		GL11.glPushMatrix();
        // Rescale normal is enabled only for this draw and disabled again before the pop, so the
        // GL state after the call is as before.
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        GL11.glColor4f(1, 1, 1, 1);
        // Moving to the block centre first makes the facing rotations below turn the model about
        // its own middle.
        GL11.glTranslated(x + 0.5D, y + 0.5D, z + 0.5D);
        ForgeHooksClient.bindTexture(ResourceConstants.IMG_BLOCKS, 0);
        // Orient the model towards the fan's facing side
        switch (fan.getFacingDirection())
		{
			// Facing 2 has no case, and neither does any value outside 0 to 5; both leave the
			// model in its unrotated orientation.
			case 0: GL11.glRotatef(-90, 1, 0, 0); break;
			case 1: GL11.glRotatef(90, 1, 0, 0); break;
			case 3: GL11.glRotatef(180, 0, 1, 0); break;
			case 4: GL11.glRotatef(90, 0, 1, 0); break;
			case 5: GL11.glRotatef(-90, 0, 1, 0); break;
		}
		// The value from getFrame goes straight into rotateAngleZ with no conversion.
		render(fan.getFrame());
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        GL11.glPopMatrix();
	}
}
