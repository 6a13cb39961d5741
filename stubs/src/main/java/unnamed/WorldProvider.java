// Stand-in for Minecraft 1.4.7's WorldProvider (reached as yc.u): the overworld.
package unnamed;

public class WorldProvider
{
    /** isHellWorld: water evaporates when true. */
    public boolean isHellWorld = false;

    /** isSurfaceWorld() */
    public boolean d()
    {
        return !isHellWorld;
    }
}
