package lorvarex.cogs.gears;

import lorvarex.cogs.network.NetworkTile;
import lorvarex.cogs.tools.ICrank;
import lorvarex.cogs.util.ItemLoader;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Random;

import net.minecraftforge.common.ForgeDirection;

import unnamed.bq;
import unnamed.px;
import unnamed.qx;
import unnamed.ur;
import unnamed.yc;

/**
 * Sides are indexed 0..5. gearsType is the source of truth, and g() reconciles the gears array to
 * it every tick.
 */
public class TileEntityGear extends NetworkTile
{

	/** Types of gear on each side (0 = None) */
	public int[]		gearsType;

	/** Array of Gear objects, one for each direction */
	public Gear[]		gears;

	/** a random object used for scattering dropped items */
	private Random		random						= new Random();

	/** temporary storage for speed of gear on each side */
	private float[]		retrievedSpeed;

	/** temporary storage for direction of rotation of gear on each side */
	private boolean[]	retrievedDirection;

	/**
	 * This is a blank constructor which constructs the array which will store the types of gear on each side.
	 */
	public TileEntityGear()
	{
		this.gearsType = new int[] { 0, 0, 0, 0, 0, 0 };
		this.gears = new Gear[6];
	}

	/**
	 * Reads parameters from NBT
	 * 
	 * @param tagCompound NBT tag read from
	 */
	@Override
	public void a(bq tagCompound)
	{
		super.a(tagCompound);
		// Kept only until the first g() tick, which uses them to rebuild any gear that is still
		// null and then clears them.
		this.retrievedSpeed = new float[6];
		this.retrievedDirection = new boolean[6];
		int[] retrievedGears = new int[6];
		for (int i = 0; i < 6; i++)
		{
			retrievedGears[i] = tagCompound.e("gear" + i);
			if (retrievedGears[i] != 0)
			{
				this.retrievedSpeed[i] = tagCompound.g("gearspeed" + i);
				this.retrievedDirection[i] = tagCompound.n("geardirection" + i);
				this.gears[i] = Gear.createGear(retrievedGears[i], i, this, retrievedSpeed[i], retrievedDirection[i]);
				if (tagCompound.b("gearextra" + i))
					this.gears[i].readFromNBT(tagCompound.l("gearextra" + i));
			}
		}
		// gearsType is replaced only after every side has been read.
		this.gearsType = retrievedGears;
	}

	/**
	 * Writes parameters to NBT
	 * 
	 * @param tagCompound NBT tag written to
	 */
	@Override
	public void b(bq tagCompound)
	{
		super.b(tagCompound);
		for (int i = 0; i < 6; i++)
		{
			// A side whose type is set but has no Gear object is saved as type 0.
			if (gears[i] != null && gearsType[i] != 0)
			{
				tagCompound.a("gear" + i, gearsType[i]);
				tagCompound.a("gearspeed" + i, gears[i].getCurrentSpeed());
				tagCompound.a("geardirection" + i, gears[i].isCounterClock());
				bq extraCompound = gears[i].writeToNBT();
				if (extraCompound != null)
				{
					tagCompound.a("gearextra" + i, extraCompound);
				}
			}
			else
			{
				tagCompound.a("gear" + i, 0);
			}
		}
	}

	/**
	 * Writes parameters to Packet Data Stream
	 * 
	 * @param dataStream the data stream to write to
	 */
	@Override
	public void writePacket(DataOutputStream dataStream) throws IOException
	{
		for (int i = 0; i < 6; i++)
		{
			// A gear without a mechanism is sent as an empty side, so the reader sets that slot to
			// null.
			if (gearsType[i] != 0 && gears[i] != null && gears[i].getMechanism() != null)
			{
				// write() emits only the low 8 bits, so a gear type must fit in 1..255. readPacket
				// reads the fields back in this exact order.
				dataStream.write(gearsType[i]);
				dataStream.writeInt(gears[i].getMechanism().getMechanismID());
				dataStream.writeFloat(gears[i].getActualSpeed());
				dataStream.writeBoolean(gears[i].isCounterClock());
				gears[i].writePacket(dataStream);
			}
			else
			{
				dataStream.write(0);
			}
		}
	}

	/**
	 * Reads parameters from Packet Data Stream
	 * 
	 * @param dataStream the data stream to read from
	 */
	@Override
	public synchronized void readPacket(DataInputStream dataStream) throws IOException
	{
		for (int i = 0; i < 6; i++)
		{
			this.gearsType[i] = dataStream.read();
			if (gearsType[i] != 0)
			{
				// The existing Gear object is kept unless its type changed, so only the fields
				// below are overwritten.
				if (gears[i] == null || gears[i].getType() != gearsType[i])
				{
					gears[i] = Gear.createGear(gearsType[i], i, this, 0, false);
				}
				gears[i].setMechanismID(dataStream.readInt());
				gears[i].setCurrentSpeed(dataStream.readFloat());
				gears[i].setCounterClock(dataStream.readBoolean());
				gears[i].readPacket(dataStream);
			}
			else
			{
				gears[i] = null;
			}
		}
	}

	/**
	 * Called when the player clicks a gear on any side.
	 * 
	 * @param world the world of the block
	 * @param x the x position
	 * @param y the y position
	 * @param z the z position
	 * @param player the player activating the gear
	 * @param side the side of the gear being used
	 * @param hitX how far along the x axis on the block you clicked the block
	 * @param hitY how far along the y axis on the block you clicked the block
	 * @param hitZ how far along the z axis on the block you clicked the block
	 * @return whether the activation was handled
	 */
	public boolean onActivated(yc world, int x, int y, int z, qx player, int side, float hitX, float hitY, float hitZ)
	{
		// The first threshold met wins, tested Y, then Z, then X. A click more than 0.11 from
		// every face edge falls back to side 0.
		int hitSide = 0;
		if (hitY >= 0.89d)
		{
			hitSide = 0;
		}
		else if (hitY <= 0.11d)
		{
			hitSide = 1;
		}
		else if (hitZ >= 0.89d)
		{
			hitSide = 2;
		}
		else if (hitZ <= 0.11d)
		{
			hitSide = 3;
		}
		else if (hitX >= 0.89d)
		{
			hitSide = 4;
		}
		else if (hitX <= 0.11d)
		{
			hitSide = 5;
		}
		if (this.gears[hitSide] != null)
		{
			if (player.bS() != null)
			{
				// if the player is holding a crank that can be used on the gear, apply speed to the gear
				if (player.bS().b() instanceof ICrank)
				{
					if (!world.I)
					{
						ICrank crank = (ICrank) player.bS().b();
						// Sneaking selects the true direction.
						boolean direction = false;
						// if sneaking apply reverse direction
						if (player.ah())
							direction = true;
						// When the gear turns the other way, the crank speed is set as opposite
						// speed. When it turns the same way, speed is only raised, never lowered.
						if (gears[hitSide].isCounterClock() != direction)
						{
							gears[hitSide].getMechanism().setOppositeSpeed(crank.getProducedSpeed());
							gears[hitSide].getMechanism().recalculateSpeed(false, true);
							gears[hitSide].getMechanism().reinitTimer();
						}
						else if (gears[hitSide].getMechanism().getSpeed() < crank.getProducedSpeed())
						{
							gears[hitSide].getMechanism().setSpeed(crank.getProducedSpeed());
							gears[hitSide].getMechanism().recalculateSpeed(false, true);
							gears[hitSide].getMechanism().reinitTimer();
						}
					}
					// Runs whether or not world.I is set, and the crank click is always consumed.
					player.bS().a(1, player);
					return true;
				}
				else if (player.bS().c == ItemLoader.itemGyrometer.cj)
				{
					// The reading is shown only when world.I is true.
					if (world.I)
					{
						DecimalFormat df = new DecimalFormat("#.##");
						player.b(df.format(gears[hitSide].getActualSpeed()) + " rpm");
					}
					return true;
				}
			}
			// otherwise let the gear handle the activation
			return this.gears[hitSide].onActivated(player);
		}
		return false;

	}

	/**
	 * Called when a neighbour block is updated.
	 */
	public void onNeighbourChange()
	{
		for (int i = 0; i < 6; i++)
		{
			if (gears[i] != null && gearsType[i] != 0)
			{
				gears[i].blockChange();
			}
		}
	}

	/**
	 * @return is there an extended gear on the block
	 */
	public boolean hasExtendedGear()
	{
		for (int i = 0; i < 6; i++)
		{
			if (gears[i] != null && gears[i].getExtendedType() != GearConstants.GearExtensionType.NONE)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * @param side the side that may be giving power out
	 * @return is the side giving power out
	 */
	public boolean providingStrongRedstonePower(int side)
	{
		if (gears[side] != null && gears[side].providingRedstonePower())
			return true;
		return false;
	}

	/**
	 * @param side the side that may be giving power out
	 * @return is the side giving power out
	 */
	public boolean providingWeakRedstonePower(int side)
	{
		ForgeDirection direction = ForgeDirection.getOrientation(side);
		// Looks at the block opposite to side. If it is the cog block, no weak power is given.
		// Otherwise any gear on any of the six sides counts, not just side.
		int blockNeighbor = k.a(l - direction.offsetX, m - direction.offsetY, n - direction.offsetZ);
		if (blockNeighbor == ItemLoader.blockCog.cm)
			return false;

		for (int i = 0; i < 6; i++)
		{
			if (gears[i] != null && gears[i].providingRedstonePower())
				return true;
		}
		return false;
	}

	/**
	 * Updates the gear every tick.
	 */
	@Override
	public void g()
	{
		super.g();
		if (!this.k.I)
		{
			boolean shouldSend = isMarkedForResend();
			boolean empty = true;
			for (int i = 0; i < 6; i++)
			{
				// Because the retrieved arrays are cleared at the end of this tick, saved speed
				// and direction are used only on the first tick after a load. Later rebuilds start
				// at 0.
				if (gears[i] == null && gearsType[i] != 0)
				{
					// If there is meant to be a gear on this side, add one using the retrieved speed and direction
					if (retrievedSpeed != null)
					{
						gears[i] = Gear.createGear(gearsType[i], i, this, retrievedSpeed[i], retrievedDirection[i]);
					}
					else
					{
						gears[i] = Gear.createGear(gearsType[i], i, this, 0, false);
					}
					gears[i].initGear();
					shouldSend = true;
				}
				else if (gears[i] != null && gearsType[i] == 0)
				{
					// drop the gear on this side if the gear type shows that there should not be one

					ur itemStack = new ur(ItemLoader.itemCogwheel, 1, gears[i].getType());
					// Offsets fall in [0.1, 0.9), keeping the drop inside the block. For example,
					// nextFloat 0.5 gives 0.5.
					float randx = random.nextFloat() * 0.8F + 0.1F;
					float randy = random.nextFloat() * 0.8F + 0.1F;
					float randz = random.nextFloat() * 0.8F + 0.1F;
					px entityItem = new px(k, l + randx, m + randy, n + randz, itemStack);
					entityItem.w = (float) random.nextGaussian() * 0.05F;
					// The same 0.05 Gaussian spread as the other two components, plus a fixed 0.2.
					entityItem.x = (float) random.nextGaussian() * 0.05F + 0.2F;
					entityItem.y = (float) random.nextGaussian() * 0.05F;
					entityItem.b = 10;
					k.d(entityItem);
					gears[i].removeGear();
					shouldSend = true;

				}
				else if (gears[i] != null)
				{
					// otherwise just update each gear every tick

					if (gears[i].getMechanism() == null)
					{
						gears[i].initGear();
					}
					else
					{
						gears[i].getMechanism().updateSpeed(k.G());
					}
					gears[i].update();
				}
				// empty stays true only when all six types are 0.
				if (gearsType[i] != 0)
				{
					empty = false;
				}
			}
			retrievedSpeed = null;
			retrievedDirection = null;
			// At most one packet per tick, covering all six sides. The resend mark is cleared only
			// after the send.
			if (shouldSend)
			{
				sendPacket();
				setMarkedForResend(false);
			}
			if (empty)
			{
				k.e(l, m, n, 0);
			}
		}
	}

}
