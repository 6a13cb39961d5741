/*
 * Shows a tank's stored steam both as a number over a fixed 10000 and as a bar whose height scales
 * with that amount, drawn over the background of a panel built from a ContainerPressureTank.
 */
package lorvarex.cogs.gui;

import lorvarex.cogs.machine.MachinePressureTank;
import lorvarex.cogs.util.ResourceConstants;

import org.lwjgl.opengl.GL11;

import unnamed.avf;
import unnamed.bm;
import unnamed.qw;

public class GuiPressureTank extends avf {

	private MachinePressureTank tank;
	
	public GuiPressureTank(qw inventoryPlayer, MachinePressureTank machineTank)
	{
		super(new ContainerPressureTank(inventoryPlayer, machineTank));
		tank = machineTank;
	}
	
	@Override
	protected void b(int mouseX, int mouseY) {
		l.b(bm.a(tank.b()), 60, 6, 0x404040);
        l.b(bm.a("container.inventory"), 8, c - 96 + 2, 0x404040);
        
        // Math.round on the float steam value yields an int, which is boxed so that %d prints it
        // with no fractional digits.
        l.b(String.format("%d",Integer.valueOf(Math.round(tank.getStoredSteam()))), 10, 30, 0x404040);
        l.b(String.format("/%d", Integer.valueOf(10000)), 10, 40, 0x404040);
	}

	@Override
	protected void a(float partialTicks, int mouseX, int mouseY) {
		int texture = this.f.o.b(ResourceConstants.GUI_PRESSURE_TANK);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		f.o.b(texture);
		final int xpos = (g - b) / 2;
		final int ypos = (h - c) / 2;
		b(xpos, ypos, 0, 0, b, c);
		
		// The bar gets three pixels per 500 steam, so 10000 steam gives 60 pixels and 2500 gives
		// 15; the source v of 60 - barSize and the destination y of 75 - barSize make the bar grow
		// upward from a fixed bottom.
		int barSize = (int)(3.0F * tank.getStoredSteam() / 500.0F);
		if (barSize > 0) {
			b(xpos + 70, ypos + 75 - barSize, 176, 60 - barSize, 30, barSize);
		}
	}

}
