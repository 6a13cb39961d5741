// Stand-in for Minecraft 1.4.7's InventoryCrafting (obf ry): a width x height crafting grid whose
// changes are reported to the container that owns it.
package unnamed;

public class ry implements la
{
    private final ur[] stackList;
    private final int inventoryWidth;
    private final Container eventHandler;

    public ry(Container container, int width, int height)
    {
        this.stackList = new ur[width * height];
        this.inventoryWidth = width;
        this.eventHandler = container;
    }

    public int k_()
    {
        return stackList.length;
    }

    public ur a(int slot)
    {
        return slot >= k_() ? null : stackList[slot];
    }

    /** getStackInRowAndColumn(column, row) */
    public ur b(int column, int row)
    {
        if (column >= 0 && column < inventoryWidth)
            return a(column + row * inventoryWidth);
        return null;
    }

    public ur a(int slot, int amount)
    {
        if (stackList[slot] == null)
            return null;
        ur taken;
        if (stackList[slot].a <= amount)
        {
            taken = stackList[slot];
            stackList[slot] = null;
        }
        else
        {
            taken = stackList[slot].a(amount);
            if (stackList[slot].a == 0)
                stackList[slot] = null;
        }
        eventHandler.onCraftMatrixChanged(this);
        return taken;
    }

    public ur a_(int slot)
    {
        ur stack = stackList[slot];
        stackList[slot] = null;
        return stack;
    }

    public void a(int slot, ur stack)
    {
        stackList[slot] = stack;
        eventHandler.onCraftMatrixChanged(this);
    }

    public String b()
    {
        return "container.crafting";
    }

    public int c()
    {
        return 64;
    }

    /** The grid reports its changes through the container instead. */
    public void d()
    {
    }

    public boolean a_(qx player)
    {
        return true;
    }

    public void l_()
    {
    }

    public void f()
    {
    }
}
