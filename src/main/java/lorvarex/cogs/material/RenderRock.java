package lorvarex.cogs.material;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lorvarex.cogs.util.ResourceConstants;

import net.minecraftforge.client.ForgeHooksClient;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

import unnamed.baz;
import unnamed.bbu;
import unnamed.bbv;
import unnamed.lq;

/**
 * Draws a thrown rock as its items.png icon, turned to face the camera.
 */
@SideOnly(Side.CLIENT)
public class RenderRock extends bbv
{
	private int iconIndex;

	public RenderRock(int iconIndex)
	{
		this.iconIndex = iconIndex;
	}

	public void a(lq entity, double x, double y, double z, float yaw, float partialTicks)
	{
		GL11.glPushMatrix();
		GL11.glTranslatef((float) x, (float) y, (float) z);
		GL11.glEnable(GL12.GL_RESCALE_NORMAL);
		GL11.glScalef(0.5F, 0.5F, 0.5F);
		ForgeHooksClient.bindTexture(ResourceConstants.IMG_ITEMS, 0);
		// Icon 20 gives column 4, row 1 of the 16x16 grid.
		float u1 = (iconIndex % 16) / 16.0F;
		float u2 = (iconIndex % 16 + 1) / 16.0F;
		float v1 = (iconIndex / 16) / 16.0F;
		float v2 = (iconIndex / 16 + 1) / 16.0F;
		// i is the camera yaw and j its pitch.
		GL11.glRotatef(180.0F - bbu.a.i, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(-bbu.a.j, 1.0F, 0.0F, 0.0F);
		baz tessellator = baz.a;
		tessellator.b();
		tessellator.b(0.0F, 1.0F, 0.0F);
		tessellator.a(-0.5F, -0.25F, 0.0D, u1, v2);
		tessellator.a(0.5F, -0.25F, 0.0D, u2, v2);
		tessellator.a(0.5F, 0.75F, 0.0D, u2, v1);
		tessellator.a(-0.5F, 0.75F, 0.0D, u1, v1);
		tessellator.a();
		GL11.glDisable(GL12.GL_RESCALE_NORMAL);
		GL11.glPopMatrix();
	}
}
