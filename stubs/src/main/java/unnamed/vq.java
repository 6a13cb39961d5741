// Stand-in for Minecraft 1.4.7's ItemBlock (obf vq): the item form of a block; using it on a block
// places the block.
package unnamed;

public class vq extends up
{
    private final int blockID;

    public vq(int id)
    {
        super(id);
        this.blockID = id + 256;
    }

    /** The block metadata placed for a stack damage value. */
    public int getMetadata(int damage)
    {
        return 0;
    }

    public String d(ur stack)
    {
        return amq.p[blockID].getUnlocalizedName();
    }

    /** onItemUse: places the block next to the clicked face (in the clicked place if it gives way). */
    public boolean a(ur stack, qx player, yc world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
        int there = world.a(x, y, z);
        if (there == amq.snow.cm)
        {
            side = 1;
        }
        else if (there != 0 && !amq.p[there].cB.isReplaceable())
        {
            if (side == 0) --y;
            if (side == 1) ++y;
            if (side == 2) --z;
            if (side == 3) ++z;
            if (side == 4) --x;
            if (side == 5) ++x;
        }
        if (stack.a == 0 || !player.a(x, y, z, side, stack) || y < 0 || y >= 256)
            return false;
        amq block = amq.p[blockID];
        if (!block.b(world, x, y, z))
            return false;
        int meta = block.a(world, x, y, z, side, hitX, hitY, hitZ, getMetadata(stack.j()));
        if (placeBlockAt(stack, player, world, x, y, z, side, hitX, hitY, hitZ, meta))
        {
            world.a(x + 0.5D, y + 0.5D, z + 0.5D, block.cz.e(), (block.cz.c() + 1.0F) / 2.0F, block.cz.d() * 0.8F);
            --stack.a;
        }
        return true;
    }

    /** Forge: sets the block and tells it who placed it. */
    public boolean placeBlockAt(ur stack, qx player, yc world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta)
    {
        if (!world.d(x, y, z, blockID, meta))
            return false;
        if (world.a(x, y, z) == blockID)
            amq.p[blockID].onBlockPlacedBy(world, x, y, z, player);
        return true;
    }
}
