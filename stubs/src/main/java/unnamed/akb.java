// Stand-in for Minecraft 1.4.7's BlockContainer (obf akb): a block that has a tile entity.
package unnamed;

public abstract class akb extends amq
{
    protected akb(int id, agi material)
    {
        super(id, material);
    }

    /** createNewTileEntity(world) */
    public abstract any a(yc world);
}
