// Stand-in for Minecraft 1.4.7's IBlockAccess (obf ym): read access to blocks, implemented by the world yc.
package unnamed;

public interface ym
{
    /** getBlockMetadata(x, y, z) */
    int h(int x, int y, int z);

    /** getBlockTileEntity(x, y, z) */
    any q(int x, int y, int z);
}
