// Stand-in for Minecraft 1.4.7's EntityRainFX (obf bad): a small water drop that jumps up a little
// and falls by its gravity.
package unnamed;

public class bad extends azq
{
    public bad(yc world, double x, double y, double z)
    {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        this.w *= 0.3D;
        this.x = Math.random() * 0.2D + 0.1D;
        this.y *= 0.3D;
        this.h = this.i = this.j = 1.0F;
        i(19 + rand.nextInt(4));
        this.width = 0.01F;
        this.height = 0.01F;
        this.g = 0.06F;
        this.e = (int) (8.0D / (Math.random() * 0.8D + 0.2D));
    }
}
