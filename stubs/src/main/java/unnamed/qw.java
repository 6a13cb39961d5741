// Stand-in for Minecraft 1.4.7's InventoryPlayer (obf qw): the player's 36 main slots (0-8 the
// hotbar, 9-35 the grid) and the selected hotbar slot. Armour slots are left out.
package unnamed;

public class qw implements la
{
    /** mainInventory */
    public ur[] a = new ur[36];
    /** currentItem (hotbar index) */
    public int c;
    /** player */
    public qx d;

    public qw(qx player)
    {
        this.d = player;
    }

    /** getCurrentItem() */
    public ur h()
    {
        return c >= 0 && c < 9 ? a[c] : null;
    }

    public int k_()
    {
        return a.length;
    }

    public ur a(int slot)
    {
        return a[slot];
    }

    public ur a(int slot, int amount)
    {
        if (a[slot] == null)
            return null;
        if (a[slot].a <= amount)
        {
            ur taken = a[slot];
            a[slot] = null;
            return taken;
        }
        return a[slot].a(amount);
    }

    public ur a_(int slot)
    {
        ur stack = a[slot];
        a[slot] = null;
        return stack;
    }

    public void a(int slot, ur stack)
    {
        a[slot] = stack;
    }

    public String b()
    {
        return "container.inventory";
    }

    public int c()
    {
        return 64;
    }

    public void d()
    {
    }

    public boolean a_(qx player)
    {
        return !d.isDead && player.e(d.t, d.u, d.v) <= 64.0D;
    }

    /** The player's own inventory needs nothing on open or close. */
    public void l_()
    {
    }

    public void f()
    {
    }
}
