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
 * Draws a servo table: a half-height base block with four two-segment arms at its corners,
 * animated by a frame counter. `render` reuses a single forearm renderer, with the upper arm
 * attached as a child, for all four arms. Before each draw it resets that renderer's pivot and
 * angles, and each pose's offsets come from a triangle wave over the frame. `a` and
 * `renderInventory` push the matrix, bind the texture, call `render`, then pop.
 */
public class RenderServoTable extends bdx{
	
	private ModelCustomRenderer base,foreArm,arm;
	
	public RenderServoTable(){
		
		base = new ModelCustomRenderer();
		foreArm = new ModelCustomRenderer();
		arm = new ModelCustomRenderer();
		
		// creating base
		ModelCustomBox baseBox = new ModelCustomBox(0,0,256,256,-8.0F, -8.0F, -8.0F, 16, 8, 16, 0.0F);
		baseBox.setQuadTexCoords(0, 144.0, 24.0, 160.0, 32.0);
		baseBox.setQuadTexCoords(1, 144.0, 24.0, 160.0, 32.0);
		baseBox.setQuadTexCoords(2, 176.0, 16.0, 192.0, 32.0);
		baseBox.setQuadTexCoords(3, 160.0, 16.0, 176.0, 32.0);
		baseBox.setQuadTexCoords(4, 144.0, 24.0, 160.0, 32.0);
		baseBox.setQuadTexCoords(5, 144.0, 24.0, 160.0, 32.0);
		base.addBox(baseBox);
		
		// creating forearm
		ModelCustomBox foreArmBox = new ModelCustomBox(0,0,256,256,-1.0F, 0.0F, -1.0F, 2, 10, 2, 0.0F);
		foreArmBox.setQuadTexCoords(0, 192.0, 16.0, 195.0, 26.0);
		foreArmBox.setQuadTexCoords(1, 192.0, 16.0, 195.0, 26.0);
		foreArmBox.setQuadTexCoords(2, 192.0, 16.0, 195.0, 20.0);
		foreArmBox.setQuadTexCoords(3, 195.0, 16.0, 197.0, 18.0);
		foreArmBox.setQuadTexCoords(4, 192.0, 16.0, 195.0, 26.0);
		foreArmBox.setQuadTexCoords(5, 192.0, 16.0, 195.0, 26.0);
		foreArm.addBox(foreArmBox);
		ModelCustomBox plating = new ModelCustomBox(0,0,256,256,-1.0F, 1.0F, -2.0F, 2, 6, 1, 0.0F);
		plating.setQuadTexCoords(0, 195.0, 16.0, 196.0, 22.0);
		plating.setQuadTexCoords(1, 195.0, 16.0, 196.0, 22.0);
		plating.setQuadTexCoords(2, 195.0, 16.0, 197.0, 17.0);
		plating.setQuadTexCoords(3, 195.0, 16.0, 197.0, 17.0);
		plating.setQuadTexCoords(4, 195.0, 16.0, 197.0, 22.0);
		plating.shouldRenderQuad(5, false);
		foreArm.addBox(plating);
		plating = new ModelCustomBox(0,0,256,256,-1.0F, 2.0F, 1.0F, 2, 8, 1, 0.0F);
		plating.setQuadTexCoords(0, 195.0, 16.0, 196.0, 24.0);
		plating.setQuadTexCoords(1, 195.0, 16.0, 196.0, 24.0);
		plating.setQuadTexCoords(2, 195.0, 16.0, 197.0, 17.0);
		plating.setQuadTexCoords(3, 195.0, 16.0, 197.0, 17.0);
		plating.shouldRenderQuad(4, false);
		plating.setQuadTexCoords(5, 195.0, 16.0, 197.0, 24.0);
		foreArm.addBox(plating);
		
		// creating arm
		ModelCustomBox armBox = new ModelCustomBox(0,0,256,256,-0.5F, 0.0F, -1.0F,1, 7, 1, 0.0F);
		armBox.setQuadTexCoords(0, 192.0, 16.0, 193.0, 23.0);
		armBox.setQuadTexCoords(1, 192.0, 16.0, 193.0, 23.0);
		armBox.shouldRenderQuad(2, false);
		armBox.setQuadTexCoords(3, 192.0, 16.0, 193.0, 17.0);
		armBox.setQuadTexCoords(4, 195.0, 16.0, 196.0, 23.0);
		armBox.setQuadTexCoords(5, 195.0, 16.0, 196.0, 23.0);
		arm.addBox(armBox);
		
		// The upper arm pivots at y = 10, the far end of the 10-unit forearm, and so bends at that
		// joint.
		arm.setRotationPoint(0, 10, 0);
		foreArm.addChild(arm);
	}
	
	/**
	 * The glScalef here is not undone inside this method; callers must wrap it in a push/pop, as
	 * both callers in this class do. Because `foreArm` and `arm` are shared, every angle must be
	 * set before each of the four draws, or the previous arm's pose would carry over.
	 */
	public void render(float frame){
		float scale = 0.0625F;
		base.render(scale);
		GL11.glScalef(0.8F, 0.8F, 0.8F);
		foreArm.setRotationPoint(8.0F, 0.0F, 8.0F);
		foreArm.rotateAngleX = -10.0F - rotationFromFrame(frame +70.0F, 10.0F);
		foreArm.rotateAngleY = 45.0F;
		arm.rotateAngleX = -120.0F + rotationFromFrame(frame +100.0F, 10.0F);
		foreArm.render(scale);

		foreArm.setRotationPoint(-8.0F, 0.0F, 8.0F);
		foreArm.rotateAngleX = -50.0F + rotationFromFrame(frame, 20.0F);
		foreArm.rotateAngleY = -35.0F - rotationFromFrame(frame+100.0F, 40.0F);
		arm.rotateAngleX = -80.0F - rotationFromFrame(frame+50.0F, 10.0F);
		foreArm.render(scale);

		foreArm.setRotationPoint(-8.0F, 0.0F, -8.0F);
		foreArm.rotateAngleX = -40.0F + rotationFromFrame(frame, 20.0F);
		foreArm.rotateAngleY = -125.0F;
		arm.rotateAngleX = -110.0F - rotationFromFrame(frame, 30.0F);
		foreArm.render(scale);

		foreArm.setRotationPoint(8.0F, 0.0F, -8.0F);
		foreArm.rotateAngleX = -20.0F - rotationFromFrame(frame, 40.0F);
		foreArm.rotateAngleY = 95.0F + rotationFromFrame(frame+100.0F, 10.0F);
		arm.rotateAngleX = -120.0F - rotationFromFrame(frame, 40.0F);
		foreArm.render(scale);
	}

	/**
	 * Triangle wave over an 800-frame period: the result rises from 0 at frame 0 to 400/division
	 * at frame 400, then falls back. With division 10, frame 100 gives 10, frame 600 gives 20 and
	 * frame 900 (reduced once to 100) gives 10. Values above 800 are reduced by 800 only once.
	 */
	private float rotationFromFrame(float frame, float division) {
		if (frame > 800.0F)
			frame -= 800.0F;
		return (frame < 400.0F) ? frame/division: (800.0F - frame) / division;
	}
	
	public void renderInventory(){
		GL11.glPushMatrix();
		ForgeHooksClient.bindTexture(ResourceConstants.IMG_BLOCKS, 0);				
		// Frame 400 is the wave's peak, so the inventory icon shows each arm at its largest
		// offset.
		render(400.0F);
		GL11.glPopMatrix();
	}
	
	/**
	 * Uses the table's frame directly as the animation input; `partialTicks` is not used.
	 */
	public void a(any tileEntity, double x, double y, double z, float partialTicks){
		MachineServoTable table = (MachineServoTable) tileEntity;		
		GL11.glPushMatrix();
		GL11.glEnable(GL12.GL_RESCALE_NORMAL);
		GL11.glColor4f(1, 1, 1, 1);

		GL11.glTranslated(x + 0.5D, y + 0.5D, z + 0.5D);
		ForgeHooksClient.bindTexture(ResourceConstants.IMG_BLOCKS, 0);
		render(table.getFrame());
		GL11.glDisable(GL12.GL_RESCALE_NORMAL);
		GL11.glPopMatrix();
	}
}
