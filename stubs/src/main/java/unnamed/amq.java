// Stand-in for Minecraft 1.4.7's Block (obf amq), with the Forge-patched hooks the mod uses and the
// vanilla blocks the mod names (with their vanilla ids, hardness and drops).
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraftforge.common.ForgeDirection;

public class amq
{
    /** blocksList, indexed by block id */
    public static final amq[] p = new amq[4096];

    public static final StepSound soundStoneFootstep = new StepSound("stone", 1.0F, 1.0F);
    /** the wood step sound */
    public static final StepSound e = new StepSound("wood", 1.0F, 1.0F);

    public static final amq STONE_BLOCK;   // cobblestone (4 rocks make one)
    public static final amq WOOD_BLOCK;    // wood log
    public static final amq waterMoving;
    /** still water */
    public static final amq E;
    /** lavaStill */
    public static final amq G;
    /** oreGold, oreIron */
    public static final amq J;
    public static final amq K;
    public static final amq GLASS_BLOCK;
    public static final amq DETECTOR_BLOCK; // detector rail
    public static final amq PISTON_BLOCK;
    public static final amq IRON_BLOCK;
    public static final amq SERVO_BASE;    // crafting table (not vanilla: the servo table's base)
    public static final amq tilledField;
    public static final amq FURNACE_BLOCK;
    public static final amq LEVER;
    public static final amq snow;
    /** blockClay */
    public static final amq aZ;
    /** fenceIron (iron bars) */
    public static final amq bs;
    /** Not vanilla (no gear block in 1.4.7): the glass block, the window of the clock and the container. */
    public static final amq GEAR_BLOCK;

    static
    {
        new amq(1, agi.rock).c(1.5F).drops(4, 1);                   // stone drops cobblestone
        new amq(2, agi.b).c(0.6F).drops(3, 1);                      // grass drops dirt
        new amq(3, agi.c).c(0.5F);                                  // dirt
        STONE_BLOCK = new amq(4, agi.rock).c(2.0F);                 // cobblestone
        new amq(5, agi.d).c(2.0F).a(e);                             // planks
        waterMoving = new BlockFluid(8, agi.h);
        E = new BlockStationary(9, agi.h);
        new BlockFluid(10, agi.i);                                  // lava, flowing
        G = new BlockStationary(11, agi.i);
        new amq(12, agi.p).c(0.5F);                                 // sand
        new amq(13, agi.p).c(0.6F);                                 // gravel
        J = new amq(14, agi.rock).c(3.0F);                          // gold ore
        K = new amq(15, agi.rock).c(3.0F);                          // iron ore
        new amq(16, agi.rock).c(3.0F).drops(263, 1);                // coal ore drops coal
        WOOD_BLOCK = new amq(17, agi.d).c(2.0F).a(e);
        GEAR_BLOCK = GLASS_BLOCK = new amq(20, agi.r).c(0.3F).notNormal(true).drops(0, 0);
        DETECTOR_BLOCK = new amq(28, agi.q).c(0.7F).notNormal(false);
        PISTON_BLOCK = new amq(33, agi.F).c(0.5F).notNormal(true);
        IRON_BLOCK = new amq(42, agi.f).c(5.0F);
        SERVO_BASE = new amq(58, agi.d).c(2.5F).a(e);
        new BlockCrops(59);                                         // wheat
        tilledField = new amq(60, agi.c).c(0.6F).notNormal(true).drops(3, 1);
        FURNACE_BLOCK = new amq(61, agi.rock).c(3.5F);
        LEVER = new amq(69, agi.q)
        {
            /** A lever gives power while it is switched on (metadata bit 8). */
            public boolean b(ym world, int x, int y, int z, int side)
            {
                return (world.h(x, y, z) & 8) != 0;
            }
        }.c(0.5F).notNormal(false);
        snow = new amq(78, agi.w).c(0.1F).notNormal(false).drops(0, 0);
        aZ = new amq(82, agi.z).c(0.6F).drops(337, 4);              // drops 4 clay balls
        bs = new amq(101, agi.f).c(5.0F).notNormal(true);
    }

    /** blockID */
    public final int cm;
    /** blockMaterial */
    public final agi cB;
    /** blockIndexInTexture */
    public int cl;
    /** stepSound */
    public StepSound cz = soundStoneFootstep;

    public double minX, minY, minZ, maxX, maxY, maxZ;
    public float blockHardness;
    public float blockResistance;
    public tj displayOnCreativeTab;
    private String unlocalizedName;
    /** Stand-in: what the block drops by default (itself, once). */
    private int dropId;
    private int dropCount = 1;
    private boolean opaque = true;
    private boolean normal = true;
    private boolean collides = true;

    public amq(int id, agi material)
    {
        this.cm = id;
        this.cB = material;
        this.dropId = id;
        p[id] = this;
        a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    private amq drops(int id, int count)
    {
        this.dropId = id;
        this.dropCount = count;
        return this;
    }

    /** Not a full opaque cube; without collision unless solid (glass, piston, bars, farmland). */
    amq notNormal(boolean solid)
    {
        this.opaque = false;
        this.normal = false;
        this.collides = solid;
        return this;
    }

    /** setStepSound(sound) */
    public amq a(StepSound sound)
    {
        this.cz = sound;
        return this;
    }

    /** setBlockBounds(minX, minY, minZ, maxX, maxY, maxZ) */
    public void a(float x1, float y1, float z1, float x2, float y2, float z2)
    {
        minX = x1;
        minY = y1;
        minZ = z1;
        maxX = x2;
        maxY = y2;
        maxZ = z2;
    }

    /** getBlockTextureFromSide(side) */
    public int a(int side)
    {
        return cl;
    }

    /** the texture of a side at a metadata (side, meta) */
    public int a(int side, int meta)
    {
        return a(side);
    }

    public int getBlockTexture(ym world, int x, int y, int z, int side)
    {
        return a(side, world.h(x, y, z));
    }

    /** setCreativeTab(tab) */
    public amq a(tj tab)
    {
        this.displayOnCreativeTab = tab;
        return this;
    }

    /** setHardness(h) */
    public amq c(float hardness)
    {
        this.blockHardness = hardness;
        if (blockResistance < hardness * 5.0F)
            blockResistance = hardness * 5.0F;
        return this;
    }

    /** getBlockHardness(world, x, y, z) */
    public float m(yc world, int x, int y, int z)
    {
        return blockHardness;
    }

    public float getExplosionResistance(lq entity, yc world, int x, int y, int z, double explosionX, double explosionY, double explosionZ)
    {
        return blockResistance / 5.0F;
    }

    public amq setUnlocalizedName(String name)
    {
        this.unlocalizedName = name;
        return this;
    }

    public String getUnlocalizedName()
    {
        return "tile." + unlocalizedName;
    }

    /** Vanilla's initialisation hook after construction; nothing to do for a plain block. */
    protected void initBlock()
    {
    }

    /** renderAsNormalBlock() */
    public boolean b()
    {
        return normal;
    }

    /** isOpaqueCube() */
    public boolean c()
    {
        return opaque;
    }

    /** getRenderType(): 0 = the standard cube */
    public int d()
    {
        return 0;
    }

    public String getTextureFile()
    {
        return "/terrain.png";
    }

    /** setBlockBoundsForItemRender(): a plain block keeps its full-cube bounds. */
    public void f()
    {
        a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    public void setBlockBoundsBasedOnState(ym world, int x, int y, int z)
    {
    }

    /** getCollisionBoundingBoxFromPool(world, x, y, z): the bounds at the position, null without collision */
    public aoe e(yc world, int x, int y, int z)
    {
        if (!collides)
            return null;
        return aoe.a(x + minX, y + minY, z + minZ, x + maxX, y + maxY, z + maxZ);
    }

    /** getBlocksMovement(world, x, y, z) */
    public boolean c(ym world, int x, int y, int z)
    {
        return !cB.c();
    }

    /** canPlaceBlockAt(world, x, y, z): the place is empty or replaceable */
    public boolean b(yc world, int x, int y, int z)
    {
        amq there = p[world.a(x, y, z)];
        return there == null || there.cB.isReplaceable();
    }

    /** onBlockPlaced(world, x, y, z, side, hitX, hitY, hitZ, meta): the metadata to store */
    public int a(yc world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta)
    {
        return meta;
    }

    /** Called after a player (or entity) placed this block; a plain block does nothing. */
    public void onBlockPlacedBy(yc world, int x, int y, int z, md entity)
    {
    }

    /** onBlockActivated(world, x, y, z, player, side, hitX, hitY, hitZ): false = not handled */
    public boolean a(yc world, int x, int y, int z, qx player, int side, float hitX, float hitY, float hitZ)
    {
        return false;
    }

    /** onNeighborBlockChange(world, x, y, z, neighborId): a plain block does not react */
    public void a(yc world, int x, int y, int z, int neighborId)
    {
    }

    /** breakBlock(world, x, y, z, id, meta): removes the block's tile entity */
    public void a(yc world, int x, int y, int z, int id, int meta)
    {
        if (hasTileEntity(meta))
            world.removeBlockTileEntity(x, y, z);
    }

    /** A random tick (crops grow etc.); a plain block does nothing. */
    public void updateTick(yc world, int x, int y, int z, Random rand)
    {
    }

    /** isProvidingWeakPower(world, x, y, z, side) */
    public boolean b(ym world, int x, int y, int z, int side)
    {
        return false;
    }

    /** isProvidingStrongPower(world, x, y, z, side) */
    public boolean c(ym world, int x, int y, int z, int side)
    {
        return false;
    }

    public boolean hasTileEntity(int meta)
    {
        return this instanceof akb;
    }

    public any createTileEntity(yc world, int meta)
    {
        return this instanceof akb ? ((akb) this).a(world) : null;
    }

    public boolean isBlockNormalCube(yc world, int x, int y, int z)
    {
        return cB.a() && b() && c();
    }

    public boolean isBlockSolidOnSide(yc world, int x, int y, int z, ForgeDirection side)
    {
        return isBlockNormalCube(world, x, y, z);
    }

    public int idDropped(int meta, Random rand, int fortune)
    {
        return dropId;
    }

    public int quantityDropped(Random rand)
    {
        return dropCount;
    }

    public int damageDropped(int meta)
    {
        return 0;
    }

    public ArrayList getBlockDropped(yc world, int x, int y, int z, int metadata, int fortune)
    {
        ArrayList<ur> ret = new ArrayList<ur>();
        int count = quantityDropped(world.t);
        for (int i = 0; i < count; i++)
        {
            int id = idDropped(metadata, world.t, fortune);
            if (id > 0)
                ret.add(new ur(id, 1, damageDropped(metadata)));
        }
        return ret;
    }

    /** dropBlockAsItem(world, x, y, z, meta, fortune): spawns the drops as item entities (server only) */
    public void c(yc world, int x, int y, int z, int meta, int fortune)
    {
        if (world.I)
            return;
        for (Object o : getBlockDropped(world, x, y, z, meta, fortune))
        {
            float f = 0.7F;
            double dx = world.t.nextFloat() * f + (1.0F - f) * 0.5D;
            double dy = world.t.nextFloat() * f + (1.0F - f) * 0.5D;
            double dz = world.t.nextFloat() * f + (1.0F - f) * 0.5D;
            px item = new px(world, x + dx, y + dy, z + dz, (ur) o);
            item.b = 10;
            world.d(item);
        }
    }

    /** Forge: a player broke the block; true when the block was removed. */
    public boolean removeBlockByPlayer(yc world, qx player, int x, int y, int z)
    {
        return world.e(x, y, z, 0);
    }

    /** Forge: the stack a middle click picks. */
    public ur getPickBlock(aoh target, yc world, int x, int y, int z)
    {
        if (up.e[cm] == null)
            return null;
        return new ur(cm, 1, damageDropped(world.h(x, y, z)));
    }

    public void getSubBlocks(int id, tj tab, List list)
    {
        list.add(new ur(id, 1, 0));
    }

    /** collisionRayTrace(world, x, y, z, start, end): the hit on the block's bounds nearest to start, or null */
    public aoh a(yc world, int x, int y, int z, aoj start, aoj end)
    {
        setBlockBoundsBasedOnState(world, x, y, z);
        aoj s = start.c(-x, -y, -z);
        aoj t = end.c(-x, -y, -z);
        aoj[] hits = new aoj[] {
            onPlane(s, t, 1, minY), onPlane(s, t, 1, maxY),
            onPlane(s, t, 2, minZ), onPlane(s, t, 2, maxZ),
            onPlane(s, t, 0, minX), onPlane(s, t, 0, maxX) };
        int best = -1;
        for (int side = 0; side < 6; side++)
        {
            if (hits[side] != null && (best < 0 || hits[side].d(s) < hits[best].d(s)))
                best = side;
        }
        if (best < 0)
            return null;
        return new aoh(x, y, z, best, hits[best].c(x, y, z));
    }

    /**
     * The point where the segment s..t crosses the plane axis = value (0 = x, 1 = y, 2 = z), if it
     * lies within the bounds on the two other axes.
     */
    private aoj onPlane(aoj s, aoj t, int axis, double value)
    {
        double from = axis == 0 ? s.c : axis == 1 ? s.d : s.e;
        double to = axis == 0 ? t.c : axis == 1 ? t.d : t.e;
        double delta = to - from;
        if (delta * delta < 1.0E-7D)
            return null;
        double f = (value - from) / delta;
        if (f < 0.0D || f > 1.0D)
            return null;
        aoj v = aoj.a(s.c + (t.c - s.c) * f, s.d + (t.d - s.d) * f, s.e + (t.e - s.e) * f);
        boolean inX = axis == 0 || (v.c >= minX && v.c <= maxX);
        boolean inY = axis == 1 || (v.d >= minY && v.d <= maxY);
        boolean inZ = axis == 2 || (v.e >= minZ && v.e <= maxZ);
        return inX && inY && inZ ? v : null;
    }
}
