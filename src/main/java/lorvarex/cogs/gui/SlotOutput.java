/*
 * Extends sr, passing all four constructor arguments through unchanged, and overrides a(ur) to
 * return false for every stack.
 */
package lorvarex.cogs.gui;

import unnamed.la;
import unnamed.sr;
import unnamed.ur;

public class SlotOutput extends sr {

	public SlotOutput(final la inventory, final int index, final int x, final int y) {
		super(inventory, index, x, y);
	}

	
	@Override
	public boolean a(final ur stack) {
		return false;
	}

}
