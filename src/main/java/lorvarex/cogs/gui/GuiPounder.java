/*
 * Builds a ContainerPounder from the player inventory and machine, then on each render draws the
 * background texture and a 17 by 26 overlay taken from source (176, 0), whose vertical offset
 * follows the machine's smash time.
 */
package lorvarex.cogs.gui;

import lorvarex.cogs.machine.MachinePounder;
import lorvarex.cogs.util.ResourceConstants;

import org.lwjgl.opengl.GL11;

import unnamed.avf;
import unnamed.bm;
import unnamed.qw;

public class GuiPounder extends avf {
	
	private MachinePounder pounder;

	public GuiPounder(final qw inventoryPlayer, final MachinePounder machinePounder) {
		super(new ContainerPounder(inventoryPlayer, machinePounder));
		this.pounder = machinePounder;
	}

	@Override
	protected void b(final int mouseX, final int mouseY) {
		l.b(bm.a(pounder.b()), 60, 6, 0x404040);
		l.b(bm.a("container.inventory"), 8, c - 96 + 2, 0x404040);
	}

	@Override
	protected void a(final float partialTicks, final int mouseX, final int mouseY) 
	{
		final int texture = f.o.b(ResourceConstants.GUI_POUNDER);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		f.o.b(texture);
		final int xpos = (g - b) / 2;
		final int ypos = (h - c) / 2;
		b(xpos, ypos, 0, 0, b, c);
		
		// Below 200 smash time the overlay stays at y 43; from 200 to 2300 it rises one pixel per
		// 84 units, reaching 43 - 2100/84 = 18; above 2300 it drops back one pixel per 4 units, so
		// 2400 returns it to 43.
		int xsmash = 54, ysmash = 43;
		
		if (pounder.getSmashTime() >= 200 && pounder.getSmashTime() <= 2300) {
			ysmash = 43 - (pounder.getSmashTime() - 200) / 84;
		} else if (pounder.getSmashTime() > 2300) {
			ysmash = 43 - (2400 - pounder.getSmashTime()) / 4;
		}
		b(xpos + xsmash, ypos + ysmash, 176, 0, 17, 26);
	}
}
