/*
 * Builds a sprinkler model once in the constructor from six ModelCustomRenderer parts: four angled
 * feet, a central core and a top that carries a tilted tube. It draws them at 0.0625 (one
 * sixteenth) per model unit. Both draw paths bind the same block texture inside a pushed GL matrix
 * and call render, which spins only the top by the given frame value. The world path casts its
 * argument to MachineSprinkler and passes getFrame() as that angle, while the inventory path
 * passes 0.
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

public class RenderSprinkler extends bdx {
	/**
	 * Parts are built once in the constructor and reused on every draw; render changes only top's
	 * angle, so the other parts keep the pose set here.
	 */
	private ModelCustomRenderer core = new ModelCustomRenderer();
	private ModelCustomRenderer foot1 = new ModelCustomRenderer();
	private ModelCustomRenderer foot2 = new ModelCustomRenderer();
	private ModelCustomRenderer foot3 = new ModelCustomRenderer();
	private ModelCustomRenderer foot4 = new ModelCustomRenderer();
	private ModelCustomRenderer top = new ModelCustomRenderer();

	public RenderSprinkler(){
		// One box variable is filled, attached to a part, then reassigned to a new box for the
		// next foot, so each foot receives its own box object.
		ModelCustomBox box = new ModelCustomBox(0, 0, 256, 256,-0.5F, 0, -2.0F, 1, 1, 7, 0.0F);

		box.setQuadTexCoords(0, 128, 16, 129, 23);
		box.rotateQuad(0, 3);

		box.setQuadTexCoords(1, 128, 16, 129, 23);
		box.rotateQuad(1, 1);
		
		box.setQuadTexCoords(2, 128, 16, 129, 23);
		box.setQuadTexCoords(3, 128, 16, 129, 23);
		
		// This foot hides quad 4, foot2 hides quad 5, foot3 hides quad 0 and foot4 hides quad 1,
		// so each foot leaves out a different face.
		box.shouldRenderQuad(4, false);
		
		box.setQuadTexCoords(5, 128, 16, 129, 17);

		foot1.rotationPointZ = 4;
		foot1.rotationPointY = -5;
		// Angles are assigned as written with no conversion; foot2 mirrors this foot with -40 and
		// a negative Z pivot, while foot3 and foot4 use 40 and -40 about Z.
		foot1.rotateAngleX = 40;
		foot1.addBox(box);

		box = new ModelCustomBox(0, 0, 256, 256, -0.5F, 0, -5.0F, 1, 1, 7, 0.0F);

		box.setQuadTexCoords(0, 128, 16, 129, 23);
		box.rotateQuad(0, 1);

		box.setQuadTexCoords(1, 128, 16, 129, 23);
		box.rotateQuad(1, 3);
		
		box.setQuadTexCoords(2, 128, 16, 129, 23);
		box.rotateQuad(2, 2);
		
		box.setQuadTexCoords(3, 128, 16, 129, 23);
		box.rotateQuad(3, 2);
		
		box.setQuadTexCoords(4, 128, 16, 129, 17);
		
		box.shouldRenderQuad(5, false);

		foot2.rotationPointZ = -4;
		foot2.rotationPointY = -5;
		foot2.rotateAngleX = -40;
		foot2.addBox(box);
		
		box = new ModelCustomBox(0, 0, 256, 256, 0, 0, -0.5F, 7, 1, 1, 0.0F);
		
		box.shouldRenderQuad(0, false);
		
		box.setQuadTexCoords(1, 128, 16, 129, 17);
		
		box.setQuadTexCoords(2, 128, 16, 129, 23);
		box.rotateQuad(2, 1);
		
		box.setQuadTexCoords(3, 128, 16, 129, 23);
		box.rotateQuad(3, 1);
		
		box.setQuadTexCoords(4, 128, 16, 129, 23);
		box.rotateQuad(4, 1);
		
		box.setQuadTexCoords(5, 128, 16, 129, 23);
		box.rotateQuad(5, 3);
		
		foot3.rotationPointX = -8;
		foot3.rotationPointY = -8;
		foot3.rotateAngleZ = 40;
		foot3.addBox(box);

		box = new ModelCustomBox(0, 0, 256, 256, 0, 0, -0.5F, 7, 1, 1, 0.0F);
		
		box.setQuadTexCoords(0, 128, 16, 129, 17);
		
		box.shouldRenderQuad(1, false);
		
		box.setQuadTexCoords(2, 128, 16, 129, 23);
		box.rotateQuad(2, 3);
		
		box.setQuadTexCoords(3, 128, 16, 129, 23);
		box.rotateQuad(3, 3);
		
		box.setQuadTexCoords(4, 128, 16, 129, 23);
		box.rotateQuad(4, 3);
		
		box.setQuadTexCoords(5, 128, 16, 129, 23);
		box.rotateQuad(5, 1);
		
		foot4.rotationPointX = 2.5F;
		foot4.rotationPointY = -3.5F;
		foot4.rotateAngleZ = -40;
		foot4.addBox(box);

		ModelCustomBox center = new ModelCustomBox(0, 0, 256, 256, -3.0F, -6, -3.0F, 6, 10, 6, 0.0F);

		center.setQuadTexCoords(0, 129, 16, 135, 26);
		center.setQuadTexCoords(1, 129, 16, 135, 26);
		center.setQuadTexCoords(2, 129, 25, 135, 26);
		center.setQuadTexCoords(3, 129, 16, 135, 17);
		center.setQuadTexCoords(4, 129, 16, 135, 26);
		center.setQuadTexCoords(5, 129, 16, 135, 26);
		
		core.addBox(center);
		
		ModelCustomBox topBase = new ModelCustomBox(0, 0, 256, 256, -2.0F, 4, -2.0F, 4, 2, 4, 0.0F);

		topBase.setQuadTexCoords(0, 135, 16, 139, 18);
		topBase.setQuadTexCoords(1, 135, 16, 139, 18);
		topBase.shouldRenderQuad(2, false);
		topBase.setQuadTexCoords(3, 135, 18, 139, 22);
		topBase.setQuadTexCoords(4, 135, 16, 139, 18);
		topBase.setQuadTexCoords(5, 135, 16, 139, 18);
		
		top.addBox(topBase);
		
		// tubeTop is kept in no field; as a child of top it is reached only through top and is
		// absent from the explicit part list in render.
		ModelCustomRenderer tubeTop = new ModelCustomRenderer();
		ModelCustomBox tube = new ModelCustomBox(0, 0, 256, 256, -0.5F, 0, 0, 1, 3, 1, 0.0F);
		
		tube.setQuadTexCoords(0, 128, 16, 129, 19);
		tube.setQuadTexCoords(1, 128, 16, 129, 19);
		tube.shouldRenderQuad(2, false);
		tube.setQuadTexCoords(3, 128, 16, 129, 17);
		tube.setQuadTexCoords(4, 128, 16, 129, 19);
		tube.setQuadTexCoords(5, 128, 16, 129, 19);
		
		tubeTop.rotationPointY = 6;
		tubeTop.rotationPointZ = 1.5F;
		tubeTop.rotateAngleX = 60;
		tubeTop.addBox(tube);
		
		top.addChild(tubeTop);
	}

	public void renderInventory(){
		GL11.glPushMatrix();
		ForgeHooksClient.bindTexture(ResourceConstants.IMG_BLOCKS, 0);
		// Scaled by 1.2 and turned -90 degrees about Y for the inventory view; the push/pop pair
		// keeps both changes from carrying into later drawing.
		GL11.glScalef(1.2F, 1.2F, 1.2F);
		GL11.glRotatef(-90, 0, 1, 0);
		// Frame 0 leaves the top at angle 0.
		render(0);
		GL11.glPopMatrix();
	}
	
	public void render(float frame){
		float size = 0.0625F;
		
		// Only top receives the frame angle; the feet and core are drawn at the angles fixed in
		// the constructor.
		top.rotateAngleY = frame;
		
		foot1.render(size);
		foot2.render(size);
		foot3.render(size);
		foot4.render(size);
		core.render(size);
		top.render(size);
	}

	/**
	 * Draws the model of your block inside the TE's position.
	 */
	@Override
	public void a(any tileEntity, double x, double y, double z, float partialTicks) {
		// A tile entity of any other type makes this cast throw ClassCastException.
		MachineSprinkler sprinkler = (MachineSprinkler)tileEntity;

		GL11.glPushMatrix();
		GL11.glEnable(GL12.GL_RESCALE_NORMAL);

		GL11.glColor4f(1, 1, 1, 1);

		// Shifts the origin by half a block on each axis, so model coordinates are centered in the
		// block at x, y, z.
		GL11.glTranslated(x + 0.5, y + 0.5, z + 0.5);
		ForgeHooksClient.bindTexture(ResourceConstants.IMG_BLOCKS, 0);

		// Call the common render code with some arguments difference
		render(sprinkler.getFrame());
		
		// Rescale-normal is switched off before the pop, undoing the enable above.
		GL11.glDisable(GL12.GL_RESCALE_NORMAL);
		GL11.glPopMatrix();
	}

}
