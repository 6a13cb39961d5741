// Stand-in for Minecraft 1.4.7's Slot (obf sr): one slot of an inventory shown in a container.
package unnamed;

public class sr
{
    /** The inventory slot this slot shows. */
    private final int slotIndex;
    public final la inventory;
    /** xDisplayPosition, yDisplayPosition */
    public int h;
    public int i;

    public sr(la inventory, int index, int x, int y)
    {
        this.inventory = inventory;
        this.slotIndex = index;
        this.h = x;
        this.i = y;
    }

    /** isItemValid(stack) */
    public boolean a(ur stack)
    {
        return true;
    }

    public ur getStack()
    {
        return inventory.a(slotIndex);
    }

    public boolean getHasStack()
    {
        return getStack() != null;
    }

    public void putStack(ur stack)
    {
        inventory.a(slotIndex, stack);
        onSlotChanged();
    }

    public void onSlotChanged()
    {
        inventory.d();
    }
}
