// Stand-in for Minecraft 1.4.7's World (obf yc): keeps block ids, metadata, tile entities, entities
// and players in maps, runs the block hooks on changes, and ticks everything in tickAll().
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraftforge.common.ForgeDirection;

public class yc implements ym
{
    /** isRemote: true on the client */
    public final boolean I;
    /** playerEntities */
    public List h = new ArrayList();
    /** loadedEntityList */
    public List e = new ArrayList();
    /** rand */
    public Random t = new Random();
    /** provider */
    public WorldProvider u = new WorldProvider();
    private final WorldInfo worldInfo = new WorldInfo();
    private final Vec3Pool vecPool = new Vec3Pool();
    /** Stand-in: when set (on the server world), every block id/metadata change is also made there. */
    public yc clientMirror;

    private final Map<Long, Integer> ids = new HashMap<Long, Integer>();
    private final Map<Long, Integer> metas = new HashMap<Long, Integer>();
    private final Map<Long, any> tiles = new HashMap<Long, any>();
    private long time;

    public yc(boolean remote)
    {
        this.I = remote;
    }

    private static long key(int x, int y, int z)
    {
        return ((long) (x & 0x3FFFFFF) << 38) | ((long) (z & 0x3FFFFFF) << 12) | (y & 0xFFF);
    }

    /** getBlockId(x, y, z); 0 = air */
    public int a(int x, int y, int z)
    {
        Integer id = ids.get(key(x, y, z));
        return id == null ? 0 : id.intValue();
    }

    /** getBlockMetadata(x, y, z) */
    public int h(int x, int y, int z)
    {
        Integer meta = metas.get(key(x, y, z));
        return meta == null ? 0 : meta.intValue();
    }

    /** getBlockTileEntity(x, y, z) */
    public any q(int x, int y, int z)
    {
        return tiles.get(key(x, y, z));
    }

    /** getBlockMaterial(x, y, z) */
    public agi g(int x, int y, int z)
    {
        int id = a(x, y, z);
        return id == 0 ? agi.a : amq.p[id].cB;
    }

    public boolean isAirBlock(int x, int y, int z)
    {
        return a(x, y, z) == 0;
    }

    /**
     * Sets id and metadata (setBlockAndMetadata). The old block's breakBlock runs (server) or its
     * tile entity goes (client); on the server the new block's tile entity is created. False when
     * nothing changed or y is outside 0..255.
     */
    private boolean set(int x, int y, int z, int id, int meta)
    {
        if (y < 0 || y >= 256)
            return false;
        int oldId = a(x, y, z);
        int oldMeta = h(x, y, z);
        if (oldId == id && oldMeta == meta)
            return false;
        long k = key(x, y, z);
        if (id == 0)
        {
            ids.remove(k);
            metas.remove(k);
        }
        else
        {
            ids.put(k, id);
            metas.put(k, meta);
        }
        if (clientMirror != null)
            clientMirror.set(x, y, z, id, meta);
        amq old = amq.p[oldId];
        if (old != null)
        {
            if (!I)
                old.a(this, x, y, z, oldId, oldMeta);
            else if (old.hasTileEntity(oldMeta))
                removeBlockTileEntity(x, y, z);
        }
        amq block = amq.p[id];
        if (block != null && block.hasTileEntity(meta) && q(x, y, z) == null)
        {
            any tile = block.createTileEntity(this, meta);
            if (tile != null)
                setBlockTileEntity(x, y, z, tile);
        }
        return true;
    }

    /** setBlockAndMetadataWithNotify(x, y, z, id, meta) */
    public boolean d(int x, int y, int z, int id, int meta)
    {
        if (!set(x, y, z, id, meta))
            return false;
        h(x, y, z, id);
        return true;
    }

    /** setBlockWithNotify(x, y, z, id): metadata 0 */
    public boolean e(int x, int y, int z, int id)
    {
        return d(x, y, z, id, 0);
    }

    /** Sets only the metadata, without telling anyone. */
    public boolean setBlockMetadata(int x, int y, int z, int meta)
    {
        int id = a(x, y, z);
        if (id == 0 || h(x, y, z) == meta)
            return false;
        metas.put(key(x, y, z), meta);
        if (clientMirror != null)
            clientMirror.setBlockMetadata(x, y, z, meta);
        return true;
    }

    /** Sets only the metadata and notifies the neighbours. */
    public void setBlockMetadataWithNotify(int x, int y, int z, int meta)
    {
        if (setBlockMetadata(x, y, z, meta))
            h(x, y, z, a(x, y, z));
    }

    public void setBlockTileEntity(int x, int y, int z, any tile)
    {
        tile.k = this;
        tile.l = x;
        tile.m = y;
        tile.n = z;
        tile.validate();
        any old = tiles.put(key(x, y, z), tile);
        if (old != null && old != tile)
            old.invalidate();
    }

    public void removeBlockTileEntity(int x, int y, int z)
    {
        any old = tiles.remove(key(x, y, z));
        if (old != null)
            old.invalidate();
    }

    /** notifyBlockChange(x, y, z, id) */
    public void f(int x, int y, int z, int id)
    {
        h(x, y, z, id);
    }

    /** notifyBlocksOfNeighborChange(x, y, z, id): the six neighbours' onNeighborBlockChange (server only) */
    public void h(int x, int y, int z, int id)
    {
        if (I)
            return;
        neighbourChanged(x - 1, y, z, id);
        neighbourChanged(x + 1, y, z, id);
        neighbourChanged(x, y - 1, z, id);
        neighbourChanged(x, y + 1, z, id);
        neighbourChanged(x, y, z - 1, id);
        neighbourChanged(x, y, z + 1, id);
    }

    private void neighbourChanged(int x, int y, int z, int id)
    {
        amq block = amq.p[a(x, y, z)];
        if (block != null)
            block.a(this, x, y, z, id);
    }

    /** markBlockForUpdate(x, y, z): vanilla re-sends the block; clientMirror already holds every change. */
    public void i(int x, int y, int z)
    {
    }

    /** markBlockRangeForRenderUpdate: nothing is drawn here. */
    public void e(int x1, int y1, int z1, int x2, int y2, int z2)
    {
    }

    /** isBlockIndirectlyGettingPowered(x, y, z): a neighbour gives power towards this block */
    public boolean B(int x, int y, int z)
    {
        return powers(x, y - 1, z, 0) || powers(x, y + 1, z, 1) || powers(x, y, z - 1, 2)
                || powers(x, y, z + 1, 3) || powers(x - 1, y, z, 4) || powers(x + 1, y, z, 5);
    }

    /** A normal cube passes on strong power it gets; other blocks give their own weak power. */
    private boolean powers(int x, int y, int z, int side)
    {
        amq block = amq.p[a(x, y, z)];
        if (block == null)
            return false;
        if (block.isBlockNormalCube(this, x, y, z))
        {
            return strong(x, y - 1, z, 0) || strong(x, y + 1, z, 1) || strong(x, y, z - 1, 2)
                    || strong(x, y, z + 1, 3) || strong(x - 1, y, z, 4) || strong(x + 1, y, z, 5);
        }
        return block.b(this, x, y, z, side);
    }

    private boolean strong(int x, int y, int z, int side)
    {
        amq block = amq.p[a(x, y, z)];
        return block != null && block.c(this, x, y, z, side);
    }

    /** Forge: the face side of the block at x, y, z is solid. */
    public boolean isBlockSolidOnSide(int x, int y, int z, ForgeDirection side)
    {
        return isBlockSolidOnSide(x, y, z, side, false);
    }

    /** Forge: as above; def outside the world. */
    public boolean isBlockSolidOnSide(int x, int y, int z, ForgeDirection side, boolean def)
    {
        if (y < 0 || y >= 256)
            return def;
        amq block = amq.p[a(x, y, z)];
        return block != null && block.isBlockSolidOnSide(this, x, y, z, side);
    }

    /** spawnEntityInWorld(entity) */
    public boolean d(lq entity)
    {
        entity.p = this;
        e.add(entity);
        if (entity instanceof qx)
            h.add(entity);
        return true;
    }

    /** getEntitiesWithinAABB(type, box) */
    public List a(Class type, aoe box)
    {
        List result = new ArrayList();
        for (Object o : e)
        {
            lq entity = (lq) o;
            if (type.isInstance(entity) && !entity.isDead && entity.getBoundingBox().intersectsWith(box))
                result.add(entity);
        }
        return result;
    }

    /** spawnParticle(name, x, y, z, vx, vy, vz): particles are not drawn here. */
    public void a(String name, double x, double y, double z, double vx, double vy, double vz)
    {
    }

    /** playSoundEffect(x, y, z, name, volume, pitch): sounds are not played here. */
    public void a(double x, double y, double z, String name, float volume, float pitch)
    {
    }

    /** Sounds are not played here. */
    public void playSoundAtEntity(lq entity, String name, float volume, float pitch)
    {
    }

    /** A player may mine anywhere (no spawn protection here). */
    public boolean canMineBlock(qx player, int x, int y, int z)
    {
        return true;
    }

    /** getTotalWorldTime() */
    public long G()
    {
        return time;
    }

    /** getWorldInfo() */
    public WorldInfo K()
    {
        return worldInfo;
    }

    /** getWorldVec3Pool() */
    public Vec3Pool S()
    {
        return vecPool;
    }

    /**
     * Stand-in (rayTraceBlocks): the first block hit along start..end, walking block by block and
     * asking each block's collisionRayTrace; liquids count only as source blocks and only when
     * liquids is true.
     */
    public aoh rayTraceBlocks(aoj start, aoj end, boolean liquids)
    {
        int x = ke.c(start.c);
        int y = ke.c(start.d);
        int z = ke.c(start.e);
        int endX = ke.c(end.c);
        int endY = ke.c(end.d);
        int endZ = ke.c(end.e);
        double dx = end.c - start.c;
        double dy = end.d - start.d;
        double dz = end.e - start.e;
        int stepX = dx > 0 ? 1 : -1;
        int stepY = dy > 0 ? 1 : -1;
        int stepZ = dz > 0 ? 1 : -1;
        double nextX = dx == 0 ? Double.MAX_VALUE : ((stepX > 0 ? x + 1 : x) - start.c) / dx;
        double nextY = dy == 0 ? Double.MAX_VALUE : ((stepY > 0 ? y + 1 : y) - start.d) / dy;
        double nextZ = dz == 0 ? Double.MAX_VALUE : ((stepZ > 0 ? z + 1 : z) - start.e) / dz;
        double deltaX = dx == 0 ? Double.MAX_VALUE : stepX / dx;
        double deltaY = dy == 0 ? Double.MAX_VALUE : stepY / dy;
        double deltaZ = dz == 0 ? Double.MAX_VALUE : stepZ / dz;
        for (int steps = 0; steps < 200; steps++)
        {
            amq block = amq.p[a(x, y, z)];
            if (block != null && (!(block instanceof BlockFluid) || (liquids && h(x, y, z) == 0)))
            {
                aoh hit = block.a(this, x, y, z, start, end);
                if (hit != null)
                    return hit;
            }
            if (x == endX && y == endY && z == endZ)
                return null;
            if (nextX <= nextY && nextX <= nextZ)
            {
                x += stepX;
                nextX += deltaX;
            }
            else if (nextY <= nextZ)
            {
                y += stepY;
                nextY += deltaY;
            }
            else
            {
                z += stepZ;
                nextZ += deltaZ;
            }
        }
        return null;
    }

    /**
     * Stand-in: one world tick: the time advances, every tile entity's updateEntity and every
     * entity's onUpdate run, and dead entities leave the world.
     */
    public void tickAll()
    {
        time++;
        for (any tile : new ArrayList<any>(tiles.values()))
        {
            if (!tile.isInvalid())
                tile.g();
        }
        for (Object o : new ArrayList(e))
        {
            lq entity = (lq) o;
            if (!entity.isDead)
                entity.j_();
        }
        for (int i = e.size() - 1; i >= 0; i--)
        {
            lq entity = (lq) e.get(i);
            if (entity.isDead)
            {
                e.remove(i);
                h.remove(entity);
            }
        }
    }
}
