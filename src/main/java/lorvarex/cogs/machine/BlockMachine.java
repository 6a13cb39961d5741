/*
 * Routes every block callback for the machine block to a TileEntityMachine: the one standing at
 * the place when there is one, otherwise a prototype created lazily for the metadata value.
 * createTileEntity builds a machine by reflection from the MachineTypes entry for the metadata and
 * calls initMachine with it, and the prototypes are filled the same way. Shape, solidity,
 * hardness, textures, drops and the pick-block item all come from that machine. A new type
 * therefore only needs its tile entity to answer these questions.
 */
package lorvarex.cogs.machine;

import lorvarex.cogs.util.ItemLoader;
import lorvarex.cogs.util.ResourceConstants;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeDirection;

import unnamed.agi;
import unnamed.akb;
import unnamed.any;
import unnamed.aoe;
import unnamed.aoh;
import unnamed.md;
import unnamed.qx;
import unnamed.tj;
import unnamed.ur;
import unnamed.yc;
import unnamed.ym;

/**
 * The one block of every machine. Its metadata is the MachineTypes ordinal, and the machine's
 * tile entity decides placement, activation, breaking, drops, hardness, shape and textures.
 */
public class BlockMachine extends akb
{
    /** One tile of each type, for questions asked without a tile in the world. */
    private TileEntityMachine[] prototypes = new TileEntityMachine[MachineConstants.MachineTypes.values().length];

    public BlockMachine(int id, agi material)
    {
        super(id, material);
    }

    public BlockMachine initialize()
    {
        a(ItemLoader.cogsTab);
        c(3.5F);
        setUnlocalizedName("blockMachine");
        return this;
    }

    /**
     * Builds the prototype for a metadata on first request and keeps it for later calls. It is
     * made with a null world, so it only serves questions that need no place. A metadata outside
     * the MachineTypes range fails on the array index.
     */
    private TileEntityMachine getPrototype(int metadata)
    {
        if (prototypes[metadata] == null)
        {
            prototypes[metadata] = createTileEntity(null, metadata);
        }
        return prototypes[metadata];
    }

    /**
     * The machine at that place, or the prototype of the block's type when there is none.
     */
    private TileEntityMachine getMachine(ym world, int x, int y, int z)
    {
        any te = world.q(x, y, z);
        if (te instanceof TileEntityMachine)
        {
            return (TileEntityMachine) te;
        }
        return getPrototype(world.h(x, y, z));
    }

    public any a(yc world)
    {
        return new TileEntityMachine();
    }

    /**
     * Reflection needs each instance class to have a reachable no-argument constructor. Any
     * failure of newInstance or initMachine is wrapped in a RuntimeException instead of being
     * returned or ignored.
     */
    public TileEntityMachine createTileEntity(yc world, int metadata)
    {
        try
        {
            return MachineConstants.MachineTypes.values()[metadata].getInstanceClass().newInstance().initMachine(metadata);
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public void onBlockPlacedBy(yc world, int x, int y, int z, md entityLiving)
    {
        // The tile becomes the type of the metadata first, if it is not already.
        getMachine(world, x, y, z).initMachine(world.h(x, y, z)).onBlockPlacedBy(world, x, y, z, entityLiving);
    }

    public boolean a(yc world, int x, int y, int z, qx player, int side, float hitX, float hitY, float hitZ)
    {
        return getMachine(world, x, y, z).onActivated(player, side, hitX, hitY, hitZ);
    }

    /**
     * The machine drops its contents here; the machine item itself comes from getBlockDropped.
     */
    @Override
    public void a(yc world, int x, int y, int z, int blockId, int metadata)
    {
        any te = world.q(x, y, z);
        if (te instanceof TileEntityMachine)
        {
            ((TileEntityMachine) te).onBreak();
        }
        // onBreak runs before the superclass call, so the contents are dropped from the tile as it
        // stood.
        super.a(world, x, y, z, blockId, metadata);
    }

    @Override
    public ArrayList getBlockDropped(yc world, int x, int y, int z, int metadata, int fortune)
    {
        any te = world.q(x, y, z);
        if (te instanceof TileEntityMachine)
        {
            return ((TileEntityMachine) te).getBlockDropped();
        }
        // When no machine tile stands there, the prototype for the metadata supplies the drops.
        return getPrototype(metadata).getBlockDropped();
    }

    public ur getPickBlock(aoh target, yc world, int x, int y, int z)
    {
        // The pick-block item is the first drop for the place's metadata, so each machine's drop
        // list must hold at least one stack; an empty list throws.
        return (ur) getBlockDropped(world, x, y, z, world.h(x, y, z), 0).get(0);
    }

    public boolean isBlockSolidOnSide(yc world, int x, int y, int z, ForgeDirection side)
    {
        return getMachine(world, x, y, z).isSolidOnSide(side);
    }

    public boolean isBlockNormalCube(yc world, int x, int y, int z)
    {
        return getMachine(world, x, y, z).isNormalCube();
    }

    public float m(yc world, int x, int y, int z)
    {
        return getMachine(world, x, y, z).getHardness();
    }

    @Override
    public void setBlockBoundsBasedOnState(ym world, int x, int y, int z)
    {
        // getBounds yields six values in the order minX, minY, minZ, maxX, maxY, maxZ, as
        // MachineSaw builds them.
        double[] bounds = getMachine(world, x, y, z).getBounds();
        a((float) bounds[0], (float) bounds[1], (float) bounds[2], (float) bounds[3], (float) bounds[4], (float) bounds[5]);
    }

    @Override
    public aoe e(yc world, int x, int y, int z)
    {
        // The bounds are refreshed from the machine at this place before the superclass call,
        // because one block instance serves every machine and otherwise holds the last bounds set.
        setBlockBoundsBasedOnState(world, x, y, z);
        return super.e(world, x, y, z);
    }

    public int getBlockTexture(ym world, int x, int y, int z, int side)
    {
        // Inside the world the placed machine picks the texture per side; the metadata-only
        // variant below has no place, so the prototype of that type answers there.
        return getMachine(world, x, y, z).getBlockTextureFromSide(side);
    }

    @Override
    public int a(int side, int metadata)
    {
        return getPrototype(metadata).getBlockTextureFromSide(side);
    }

    @Override
    public String getTextureFile()
    {
        return ResourceConstants.IMG_BLOCKS;
    }

    public boolean c()
    {
        return false;
    }

    public boolean b()
    {
        return false;
    }

    /**
     * Every type has an item except the pendulum top, which comes with the pendulum.
     */
    public void getSubBlocks(int id, tj tab, List list)
    {
        for (MachineConstants.MachineTypes type : MachineConstants.MachineTypes.values())
        {
            if (type != MachineConstants.MachineTypes.MACHINE_PENDULUM_TOP)
            {
                // The item damage is the ordinal, which ItemBlockMachine places as the metadata.
                list.add(new ur(this, 1, type.ordinal()));
            }
        }
    }
}
