// Stand-in for Minecraft 1.4.7's ChunkCoordinates (obf s): a block position.
package unnamed;

public class s
{
    public int a;
    public int b;
    public int c;

    public s(int x, int y, int z)
    {
        this.a = x;
        this.b = y;
        this.c = z;
    }
}
