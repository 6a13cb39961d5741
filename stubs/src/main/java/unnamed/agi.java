// Stand-in for Minecraft 1.4.7's Material (obf agi): the materials of the vanilla blocks kept here,
// plus the mod's MACHINE and PIPE.
package unnamed;

public class agi
{
    public static final agi a = new agi(false, true);   // air
    public static final agi b = new agi(true, false);   // grass
    public static final agi c = new agi(true, false);   // ground
    public static final agi d = new agi(true, false);   // wood
    public static final agi rock = new agi(true, false);
    public static final agi f = new agi(true, false);   // iron
    public static final agi h = new agi(false, true);   // water
    public static final agi i = new agi(false, true);   // lava
    public static final agi k = new agi(false, false);  // plants
    public static final agi p = new agi(true, false);   // sand
    public static final agi q = new agi(false, false);  // circuits
    public static final agi r = new agi(true, false);   // glass
    public static final agi w = new agi(false, true);   // snow (the thin layer)
    public static final agi z = new agi(true, false);   // clay
    public static final agi F = new agi(true, false);   // piston
    /** Not vanilla (the mod's machine block): solid like iron. */
    public static final agi MACHINE = new agi(true, false);
    /** Not vanilla (the mod's steam pipe): solid like iron. */
    public static final agi PIPE = new agi(true, false);

    private final boolean solid;
    private final boolean replaceable;

    public agi(boolean solid, boolean replaceable)
    {
        this.solid = solid;
        this.replaceable = replaceable;
    }

    /** isSolid() */
    public boolean a()
    {
        return solid;
    }

    /** blocksMovement() */
    public boolean c()
    {
        return solid;
    }

    /** Stand-in (isReplaceable): a block of this material gives way to a placed block. */
    public boolean isReplaceable()
    {
        return replaceable;
    }
}
