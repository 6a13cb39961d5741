/*
 * Draws a servo table panel over a ContainerServoTable: two labels and a background, and, only
 * while the table has a current recipe, a progress strip plus a half-transparent copy of the
 * recipe's result at the position of the element at index 9 of d.c.
 */
package lorvarex.cogs.gui;

import lorvarex.cogs.machine.MachineServoTable;
import lorvarex.cogs.util.ResourceConstants;

import org.lwjgl.opengl.GL11;

import unnamed.avf;
import unnamed.bm;
import unnamed.qw;
import unnamed.sr;
import unnamed.ur;

public class GuiServoTable extends avf {
	
	private MachineServoTable table;
	
	public GuiServoTable(qw inventoryPlayer, MachineServoTable machine) {
		super(new ContainerServoTable(inventoryPlayer, machine));
		table = machine;
	}

	@Override
	protected void b(int mouseX, int mouseY) {
		l.b(bm.a(table.b()), 28, 6, 0x404040);
        l.b(bm.a("container.inventory"), 8, c - 96 + 2, 0x404040);
	}

	@Override
	protected void a(final float partialTicks, final int mouseX, final int mouseY) {
		final int texture = this.f.o.b(ResourceConstants.GUI_SERVOTABLE);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		f.o.b(texture);
		final int xpos = (g - b) / 2;
		final int ypos = (h - c) / 2;
		b(xpos, ypos, 0, 0, b, c);
		
		if (table.getCurrentRecipe() != null) {
			// A zero cost is skipped.
			if (table.getCurrentRecipe().cost != 0) {
				// The width is getProgressBar() + 1, so even a zero reading shows one column of
				// the 16-pixel-high strip taken from texture (176, 0).
				b(xpos + 89, ypos + 34, 176, 0, ((ContainerServoTable) d).getProgressBar() + 1, 16);
			}
			// Draw the recipe result as a translucent ghost item in the output slot
			final ur output = table.getCurrentRecipe().recipe.b();
			final sr slotOutput = (sr) d.c.get(9);
			// Blending with SRC_ALPHA and ONE_MINUS_SRC_ALPHA, together with a colour alpha of
			// 0.5, draws the item half transparent; alpha testing is disabled so that the lowered
			// alpha is not cut away.
			GL11.glEnable(GL11.GL_DEPTH_TEST);
			GL11.glEnable(GL11.GL_BLEND);
			GL11.glDisable(GL11.GL_ALPHA_TEST);
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 0.5F);
			// a.a is saved, forced to false only around the two item calls, and then restored, so
			// later users of a see its earlier value.
			final boolean lastValue = a.a;
			a.a = false;
			a.b(l, f.o, output, slotOutput.h + xpos, slotOutput.i + ypos);
			a.c(l, f.o, output, slotOutput.h + xpos, slotOutput.i + ypos);
			a.a = lastValue;
			// Afterwards blending is switched off and alpha testing back on, while depth testing
			// stays enabled.
			GL11.glShadeModel(GL11.GL_FLAT);
			GL11.glDisable(GL11.GL_BLEND);
			GL11.glEnable(GL11.GL_ALPHA_TEST);
		}
	}

}
