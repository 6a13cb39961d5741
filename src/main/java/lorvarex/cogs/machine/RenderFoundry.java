/*
 * Draws a foundry from four box models built once in the constructor: an idle base and a burning
 * base that differ only in one quad's texture rectangle, a pair of handles, and a five-box
 * cauldron. render picks the base from isBurning, draws handles and cauldron, and then, when the
 * machine holds molten content, adds a flat surface. That surface uses the top stack's ore icon
 * and sits at a height that follows the total stored amount. renderInventory passes null, which
 * yields the idle base and no surface, while the overridden a casts its entity to MachineFoundry
 * and centres it first.
 */
package lorvarex.cogs.machine;

import lorvarex.cogs.util.ModelCustomBox;
import lorvarex.cogs.util.ModelCustomRenderer;
import lorvarex.cogs.util.ResourceConstants;

import java.util.List;

import net.minecraftforge.client.ForgeHooksClient;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

import unnamed.any;
import unnamed.baz;
import unnamed.bdx;

public class RenderFoundry extends bdx
{
	private ModelCustomRenderer base;
	private ModelCustomRenderer baseBurning;
	private ModelCustomRenderer handles;
	private ModelCustomRenderer cauldron;
	
	public RenderFoundry()
	{
		base = new ModelCustomRenderer();
		ModelCustomBox Furnace = new ModelCustomBox(0, 0, 256, 256, -8,-8, -8f, 16, 5, 16, 0.0f);
		
		Furnace.setQuadTexCoords(0, 16,16,32,21);
		Furnace.setQuadTexCoords(1, 16,16,32,21);
		Furnace.setQuadTexCoords(2,	0,32,16,48);
		Furnace.setQuadTexCoords(3,	16,32,32,48);
		Furnace.setQuadTexCoords(4, 16,16,32,21);
		Furnace.setQuadTexCoords(5, 16,16,32,21);
		base.addBox(Furnace);
		
		baseBurning = new ModelCustomRenderer();
		Furnace = new ModelCustomBox(0, 0, 256, 256, -8,-8, -8f, 16, 5, 16, 0.0f);
		
		Furnace.setQuadTexCoords(0, 16,16,32,21);
		Furnace.setQuadTexCoords(1, 16,16,32,21);
		Furnace.setQuadTexCoords(2,	0,32,16,48);
		// This quad is the only difference from the idle base: quad 3 here maps the rectangle
		// starting at u 32 instead of u 16.
		Furnace.setQuadTexCoords(3,	32,32,48,48);
		Furnace.setQuadTexCoords(4, 16,16,32,21);
		Furnace.setQuadTexCoords(5, 16,16,32,21);
		baseBurning.addBox(Furnace);
		
		cauldron = new ModelCustomRenderer();
		ModelCustomBox FrontFace = new ModelCustomBox(0, 0, 256, 256, -6, -2, -7, 12, 10, 1, 0.0f);
		
		// Front and back walls hide quads 0 and 1, while the two side walls further down keep all
		// six quads.
		FrontFace.shouldRenderQuad(0, false);
		FrontFace.shouldRenderQuad(1, false);
		FrontFace.setQuadTexCoords(2, 2,30,14,31);
		FrontFace.setQuadTexCoords(3, 2,30,14,31);
		FrontFace.setQuadTexCoords(4, 2,16,14,26);
		FrontFace.setQuadTexCoords(5, 2,16,14,26);
		cauldron.addBox(FrontFace);
		
		ModelCustomBox BackFace = new ModelCustomBox(0, 0, 256, 256, -6, -2, 6, 12, 10, 1, 0.0f);
		
		BackFace.shouldRenderQuad(0, false);
		BackFace.shouldRenderQuad(1, false);
		BackFace.setQuadTexCoords(2, 2,17,14,18);
		BackFace.setQuadTexCoords(3, 2,17,14,18);
		BackFace.setQuadTexCoords(4, 2,16,14,26);
		BackFace.setQuadTexCoords(5, 2,16,14,26);
		cauldron.addBox(BackFace);
		
		ModelCustomBox RightFace = new ModelCustomBox(0, 0, 256, 256, -7,-2, -7f, 1, 10, 14, 0.0f);
		
		RightFace.setQuadTexCoords(0, 1,16,15,26);
		RightFace.setQuadTexCoords(1, 1,16,15,26);
		RightFace.setQuadTexCoords(2, 14,17,15,31);
		RightFace.setQuadTexCoords(3, 14,17,15,31);
		RightFace.setQuadTexCoords(4, 14,16,15,26);
		RightFace.setQuadTexCoords(5, 1,16,2,26);
		cauldron.addBox(RightFace);
		
		ModelCustomBox LeftFace = new ModelCustomBox(0, 0, 256, 256, 6,-2, -7f, 1, 10, 14, 0.0f);

		LeftFace.setQuadTexCoords(0, 1,16,15,26);
		LeftFace.setQuadTexCoords(1, 1,16,15,26);
		LeftFace.setQuadTexCoords(2, 1,17,2,31);
		LeftFace.setQuadTexCoords(3, 1,17,2,31);
		LeftFace.setQuadTexCoords(4, 1,16,2,26);
		LeftFace.setQuadTexCoords(5, 14,16,15,26);
		cauldron.addBox(LeftFace);
		
		ModelCustomBox Bottom = new ModelCustomBox(0, 0, 256, 256, -6, -2, -6, 12, 1, 12, 0.0f);
		
		// The floor shows only quads 2 and 3; its other four faces are switched off.
		Bottom.shouldRenderQuad(0, false);
		Bottom.shouldRenderQuad(1, false);
		Bottom.setQuadTexCoords(2, 2,18,14,30);
		Bottom.setQuadTexCoords(3, 2,18,14,30);
		Bottom.shouldRenderQuad(4, false);
		Bottom.shouldRenderQuad(5, false);
		cauldron.addBox(Bottom);
		
		handles = new ModelCustomRenderer();
		ModelCustomBox Handle1 = new ModelCustomBox(0, 0, 256, 256, -8, -3, -1f, 1, 9, 3, 0.0f);
		
		Handle1.setQuadTexCoords(0, 48,32,51,41);
		Handle1.setQuadTexCoords(1, 48,32,51,41);
		// Both handles hide quad 2 and turn quad 3 one step with rotateQuad after mapping it.
		Handle1.shouldRenderQuad(2, false);
		Handle1.setQuadTexCoords(3, 48,32,51,33); Handle1.rotateQuad(3, 1);
		Handle1.setQuadTexCoords(4, 48,32,49,41);
		Handle1.setQuadTexCoords(5, 50,32,51,41);
		handles.addBox(Handle1);
		
		ModelCustomBox Handle2 = new ModelCustomBox(0, 0, 256, 256, 7, -3, -1f, 1, 9, 3, 0.0f);
		
		Handle2.setQuadTexCoords(0, 48,32,51,41);
		Handle2.setQuadTexCoords(1, 48,32,51,41);
		Handle2.shouldRenderQuad(2, false);
		Handle2.setQuadTexCoords(3, 48,32,51,33); Handle2.rotateQuad(3, 1);
		Handle2.setQuadTexCoords(4, 48,32,49,41);
		Handle2.setQuadTexCoords(5, 50,32,51,41);
		handles.addBox(Handle2);
	}
	
	public void renderInventory()
	{
    	GL11.glPushMatrix();
        ForgeHooksClient.bindTexture(ResourceConstants.IMG_BLOCKS, 0);
        // Null stands for no machine: both checks in render test for null first, so this draws the
        // idle base and skips the molten surface.
        render(null);
        GL11.glPopMatrix();
    }
	
	public void render(MachineFoundry foundry)
	{
		float scale = 0.0625f;
		// A null or non-burning foundry falls back to the idle base.
		if (foundry != null && foundry.isBurning())
		{
			baseBurning.render(scale);
		}
		else base.render(scale);
		handles.render(scale);
		cauldron.render(scale);
		// An empty list skips the surface entirely, so get is never called with index -1.
		if (foundry != null && !foundry.getMoltenContent().isEmpty())
		{
			// The last list entry is treated as the top stack; only its ore's texture shows, and
			// lower stacks add only to the height.
			MoltenStack topStack = foundry.getMoltenContent().get(foundry.getMoltenContent().size() - 1);
			// This replaces the blocks texture the caller bound, which is why the surface is drawn
			// after every other part.
			ForgeHooksClient.bindTexture(topStack.getOre().getTextureName(), 0);
			// The icon index walks a 16-wide grid: index 37 gives iconV 2 and iconU 5, so the quad
			// maps u 80 to 96 and v 32 to 48.
			int iconV = topStack.getOre().getIconIndex() / 16;
			int iconU = topStack.getOre().getIconIndex() - iconV * 16;
			// Summing into a float keeps the height division below from truncating to whole
			// numbers.
			float totalSize = 0;
			for (MoltenStack iterStack : foundry.getMoltenContent())
			{
				totalSize += iterStack.getStackSize();
			}
			// Surface rises with the total molten amount, up to 9 pixels
			float height = 9f * totalSize / MachineFoundry.MAX_STORAGE;
			// The box is rebuilt on each call because its y offset follows the current amount;
			// with content at half of MAX_STORAGE, height is 4.5 and the surface sits at y 3.5.
			ModelCustomBox molten = new ModelCustomBox(0, 0, 256, 256, -6, -1 + height, -6, 12, 0, 12, 0.0f);
			molten.shouldRenderQuad(0, false);
			molten.shouldRenderQuad(1, false);
			molten.shouldRenderQuad(2, false);
			// Only quad 3 is drawn, so the surface is a single face textured with one 16 by 16
			// icon cell.
			molten.setQuadTexCoords(3, iconU * 16, iconV * 16, iconU * 16 + 16, iconV * 16 + 16);
			molten.shouldRenderQuad(4, false);
			molten.shouldRenderQuad(5, false);
			molten.render(baz.a, scale);
		}
	}

	@Override
	public void a(any entity, double x, double y, double z, float partialTicks)
	{
		MachineFoundry machine = (MachineFoundry)entity;
    	GL11.glPushMatrix();
        // Rescale normal is switched on only around this draw and switched off before the pop.
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        GL11.glColor4f(1, 1, 1, 1);
        // Moves the origin to the block centre, where the model's coordinates are measured from.
        GL11.glTranslated(x + 0.5D, y + 0.5D, z + 0.5D);
        ForgeHooksClient.bindTexture(ResourceConstants.IMG_BLOCKS, 0);
        render(machine);
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        GL11.glPopMatrix();
	}
}
