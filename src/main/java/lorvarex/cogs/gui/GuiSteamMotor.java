/*
 * Shows the speed a steam motor supplies as text, plus a gauge cursor. Each call of c() moves
 * cursorPos toward the motor's displayedSteam, and the background draw places the cursor a quarter
 * pixel per unit above y 64. For example, a cursorPos of 100 gives y 39.
 */
package lorvarex.cogs.gui;

import lorvarex.cogs.machine.MachineSteamMotor;
import lorvarex.cogs.util.ResourceConstants;

import java.text.DecimalFormat;

import org.lwjgl.opengl.GL11;

import unnamed.avf;
import unnamed.bm;
import unnamed.qw;

public class GuiSteamMotor extends avf {
	
	private MachineSteamMotor motor;
	/**
	 * The pattern #.## prints at most two decimals and drops trailing zeros, so values print as,
	 * for example, 12.5 or 3.
	 */
	private DecimalFormat speedFormat;
	/**
	 * A value of -1 marks a cursor that has not been set yet; nothing is drawn until c() first
	 * copies displayedSteam into it.
	 */
	private float cursorPos;

	public GuiSteamMotor(final qw inventoryPlayer, final MachineSteamMotor machine) {
		super(new ContainerSteamMotor(inventoryPlayer, machine));
		motor = machine;
		speedFormat = new DecimalFormat("#.##");
		cursorPos = -1;
	}

	@Override
	protected void b(final int mouseX, final int mouseY) {
		l.b(bm.a(motor.b()), 50, 6, 0x404040);
        l.b(bm.a("container.inventory"), 8, c - 96 + 2, 0x404040);
        
        l.b(bm.a("gui.supplying"), 10, 32, 0x404040);
        l.b(speedFormat.format(motor.getProvidingSpeed()) + " rpm", 10, 48, 0x404040);
	}

	@Override
	protected void a(final float partialTicks, final int mouseX, final int mouseY) {
		final int texture = this.f.o.b(ResourceConstants.GUI_STEAM_MOTOR);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		f.o.b(texture);
		final int xpos = (g - b) / 2;
        final int ypos = (h - c) / 2;
        b(xpos, ypos, 0, 0, b, c);
        
        if (cursorPos!=-1) {
        	b(xpos + 75, ypos + 64 - (int)(cursorPos/4.f), 176, 0, 20, 5);
        }
	}
	
	// Moves the gauge cursor towards the displayed steam value, faster when further away
	@Override
	public void c() {
		if (cursorPos==-1) {
			cursorPos = motor.displayedSteam;
		} else if (cursorPos!=motor.displayedSteam) {
			// Gaps of at most 1 are closed exactly. Larger gaps use a fixed step of 1, 1.5, 2, 3
			// or 5 depending on their band, so a cursor at 0 moving toward 100 reaches 3 on the
			// first call.
			float diff = Math.abs(motor.displayedSteam - cursorPos);
			float sign = Math.signum(motor.displayedSteam - cursorPos);
			if (diff>1) {
				if (diff<20) {
					diff=1;
				} else if (diff<50) {
					diff=1.5f;
				} else if (diff<80) {
					diff=2.f;
				} else if (diff<130) {
					diff=3.f;
				} else {
					diff=5.f;
				}
			}
			cursorPos += diff*sign;
		}
		super.c();
	}

}
