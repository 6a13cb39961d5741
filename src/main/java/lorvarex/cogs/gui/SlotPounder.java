package lorvarex.cogs.gui;

import unnamed.la;
import unnamed.sr;
import unnamed.ur;
import unnamed.vq;

public class SlotPounder extends sr
{
    public SlotPounder(final la inventory, final int index, final int x, final int y)
    {
        super(inventory, index, x, y);
    }

    /**
     * Check to see if a stack can be put in the slot
     */
    @Override
    public boolean a(final ur itemStack)
    {
        // Only stacks whose item is a vq pass; a null stack throws here.
        return itemStack.b() instanceof vq;
    }
}
