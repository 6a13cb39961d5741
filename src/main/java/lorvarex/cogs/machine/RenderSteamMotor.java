/*
 * Builds a steam motor model from a fixed casing and a turbine made of a rod and four blades, and
 * draws it with the block texture at 0.0625 per model unit. render draws the casing unchanged and
 * turns the turbine about Z by the given frame value. In the world path, a ModelTurnSign is drawn
 * first from the machine's providing side and turn direction. Only then is the model turned about
 * Y to its facing direction, so that sign is not affected by the facing turn. The inventory path
 * passes frame 0 and a fixed -90 degree turn.
 */
package lorvarex.cogs.machine;

import lorvarex.cogs.util.ModelCustomBox;
import lorvarex.cogs.util.ModelCustomRenderer;
import lorvarex.cogs.util.ModelTurnSign;
import lorvarex.cogs.util.ResourceConstants;

import net.minecraftforge.client.ForgeHooksClient;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

import unnamed.any;
import unnamed.baz;
import unnamed.bdx;

public class RenderSteamMotor extends bdx {
	/**
	 * casing holds every static box; turbine is the only part whose angle changes between draws,
	 * and turn is drawn separately in the world path only.
	 */
	private ModelCustomRenderer casing = new ModelCustomRenderer();
	private ModelCustomRenderer turbine;
	private ModelTurnSign turn;

	public RenderSteamMotor() {
		// BackFace below reuses this box's coordinates with quads 0 and 1 exchanged and quads 2
		// and 3 exchanged, while the 240..256 region moves from quad 5 here to quad 4 there.
		ModelCustomBox FrontFace = new ModelCustomBox(0, 0, 256, 256, -8.0F, -8.0F, -8.0F, 16, 16, 2, 0.0F);

		//0-3 Left Right Top Bottom
		FrontFace.setQuadTexCoords(0, 238, 0, 240, 16);
		FrontFace.setQuadTexCoords(1, 224, 0, 226, 16);
		FrontFace.setQuadTexCoords(2, 176, 0, 192, 2);
		FrontFace.setQuadTexCoords(3, 176, 14, 192, 16);
		FrontFace.setQuadTexCoords(4, 208, 16, 224, 32);// Front
		FrontFace.setQuadTexCoords(5, 240, 0, 256, 16);

		casing.addBox(FrontFace);
		
		ModelCustomBox BackFace = new ModelCustomBox(0, 0, 256, 256, -8.0F, -8.0F, 6.0F, 16, 16, 2, 0.0F);

		//0-3 Left Right Top Bottom
		BackFace.setQuadTexCoords(0, 224, 0, 226, 16);
		BackFace.setQuadTexCoords(1, 238, 0, 240, 16);
		BackFace.setQuadTexCoords(2, 176, 14, 192, 16);
		BackFace.setQuadTexCoords(3, 176, 0, 192, 2);
		BackFace.setQuadTexCoords(4, 240, 0, 256, 16);// Back
		BackFace.setQuadTexCoords(5, 176, 0, 192, 16);

		casing.addBox(BackFace);
		
		ModelCustomBox TopFace = new ModelCustomBox(0, 0, 256, 256, -8.0F, 4, -6.0F, 16, 4, 12, 0.0F);

		//0-3 Left Right Top Bottom
		TopFace.setQuadTexCoords(0, 226, 0, 238, 4);
		TopFace.setQuadTexCoords(1, 226, 0, 238, 4);
		TopFace.setQuadTexCoords(3, 176, 2, 192, 14);
		TopFace.setQuadTexCoords(2, 242, 2, 254, 14);
		// Quads 4 and 5, labelled front and back by the comments, are skipped, so only the four
		// remaining quads of this box draw; BottomFace does the same.
		TopFace.shouldRenderQuad(4, false);// Front
		TopFace.shouldRenderQuad(5, false);// Back

		casing.addBox(TopFace);
		
		ModelCustomBox BottomFace = new ModelCustomBox(0, 0, 256, 256, -8.0F, -8.0F, -6.0F, 16, 4, 12, 0.0F);

		//0-3 Left Right Top Bottom
		BottomFace.setQuadTexCoords(0, 226, 12, 238, 16);
		BottomFace.setQuadTexCoords(1, 226, 12, 238, 16);
		BottomFace.setQuadTexCoords(3, 242, 2, 254, 14);
		BottomFace.setQuadTexCoords(2, 176, 2, 192, 14);
		BottomFace.shouldRenderQuad(4, false);// Front
		BottomFace.shouldRenderQuad(5, false);// Back

		casing.addBox(BottomFace);
		
		// LeftFace and RightFace each draw a single quad, 0 on this box and 1 on the next, and
		// hide the other five.
		ModelCustomBox LeftFace = new ModelCustomBox(0, 0, 256, 256, 7, -4, -6.0F, 1, 8, 12, 0.0F);

		//0-3 Left Right Top Bottom
		LeftFace.setQuadTexCoords(0, 80, 0, 92, 8);// Left
		LeftFace.shouldRenderQuad(1, false);// Right
		LeftFace.shouldRenderQuad(2, false);// Top
		LeftFace.shouldRenderQuad(3, false);// Bottom
		LeftFace.shouldRenderQuad(4, false);// Front
		LeftFace.shouldRenderQuad(5, false);// Back

		casing.addBox(LeftFace);
		
		ModelCustomBox RightFace = new ModelCustomBox(0, 0, 256, 256, -8.0F, -4, -6.0F, 1, 8, 12, 0.0F);

		//0-3 Left Right Top Bottom
		RightFace.shouldRenderQuad(0, false);// Left
		RightFace.setQuadTexCoords(1, 80, 0, 92, 8);// Right
		RightFace.shouldRenderQuad(2, false);// Top
		RightFace.shouldRenderQuad(3, false);// Bottom
		RightFace.shouldRenderQuad(4, false);// Front
		RightFace.shouldRenderQuad(5, false);// Back

		casing.addBox(RightFace);
		
		turbine = new ModelCustomRenderer();

		ModelCustomBox TurbineRod = new ModelCustomBox(0, 0, 256, 256, -0.5F, -0.5F, -6.0F, 1, 1, 5, 0.0F);

		//0-3 Left Right Top Bottom
		TurbineRod.setQuadTexCoords(0, 224, 16, 225, 21);// Left
		TurbineRod.setQuadTexCoords(1, 224, 16, 225, 21);// Right
		TurbineRod.setQuadTexCoords(2, 224, 16, 225, 21);// Top
		TurbineRod.setQuadTexCoords(3, 224, 16, 225, 21);// Bottom
		TurbineRod.setQuadTexCoords(4, 224, 16, 225, 21);// Front
		TurbineRod.setQuadTexCoords(5, 224, 16, 225, 21);// Back
		// Quads 4 and 5 are hidden after being given coordinates, so only quads 0 to 3 of the rod
		// are drawn.
		TurbineRod.shouldRenderQuad(4, false);// Front
		TurbineRod.shouldRenderQuad(5, false);// Back
		TurbineRod.rotateQuad(0, 3);
		TurbineRod.rotateQuad(1, 1);
		TurbineRod.rotateQuad(2, 2);

		turbine.addBox(TurbineRod);

		// All four blades take their coordinates from the 225..228 texture area and differ in the
		// values passed after the texture size and in which quads they rotate.
		ModelCustomBox TurbineRight = new ModelCustomBox(0, 0, 256, 256, -3.5F, -0.5F, -2.0F, 3, 1, 3, 0.0F);

		//0-3 Left Right Top Bottom
		TurbineRight.setQuadTexCoords(0, 225, 16, 228, 17);// Left
		TurbineRight.setQuadTexCoords(1, 225, 16, 228, 17);// Right
		TurbineRight.setQuadTexCoords(2, 225, 16, 228, 19);// Top
		TurbineRight.setQuadTexCoords(3, 225, 16, 228, 19);// Bottom
		TurbineRight.setQuadTexCoords(4, 225, 17, 228, 18);// Front
		TurbineRight.setQuadTexCoords(5, 225, 16, 226, 19);// Back
		TurbineRight.rotateQuad(1, 2);
		TurbineRight.rotateQuad(2, 2);
		TurbineRight.rotateQuad(3, 1);
		TurbineRight.rotateQuad(4, 2);
		TurbineRight.rotateQuad(5, 3);

		turbine.addBox(TurbineRight);

		ModelCustomBox TurbineLeft = new ModelCustomBox(0, 0, 256, 256, 0.5F, -0.5F, -2.0F, 3, 1, 3, 0.0F);

		//0-3 Left Right Top Bottom
		TurbineLeft.setQuadTexCoords(0, 225, 16, 228, 17);// Left
		TurbineLeft.setQuadTexCoords(1, 225, 16, 228, 17);// Right
		TurbineLeft.setQuadTexCoords(2, 225, 16, 228, 19);// Top
		TurbineLeft.setQuadTexCoords(3, 225, 16, 228, 19);// Bottom
		TurbineLeft.setQuadTexCoords(4, 225, 17, 228, 18);// Front
		TurbineLeft.setQuadTexCoords(5, 225, 16, 226, 19);// Back
		TurbineLeft.rotateQuad(0, 2);
		TurbineLeft.rotateQuad(2, 3);
		TurbineLeft.rotateQuad(5, 1);

		turbine.addBox(TurbineLeft);

		ModelCustomBox TurbineTop = new ModelCustomBox(0, 0, 256, 256, -0.5F, 0.5F, -2.0F, 1, 3, 3, 0.0F);

		//0-3 Left Right Top Bottom
		TurbineTop.setQuadTexCoords(0, 225, 16, 228, 19);// Left
		TurbineTop.setQuadTexCoords(1, 225, 16, 228, 19);// Right
		TurbineTop.setQuadTexCoords(2, 225, 16, 228, 17);// Top
		TurbineTop.setQuadTexCoords(3, 225, 16, 228, 17);// Bottom
		TurbineTop.setQuadTexCoords(4, 225, 17, 228, 18);// Front
		TurbineTop.setQuadTexCoords(5, 225, 16, 226, 19);// Back
		TurbineTop.rotateQuad(1, 1);
		TurbineTop.rotateQuad(2, 3);
		TurbineTop.rotateQuad(3, 1);
		TurbineTop.rotateQuad(4, 1);

		turbine.addBox(TurbineTop);

		ModelCustomBox TurbineBottom = new ModelCustomBox(0, 0, 256, 256, -0.5F, -3.5F, -2.0F, 1, 3, 3, 0.0F);

		//0-3 Left Right Top Bottom
		TurbineBottom.setQuadTexCoords(0, 225, 16, 228, 19);// Left
		TurbineBottom.setQuadTexCoords(1, 225, 16, 228, 19);// Right
		TurbineBottom.setQuadTexCoords(2, 225, 16, 228, 17);// Top
		TurbineBottom.setQuadTexCoords(3, 225, 16, 228, 17);// Bottom
		TurbineBottom.setQuadTexCoords(4, 225, 17, 228, 18);// Front
		TurbineBottom.setQuadTexCoords(5, 225, 16, 226, 19);// Back
		TurbineBottom.rotateQuad(0, 3);
		TurbineBottom.rotateQuad(1, 2);
		TurbineBottom.rotateQuad(2, 3);
		TurbineBottom.rotateQuad(3, 1);
		TurbineBottom.rotateQuad(4, 3);
		TurbineBottom.rotateQuad(5, 2);

		turbine.addBox(TurbineBottom);
		
		// Places the turbine's rotation point at the model origin, which a() moves to the block
		// center, so the Z angle set in render turns it about that point.
		turbine.setRotationPoint(0, 0, 0);
		
		turn = new ModelTurnSign();
	}

	/**
	 * Draws the model in your inventory.
	 */
	public void renderInventory() {
		GL11.glPushMatrix();
		ForgeHooksClient.bindTexture(ResourceConstants.IMG_BLOCKS, 0);
		// Turns the model -90 degrees about Y for the inventory view inside a push/pop pair, so
		// the turn does not carry into later drawing; render(0) leaves the turbine at angle 0.
		GL11.glRotatef(-90, 0, 1, 0);
		render(0);
		GL11.glPopMatrix();
	}

	/**
	 * Draws your block. Used by both the tile entity renderer and renderInventory,
	 * with the turbine rotated by the frame parameter.
	 */
	public void render(float frame) {
		float scale = 0.0625F;

		casing.render(scale);
		
		// Set on every call, so the turbine angle always matches the latest frame passed in; the
		// casing is drawn before this and never rotates.
		turbine.rotateAngleZ = frame;
		turbine.render(scale);
	}

	/**
	 * Draws the model of your block inside the TE's position.
	 */
	@Override
	public void a(any entity, double x, double y, double z, float partialTicks) {
		// Any other entity type makes this cast throw ClassCastException.
		MachineSteamMotor machine = (MachineSteamMotor)entity;

		GL11.glPushMatrix();
		GL11.glEnable(GL12.GL_RESCALE_NORMAL);

		GL11.glColor4f(1, 1, 1, 1);

		// Shifts the origin by half a block on each axis to the center of the block at x, y, z;
		// both the sign and the model are drawn relative to it.
		GL11.glTranslated(x + 0.5, y + 0.5, z + 0.5);
		ForgeHooksClient.bindTexture(ResourceConstants.IMG_BLOCKS, 0);

		// Drawn before the facing rotation below, so only the centering shift applies to it;
		// 16/2.0F+0.01F evaluates to 8.01.
		turn.render(baz.a, 0.0625F, 0, 0, 0, 0, 16/2.0F+0.01F,0, machine.getProvidingSide(), machine.getTurnDirection());
		
		// Rotate the model to match the facing direction
		float direction = 0;
		// Facing 3 turns the model 180 degrees, 4 turns it 90 and 5 turns it -90; any other value,
		// for example 2, leaves direction at 0. The checks are independent, but at most one can
		// match.
		if(machine.getFacingDirection() == 3){
			direction = 180;
		}
		if(machine.getFacingDirection() == 4){
			direction = 90;
		}
		if(machine.getFacingDirection() == 5){
			direction = -90;
		}
		
		// Applied after the sign and before render, so only the casing and turbine are turned.
		GL11.glRotatef(direction, 0, 1, 0);
		
		render(machine.getFrame());
		
		// Rescale-normal is switched off before the pop, undoing the enable above.
		GL11.glDisable(GL12.GL_RESCALE_NORMAL);
		GL11.glPopMatrix();
	}

}
