// Stand-in for Minecraft 1.4.7's IInventory (obf la): numbered item slots (machines, the player's
// inventory, the crafting grid).
package unnamed;

public interface la
{
    /** getSizeInventory() */
    int k_();

    /** getStackInSlot(slot) */
    ur a(int slot);

    /** decrStackSize(slot, amount): takes up to amount off the slot and returns it */
    ur a(int slot, int amount);

    /** getStackInSlotOnClosing(slot) */
    ur a_(int slot);

    /** setInventorySlotContents(slot, stack) */
    void a(int slot, ur stack);

    /** getInvName() */
    String b();

    /** getInventoryStackLimit() */
    int c();

    /** onInventoryChanged() */
    void d();

    /** isUseableByPlayer(player) */
    boolean a_(qx player);

    /** openChest() */
    void l_();

    /** closeChest() */
    void f();
}
