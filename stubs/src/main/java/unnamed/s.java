// Stand-in for Minecraft 1.4.7's ChunkCoordinates (obf s): a block position.
package unnamed;

public class s
{
    public s(int x, int y, int z)
    {
    }
}
