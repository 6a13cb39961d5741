// Stand-in for Minecraft 1.4.7's Vec3 (obf aoj).
package unnamed;

public class aoj
{
    /** xCoord, yCoord, zCoord */
    public double c;
    public double d;
    public double e;

    protected aoj(double x, double y, double z)
    {
        this.c = x;
        this.d = y;
        this.e = z;
    }

    /** createVectorHelper(x, y, z) */
    public static aoj a(double x, double y, double z)
    {
        return new aoj(x, y, z);
    }

    /** addVector(dx, dy, dz): a new vector */
    public aoj c(double dx, double dy, double dz)
    {
        return new aoj(c + dx, d + dy, e + dz);
    }

    /** distanceTo(other) */
    public double d(aoj other)
    {
        double dx = other.c - c;
        double dy = other.d - d;
        double dz = other.e - e;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }
}
