package lorvarex.cogs.machine;

import lorvarex.cogs.gears.TileEntityGear;
import lorvarex.cogs.network.NetworkTile;
import lorvarex.cogs.util.ItemLoader;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import net.minecraftforge.common.ForgeDirection;

import unnamed.bq;
import unnamed.ke;
import unnamed.md;
import unnamed.qx;
import unnamed.ur;
import unnamed.yc;

/**
 * The tile entity of the machine block. Each MachineTypes value has its own subclass; the block
 * hands placement, activation, breaking, drops and shape to it. The packet starts with the type
 * and the facing, then the subclass' part (readPartialPacket).
 */
public class TileEntityMachine extends NetworkTile
{
    /** Side index 0..5 (ForgeDirection ordinal). */
    protected int facingDirection;

    private int machineType;

    /** Set once the gears already mounted on this machine have been linked to it. */
    private boolean gearsLinked;

    public int getFacingDirection()
    {
        return facingDirection;
    }

    public void setFacingDirection(int facingDirection)
    {
        if (facingDirection != this.facingDirection && k != null && !k.I)
        {
            setMarkedForResend(true);
        }
        this.facingDirection = facingDirection;
    }

    public int getMachineType()
    {
        return machineType;
    }

    /**
     * Turns this tile into the given type. When this is not already that type's class, a new tile
     * of that class takes this one's place (and facing) in the world, and the block metadata
     * becomes the type. Use the returned object.
     */
    public TileEntityMachine initMachine(int type)
    {
        Class machineClass = MachineConstants.MachineTypes.values()[type].getInstanceClass();
        if (getClass() == machineClass)
        {
            this.machineType = type;
            return this;
        }
        TileEntityMachine machine;
        try
        {
            machine = (TileEntityMachine) machineClass.newInstance();
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
        machine.machineType = type;
        machine.facingDirection = this.facingDirection;
        if (k != null)
        {
            k.setBlockTileEntity(l, m, n, machine);
            if (k.h(l, m, n) != type)
            {
                k.setBlockMetadataWithNotify(l, m, n, type);
            }
        }
        return machine;
    }

    /**
     * Faces the placer horizontally.
     */
    public void onBlockPlacedBy(yc world, int x, int y, int z, md entityLiving)
    {
        int[] sides = { 2, 5, 3, 4 };
        setFacingDirection(sides[ke.c(entityLiving.z * 4.0F / 360.0F + 0.5D) & 3]);
    }

    /**
     * False leaves the click to the held item (a cogwheel places its gear).
     */
    public boolean onActivated(qx player, int side, float hitX, float hitY, float hitZ)
    {
        return false;
    }

    /**
     * Called by the block whenever it is removed, while this tile is still there.
     */
    public void onBreak()
    {
    }

    public ArrayList getBlockDropped()
    {
        ArrayList result = new ArrayList();
        result.add(new ur(ItemLoader.blockMachine, 1, getMachineType()));
        return result;
    }

    public float getHardness()
    {
        return 3.5F;
    }

    public boolean isSolidOnSide(ForgeDirection side)
    {
        return true;
    }

    /**
     * {minX, minY, minZ, maxX, maxY, maxZ} within the block.
     */
    public double[] getBounds()
    {
        return new double[] { 0, 0, 0, 1, 1, 1 };
    }

    public boolean isNormalCube()
    {
        return true;
    }

    /**
     * Index in blocks.png; 255 is the blank tile of the machines drawn by their renderer.
     */
    public int getBlockTextureFromSide(int side)
    {
        return 255;
    }

    /**
     * A tile that is no longer the one in the world at its place (replaced by initMachine, or the
     * block is gone) stops being ticked.
     */
    public void manageDeletion()
    {
        if (k != null && k.q(l, m, n) != this)
        {
            invalidate();
        }
    }

    @Override
    public void g()
    {
        manageDeletion();
        super.g();
        if (!k.I)
        {
            if (!gearsLinked)
            {
                gearsLinked = true;
                linkGears();
            }
            if (isMarkedForResend())
            {
                sendPacket();
                setMarkedForResend(false);
            }
        }
    }

    /**
     * Links the gears already mounted on this machine's faces to it (turn provider or consumer),
     * as a gear mounted later does itself.
     */
    private void linkGears()
    {
        for (int side = 0; side < 6; side++)
        {
            ForgeDirection direction = ForgeDirection.getOrientation(side);
            int x = l + direction.offsetX;
            int y = m + direction.offsetY;
            int z = n + direction.offsetZ;
            if (k.a(x, y, z) == ItemLoader.blockCog.cm)
            {
                TileEntityGear teGear = (TileEntityGear) k.q(x, y, z);
                if (teGear != null && teGear.gears[side] != null && teGear.gears[side].getMechanism() != null)
                {
                    teGear.gears[side].checkLinks();
                    teGear.gears[side].getMechanism().recalculateSpeed(true);
                }
            }
        }
    }

    @Override
    public void a(bq nbtTagCompound)
    {
        super.a(nbtTagCompound);
        this.machineType = nbtTagCompound.c("MachineType");
        this.facingDirection = nbtTagCompound.c("Facing");
    }

    @Override
    public void b(bq nbtTagCompound)
    {
        super.b(nbtTagCompound);
        nbtTagCompound.a("MachineType", (byte) this.machineType);
        nbtTagCompound.a("Facing", (byte) this.facingDirection);
    }

    @Override
    public void writePacket(DataOutputStream dataStream) throws IOException
    {
        dataStream.writeByte(getMachineType());
        dataStream.writeByte(facingDirection);
    }

    /**
     * Reads the header; a client tile of another type is first turned into the sent type. The
     * rest of the stream belongs to readPartialPacket.
     */
    @Override
    public void readPacket(DataInputStream dataStream) throws IOException
    {
        int type = dataStream.readByte();
        int facing = dataStream.readByte();
        TileEntityMachine machine = initMachine(type);
        machine.facingDirection = facing;
        machine.readPartialPacket(dataStream);
    }

    public void readPartialPacket(DataInputStream dataStream) throws IOException
    {
    }

    /**
     * Data a client sends to this machine (packet 30); the foundry reads its cast mode here.
     */
    public void readPacketFromClient(DataInputStream dataStream) throws IOException
    {
    }
}
