/*
 * Builds a client-side model of a saw machine from textured boxes and draws it, either at a block
 * position from its machine state or as a fixed inventory pose. The constructor assembles the
 * static geometry once. `render` then repositions the moving parts from an extension progress and
 * a frame value and draws them. `a` and `renderInventory` set up the GL matrix and texture before
 * calling `render`, and each restores the matrix with a push/pop pair. Each piece is a
 * `ModelCustomRenderer` field whose boxes, pivots and child links are fixed at construction; only
 * the pivot offsets and angles change per draw.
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

public class RenderSaw extends bdx {

	/**
	 * Static housing: four thin walls sharing one renderer, drawn without any per-frame transform.
	 */
	private ModelCustomRenderer		casing						= new ModelCustomRenderer();
	/**
	 * Blade plane plus hub block; moved along Z and spun about X on every draw.
	 */
	private ModelCustomRenderer		sawblade					= new ModelCustomRenderer();
	/**
	 * Outermost stage of the left telescoping cylinder; the two smaller left stages hang off it as
	 * children.
	 */
	private ModelCustomRenderer		bigOutLeftCylinder			= new ModelCustomRenderer();
	private ModelCustomRenderer		outLeftCylinder				= new ModelCustomRenderer();
	private ModelCustomRenderer		inLeftCylinder				= new ModelCustomRenderer();
	private ModelCustomRenderer		bigOutRightCylinder			= new ModelCustomRenderer();
	private ModelCustomRenderer		outRightCylinder			= new ModelCustomRenderer();
	private ModelCustomRenderer		inRightCylinder				= new ModelCustomRenderer();

	/**
	 * All geometry is in model units that `render` scales by 1/16, so a span of -8..8 covers
	 * exactly one block.
	 */
	public RenderSaw() {

		// adding walls
		ModelCustomBox RightWall = new ModelCustomBox(0, 0, 256, 256, 7.0F, -8.0F, 0.0F, 1, 16, 8, 0.0F);
		RightWall.setQuadTexCoords(0, 112.0, 32.0, 128.0, 40.0);
		RightWall.rotateQuad(0, 1);
		RightWall.setQuadTexCoords(1, 112.0, 32.0, 128.0, 40.0);
		RightWall.rotateQuad(1, 3);
		RightWall.setQuadTexCoords(2, 112.0, 32.0, 113.0, 40.0);
		RightWall.setQuadTexCoords(3, 127.0, 32.0, 128.0, 40.0);
		RightWall.rotateQuad(3, 2);
		RightWall.setQuadTexCoords(4, 112.0, 39.0, 128.0, 40.0);
		RightWall.rotateQuad(4, 1);
		RightWall.setQuadTexCoords(5, 112.0, 32.0, 128.0, 33.0);
		RightWall.rotateQuad(5, 1);
		casing.addBox(RightWall);

		ModelCustomBox LeftWall = new ModelCustomBox(0, 0, 256, 256, -8.0F, -8.0F, 0.0F, 1, 16, 8, 0.0F);
		LeftWall.setQuadTexCoords(0, 112.0, 32.0, 128.0, 40.0);
		LeftWall.rotateQuad(0, 1);
		LeftWall.setQuadTexCoords(1, 112.0, 32.0, 128.0, 40.0);
		LeftWall.rotateQuad(1, 3);
		LeftWall.setQuadTexCoords(2, 112.0, 32.0, 113.0, 40.0);
		LeftWall.setQuadTexCoords(3, 127.0, 32.0, 128.0, 40.0);
		LeftWall.setQuadTexCoords(4, 112.0, 39.0, 128.0, 40.0);
		LeftWall.rotateQuad(4, 1);
		LeftWall.setQuadTexCoords(5, 112.0, 32.0, 128.0, 33.0);
		LeftWall.rotateQuad(5, 1);
		casing.addBox(LeftWall);

		// The front and back walls span only x = -7..7 so they fit between the side walls without
		// overlapping them; two of their quads are switched off.
		ModelCustomBox FrontWall = new ModelCustomBox(0, 0, 256, 256, -7.0F, -8.0F, 0.0F, 14, 1, 8, 0.0F);
		FrontWall.shouldRenderQuad(0, false);
		FrontWall.shouldRenderQuad(1, false);
		FrontWall.setQuadTexCoords(2, 113.0, 32.0, 127.0, 40.0);
		FrontWall.setQuadTexCoords(3, 113.0, 32.0, 127.0, 40.0);
		FrontWall.rotateQuad(3, 2);
		FrontWall.setQuadTexCoords(4, 113.0, 39.0, 127.0, 40.0);
		FrontWall.setQuadTexCoords(5, 113.0, 32.0, 127.0, 33.0);
		casing.addBox(FrontWall);

		ModelCustomBox BackWall = new ModelCustomBox(0, 0, 256, 256, -7.0F, 7.0F, 0.0F, 14, 1, 8, 0.0F);
		BackWall.shouldRenderQuad(0, false);
		BackWall.shouldRenderQuad(1, false);
		BackWall.setQuadTexCoords(2, 113.0, 32.0, 127.0, 40.0);
		BackWall.setQuadTexCoords(3, 113.0, 32.0, 127.0, 40.0);
		BackWall.rotateQuad(3, 2);
		BackWall.setQuadTexCoords(4, 113.0, 39.0, 127.0, 40.0);
		BackWall.setQuadTexCoords(5, 113.0, 32.0, 127.0, 33.0);
		casing.addBox(BackWall);

		// adding saw blade
		ModelCustomBox SawBladeBlock = new ModelCustomBox(0, 0, 256, 256, 0.0F, -8.0F, -8.0F, 0, 16, 16, 0.0F);
		SawBladeBlock.setQuadTexCoords(0, 128.0, 32.0, 160.0, 64.0);
		SawBladeBlock.setQuadTexCoords(1, 160.0, 32.0, 128.0, 64.0);
		SawBladeBlock.shouldRenderQuad(2, false);
		SawBladeBlock.shouldRenderQuad(3, false);
		SawBladeBlock.shouldRenderQuad(4, false);
		SawBladeBlock.shouldRenderQuad(5, false);
		sawblade.addBox(SawBladeBlock);

		ModelCustomBox MiddleBlock = new ModelCustomBox(0, 0, 256, 256, -0.5F, -1.0F, -1.0F, 1, 2, 2, 0.0F);
		MiddleBlock.setQuadTexCoords(0, 160.0, 32.0, 162.0, 34.0);
		MiddleBlock.setQuadTexCoords(1, 160.0, 32.0, 162.0, 34.0);
		MiddleBlock.setQuadTexCoords(2, 160.0, 32.0, 162.0, 33.0);
		MiddleBlock.rotateQuad(2, 1);
		MiddleBlock.setQuadTexCoords(3, 160.0, 32.0, 162.0, 33.0);
		MiddleBlock.rotateQuad(3, 1);
		MiddleBlock.setQuadTexCoords(4, 160.0, 32.0, 162.0, 33.0);
		MiddleBlock.rotateQuad(4, 1);
		MiddleBlock.setQuadTexCoords(5, 160.0, 32.0, 162.0, 33.0);
		MiddleBlock.rotateQuad(5, 1);
		sawblade.addBox(MiddleBlock);

		// adding cylinder
		ModelCustomBox Cylinder = new ModelCustomBox(0, 0, 256, 256, -1.5F, -1.5F, 0.0F, 3, 3, 8, 0.0F);
		Cylinder.setQuadTexCoords(0, 160.0, 32.0, 163.0, 40.0);
		Cylinder.rotateQuad(0, 1);
		Cylinder.setQuadTexCoords(1, 160.0, 32.0, 163.0, 40.0);
		Cylinder.rotateQuad(1, 3);
		Cylinder.setQuadTexCoords(2, 160.0, 32.0, 163.0, 40.0);
		Cylinder.setQuadTexCoords(3, 160.0, 32.0, 163.0, 40.0);
		Cylinder.rotateQuad(3, 2);
		Cylinder.setQuadTexCoords(4, 160.0, 32.0, 163.0, 35.0);
		Cylinder.setQuadTexCoords(5, 160.0, 32.0, 163.0, 35.0);
		bigOutRightCylinder.addBox(Cylinder);

		Cylinder = new ModelCustomBox(0, 0, 256, 256, -1.0F, -1.0F, 0.0F, 2, 2, 8, 0.0F);
		Cylinder.setQuadTexCoords(0, 160.0, 32.0, 162.0, 40.0);
		Cylinder.rotateQuad(0, 1);
		Cylinder.setQuadTexCoords(1, 160.0, 32.0, 162.0, 40.0);
		Cylinder.rotateQuad(1, 3);
		Cylinder.setQuadTexCoords(2, 160.0, 32.0, 162.0, 40.0);
		Cylinder.setQuadTexCoords(3, 160.0, 32.0, 162.0, 40.0);
		Cylinder.rotateQuad(3, 2);
		Cylinder.shouldRenderQuad(4, false);
		Cylinder.setQuadTexCoords(5, 160.0, 32.0, 162.0, 34.0);
		outRightCylinder.addBox(Cylinder);

		Cylinder = new ModelCustomBox(0, 0, 256, 256, -0.5F, -0.5F, -1.0F, 1, 1, 8, 0.0F);
		Cylinder.setQuadTexCoords(0, 160.0, 32.0, 161.0, 40.0);
		Cylinder.rotateQuad(0, 1);
		Cylinder.setQuadTexCoords(1, 160.0, 32.0, 161.0, 40.0);
		Cylinder.rotateQuad(1, 3);
		Cylinder.setQuadTexCoords(2, 160.0, 32.0, 161.0, 40.0);
		Cylinder.setQuadTexCoords(3, 160.0, 32.0, 161.0, 40.0);
		Cylinder.rotateQuad(3, 2);
		Cylinder.shouldRenderQuad(4, false);
		Cylinder.setQuadTexCoords(5, 160.0, 32.0, 161.0, 33.0);
		inRightCylinder.addBox(Cylinder);

		// Only the outermost cylinders are rendered directly in `render`, so the smaller stages
		// reach the screen through these child links.
		bigOutRightCylinder.addChild(outRightCylinder);
		outRightCylinder.addChild(inRightCylinder);

		Cylinder = new ModelCustomBox(0, 0, 256, 256, -1.5F, -1.5F, 0.0F, 3, 3, 8, 0.0F);
		Cylinder.setQuadTexCoords(0, 160.0, 32.0, 163.0, 40.0);
		Cylinder.rotateQuad(0, 1);
		Cylinder.setQuadTexCoords(1, 160.0, 32.0, 163.0, 40.0);
		Cylinder.rotateQuad(1, 3);
		Cylinder.setQuadTexCoords(2, 160.0, 32.0, 163.0, 40.0);
		Cylinder.setQuadTexCoords(3, 160.0, 32.0, 163.0, 40.0);
		Cylinder.rotateQuad(3, 2);
		Cylinder.setQuadTexCoords(4, 160.0, 32.0, 163.0, 35.0);
		Cylinder.setQuadTexCoords(5, 160.0, 32.0, 163.0, 35.0);
		bigOutLeftCylinder.addBox(Cylinder);

		Cylinder = new ModelCustomBox(0, 0, 256, 256, -1.0F, -1.0F, 0.0F, 2, 2, 8, 0.0F);
		Cylinder.setQuadTexCoords(0, 160.0, 32.0, 162.0, 40.0);
		Cylinder.rotateQuad(0, 1);
		Cylinder.setQuadTexCoords(1, 160.0, 32.0, 162.0, 40.0);
		Cylinder.rotateQuad(1, 3);
		Cylinder.setQuadTexCoords(2, 160.0, 32.0, 162.0, 40.0);
		Cylinder.setQuadTexCoords(3, 160.0, 32.0, 162.0, 40.0);
		Cylinder.rotateQuad(3, 2);
		Cylinder.shouldRenderQuad(4, false);
		Cylinder.setQuadTexCoords(5, 160.0, 32.0, 162.0, 34.0);
		outLeftCylinder.addBox(Cylinder);

		Cylinder = new ModelCustomBox(0, 0, 256, 256, -0.5F, -0.5F, -1.0F, 1, 1, 8, 0.0F);
		Cylinder.setQuadTexCoords(0, 160.0, 32.0, 161.0, 40.0);
		Cylinder.rotateQuad(0, 1);
		Cylinder.setQuadTexCoords(1, 160.0, 32.0, 161.0, 40.0);
		Cylinder.rotateQuad(1, 3);
		Cylinder.setQuadTexCoords(2, 160.0, 32.0, 161.0, 40.0);
		Cylinder.setQuadTexCoords(3, 160.0, 32.0, 161.0, 40.0);
		Cylinder.rotateQuad(3, 2);
		Cylinder.shouldRenderQuad(4, false);
		Cylinder.setQuadTexCoords(5, 160.0, 32.0, 161.0, 33.0);
		inLeftCylinder.addBox(Cylinder);

		bigOutLeftCylinder.addChild(outLeftCylinder);
		outLeftCylinder.addChild(inLeftCylinder);

		// Pivots sit near the back corners at x = ±6, z = 7, and the per-frame Y angles swing the
		// cylinders about these points.
		bigOutRightCylinder.setRotationPoint(6.0F, 0.0F, 7.0F);
		bigOutLeftCylinder.setRotationPoint(-6.0F, 0.0F, 7.0F);

	}

	/**
	 * Inventory pose: `render(0, 0)` shows the saw fully retracted with the blade unrotated,
	 * slightly enlarged and turned to face the viewer.
	 */
	public void renderInventory() {
		GL11.glPushMatrix();
		ForgeHooksClient.bindTexture(ResourceConstants.IMG_BLOCKS, 0);
		GL11.glScalef(1.1F, 1.1F, 1.1F);
		GL11.glTranslatef(0.0F, 0.15F, 0.0F);
		GL11.glRotatef(-90.0F, 1.0F, 0.0F, 0.0F);
		GL11.glRotatef(180.0F, 0.0F, 1.0F, 0.0F);
		render(0.0F, 0.0F);
		GL11.glPopMatrix();
	}

	/**
	 * Splits the motion into two phases. While `extendProgress` is below 0.5 the middle stage
	 * slides out (up to 7 units) and the inner stage stays put. Above 0.5 the middle stage stays
	 * at 7 and the inner stage slides out. For example, 0.25 gives out = 3.5, in = 0, and 0.75
	 * gives out = 7, in = 3.5. At exactly 0.5 both branches give out = 7, in = 0, so the motion is
	 * continuous.
	 */
	public void render(float extendProgress, float frame) {
		float scale = 0.0625F;
		float outExtension, inExtension;

		if (extendProgress < 0.5) {
			outExtension = extendProgress * 14;
		} else {
			outExtension = 7.0F;
		}

		if (extendProgress > 0.5) {
			inExtension = (extendProgress - 0.5F) * 14;
		} else {
			inExtension = 0.0F;
		}

		inRightCylinder.setRotationPoint(0.0F, 0.0F, 2.0F + inExtension);
		// The two cylinder angles move in opposite directions by the same amount. From progress 0
		// to 1, right goes 215 to 194 and left goes 145 to 166, so they stay mirrored about 180.
		bigOutRightCylinder.rotateAngleY = 215.0F - extendProgress * 21.0F;
		outRightCylinder.setRotationPoint(0.0F, 0.0F, 1.0F + outExtension);

		inLeftCylinder.setRotationPoint(0.0F, 0.0F, 2.0F + inExtension);
		bigOutLeftCylinder.rotateAngleY = 145.0F + extendProgress * 21.0F;
		outLeftCylinder.setRotationPoint(0.0F, 0.0F, 1.0F + outExtension);

		// The blade advances linearly with progress, from z = -1 at 0 to z = -16 at 1. `frame` is
		// applied directly as its X spin angle.
		sawblade.setRotationPoint(0.0F, 0.0F, -1.0F - extendProgress * 15.0F);
		sawblade.rotateAngleX = frame;

		// 0.0625 is 1/16, converting model units into block units.
		casing.render(scale);
		sawblade.render(scale);
		bigOutRightCylinder.render(scale);
		bigOutLeftCylinder.render(scale);

	}

	/**
	 * Draws the saw at the block's position. The translate by +0.5 puts the model origin at the
	 * block centre so the facing rotations turn it in place. Facing values 0 to 5 pick one
	 * rotation each; 2 and any other value leave the model unrotated. The turn-direction flag adds
	 * a further 90 degree roll about Z, applied after the facing rotation.
	 */
	public void a(any tileEntity, double x, double y, double z, float partialTicks) {
		MachineSaw saw = (MachineSaw) tileEntity;
		GL11.glPushMatrix();
		// Normal rescaling is switched on for this draw and off again before the matrix is popped,
		// so it does not leak into later rendering.
		GL11.glEnable(GL12.GL_RESCALE_NORMAL);
		GL11.glColor4f(1, 1, 1, 1);

		GL11.glTranslated(x + 0.5D, y + 0.5D, z + 0.5D);
		ForgeHooksClient.bindTexture(ResourceConstants.IMG_BLOCKS, 0);

		switch (saw.getFacingDirection()) {
		case 0:
			GL11.glRotatef(-90.0F, 1.0F, 0.0F, 0.0F);
			break;
		case 1:
			GL11.glRotatef(90.0F, 1.0F, 0.0F, 0.0F);
			break;
		case 2:
			break;
		case 3:
			GL11.glRotatef(180.0F, 0.0F, 1.0F, 0.0F);
			break;
		case 4:
			GL11.glRotatef(90.0F, 0.0F, 1.0F, 0.0F);
			break;
		case 5:
			GL11.glRotatef(-90.0F, 0.0F, 1.0F, 0.0F);
			break;
		default:
			break;
		}
		if (saw.isTurnDirection()) {
			GL11.glRotatef(90.0F, 0.0F, 0.0F, 1.0F);
		}

		render(saw.getExtendProgress(), saw.getFrame());

		GL11.glDisable(GL12.GL_RESCALE_NORMAL);
		GL11.glPopMatrix();
	}

}
