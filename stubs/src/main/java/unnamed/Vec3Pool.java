// Stand-in for Minecraft 1.4.7's Vec3Pool (reached as yc.S()): hands out vectors (new ones here).
package unnamed;

public class Vec3Pool
{
    /** getVecFromPool(x, y, z) */
    public aoj a(double x, double y, double z)
    {
        return aoj.a(x, y, z);
    }
}
