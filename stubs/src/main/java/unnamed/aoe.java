// Stand-in for Minecraft 1.4.7's AxisAlignedBB (obf aoe).
package unnamed;

public class aoe
{
    /** minX, minY, minZ, maxX, maxY, maxZ */
    public double a;
    public double b;
    public double c;
    public double d;
    public double e;
    public double f;

    protected aoe(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
    {
        this.a = minX;
        this.b = minY;
        this.c = minZ;
        this.d = maxX;
        this.e = maxY;
        this.f = maxZ;
    }

    /** getBoundingBox(minX, minY, minZ, maxX, maxY, maxZ) */
    public static aoe a(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
    {
        return new aoe(minX, minY, minZ, maxX, maxY, maxZ);
    }

    /** Stand-in (intersectsWith): true when the two boxes overlap. */
    public boolean intersectsWith(aoe o)
    {
        return o.d > a && o.a < d && o.e > b && o.b < e && o.f > c && o.c < f;
    }
}
