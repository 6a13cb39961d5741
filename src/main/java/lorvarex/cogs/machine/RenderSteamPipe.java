package lorvarex.cogs.machine;

import lorvarex.cogs.util.ModelCustomBox;
import lorvarex.cogs.util.ModelCustomRenderer;
import lorvarex.cogs.util.ResourceConstants;

import net.minecraftforge.client.ForgeHooksClient;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

import unnamed.any;
import unnamed.bdx;

/**
 * Model of the steam pipe: a 6x6x6 joint in the middle of the block and a 4x4 arm towards each
 * side the pipe is connected on. The arm is built once, pointing north (-Z, side 2), and turned
 * onto the other sides.
 */
public class RenderSteamPipe extends bdx {
	private ModelCustomRenderer core = new ModelCustomRenderer();
	private ModelCustomRenderer arm = new ModelCustomRenderer();

	public RenderSteamPipe() {
		ModelCustomBox joint = new ModelCustomBox(0, 0, 256, 256, -3.0F, -3.0F, -3.0F, 6, 6, 6, 0.0F);

		//0-3 Left Right Top Bottom
		joint.setQuadTexCoords(0, 176, 48, 182, 54);
		joint.setQuadTexCoords(1, 176, 48, 182, 54);
		joint.setQuadTexCoords(2, 176, 48, 182, 54);
		joint.setQuadTexCoords(3, 176, 48, 182, 54);
		joint.setQuadTexCoords(4, 176, 48, 182, 54);// Front
		joint.setQuadTexCoords(5, 176, 48, 182, 54);// Back

		core.addBox(joint);

		// The arm runs from the block face (z -8) to the joint (z -3). Its four long faces use the
		// 5x4 strip, turned on the top and bottom so the strip runs along the arm.
		ModelCustomBox tube = new ModelCustomBox(0, 0, 256, 256, -2.0F, -2.0F, -8.0F, 4, 4, 5, 0.0F);

		//0-3 Left Right Top Bottom
		tube.setQuadTexCoords(0, 182, 48, 187, 52);
		tube.setQuadTexCoords(1, 182, 48, 187, 52);
		tube.setQuadTexCoords(2, 182, 48, 187, 52);
		tube.setQuadTexCoords(3, 182, 48, 187, 52);
		tube.rotateQuad(2, 1);
		tube.rotateQuad(3, 1);
		tube.setQuadTexCoords(4, 188, 48, 192, 52);// Front, the open end on the block face
		// The end inside the joint is never seen.
		tube.shouldRenderQuad(5, false);// Back

		arm.addBox(tube);
		arm.setRotationPoint(0, 0, 0);
	}

	/**
	 * Draws a straight pipe along X in your inventory, centred on the origin.
	 */
	public void renderInventory() {
		GL11.glPushMatrix();
		ForgeHooksClient.bindTexture(ResourceConstants.IMG_BLOCKS, 0);
		core.render(0.0625F);
		renderArm(4);
		renderArm(5);
		GL11.glPopMatrix();
	}

	/**
	 * Draws the arm towards one side (ForgeDirection index). Only one angle is set at a time, so
	 * the rotation order does not matter.
	 */
	private void renderArm(int side) {
		arm.rotateAngleX = 0;
		arm.rotateAngleY = 0;
		switch (side) {
		case 0:
			arm.rotateAngleX = -90;
			break;
		case 1:
			arm.rotateAngleX = 90;
			break;
		case 3:
			arm.rotateAngleY = 180;
			break;
		case 4:
			arm.rotateAngleY = 90;
			break;
		case 5:
			arm.rotateAngleY = -90;
			break;
		}
		arm.render(0.0625F);
	}

	/**
	 * Draws the pipe inside the TE's position, with an arm on every connected side.
	 */
	@Override
	public void a(any entity, double x, double y, double z, float partialTicks) {
		TileEntitySteamPipe pipe = (TileEntitySteamPipe) entity;

		GL11.glPushMatrix();
		GL11.glEnable(GL12.GL_RESCALE_NORMAL);

		GL11.glColor4f(1, 1, 1, 1);

		GL11.glTranslated(x + 0.5, y + 0.5, z + 0.5);
		ForgeHooksClient.bindTexture(ResourceConstants.IMG_BLOCKS, 0);

		core.render(0.0625F);
		for (int i = 0; i < 6; i++) {
			if (pipe.isConnected(i)) {
				renderArm(i);
			}
		}

		GL11.glDisable(GL12.GL_RESCALE_NORMAL);
		GL11.glPopMatrix();
	}

}
