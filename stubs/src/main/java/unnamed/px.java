// Stand-in for Minecraft 1.4.7's EntityItem (obf px): an item stack lying or flying in the world.
package unnamed;

public class px extends lq
{
    /** age in ticks */
    public int a;
    /** delayBeforeCanPickup */
    public int b;
    /** hoverStart */
    public float c;
    private final ur item;

    public px(yc world, double x, double y, double z, ur stack)
    {
        super(world);
        this.item = stack;
        this.width = 0.25F;
        this.height = 0.25F;
        setPosition(x, y, z);
        this.c = (float) (Math.random() * Math.PI * 2.0D);
        this.z = (float) (Math.random() * 360.0D);
        this.w = Math.random() * 0.2D - 0.1D;
        this.x = 0.2D;
        this.y = Math.random() * 0.2D - 0.1D;
    }

    /** getEntityItem() */
    public ur d()
    {
        return item;
    }

    /** Falls, slides to a stop, and vanishes after 5 minutes. */
    public void j_()
    {
        super.j_();
        if (b > 0)
            --b;
        x -= 0.04D;
        d(w, x, y);
        double friction = E ? 0.588D : 0.98D;
        w *= friction;
        x *= 0.98D;
        y *= friction;
        if (++a >= 6000)
            x();
    }
}
