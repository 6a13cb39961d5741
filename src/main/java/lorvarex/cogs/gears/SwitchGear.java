package lorvarex.cogs.gears;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import unnamed.bq;
import unnamed.qx;

public class SwitchGear extends Gear
{
	/** Is the lever on or off */
	private boolean	leverOn;

	/**
	 * Redstone state seen at the last blockChange, so that only changes trigger a recalculation.
	 * It is not saved to NBT or packets; initGear takes it from the block's power.
	 */
	private boolean	currentState;

	/**
	 * 
	 * Class constructor
	 * 
	 * @param type the type of Gear
	 * @param side the side of the block the Gear is set to
	 * @param entityContainer the gear's container
	 * @param initialSpeed the initial speed of the gear
	 * @param initialDirection the direction of rotation of the gear
	 */
	public SwitchGear(int type, int side, TileEntityGear entityContainer, float initialSpeed, boolean initialDirection)
	{
		super(type, side, entityContainer, initialSpeed, initialDirection);
	}

	public boolean isLeverOn()
	{
		return leverOn;
	}

	public void setLeverOn(boolean leverOn)
	{
		this.leverOn = leverOn;
	}

	/**
	 * Reads parameters from NBT
	 * 
	 * @param tagCompound NBT tag read from
	 */
	@Override
	public void readFromNBT(bq tagCompound)
	{
		// Only the lever is restored here. currentState is taken from the block's power in
		// initGear.
		leverOn = tagCompound.n("Lever");
	}

	/**
	 * Writes parameters to NBT
	 * 
	 * @return NBT tag written
	 */
	@Override
	public bq writeToNBT()
	{
		bq compound = new bq();
		compound.a("Lever", leverOn);
		return compound;
	}

	/**
	 * Reads parameters from Packet Data Stream
	 * 
	 * @param dataStream the data stream to read from
	 */
	@Override
	public void readPacket(DataInputStream dataStream) throws IOException
	{
		super.readPacket(dataStream);
		// Must read in the same order writePacket writes: the base gear fields first, then the
		// lever flag.
		leverOn = dataStream.readBoolean();
	}

	@Override
	public void writePacket(DataOutputStream dataStream) throws IOException
	{
		super.writePacket(dataStream);
		dataStream.writeBoolean(leverOn);
	}

	/**
	 * Called when player activates gear, toggles the lever
	 * 
	 * @param player the player that activated the gear
	 * @return always true
	 */
	@Override
	public boolean onActivated(qx player)
	{
		if (!this.getEntityContainer().k.I)
		{
			// Runs only when k.I is false. The mechanism is recalculated after the toggle so
			// getMaxSpeed sees the new lever value. The resend mark pushes it to the packet
			// stream.
			leverOn = !leverOn;
			getEntityContainer().k.a(getEntityContainer().l + 0.5D, getEntityContainer().m + 0.5D,
					getEntityContainer().n + 0.5D, "random.click", 0.3F, leverOn ? 0.6F : 0.5F);
			getMechanism().recalculateSpeed(true);
			getEntityContainer().setMarkedForResend(true);

		}
		return true;
	}

	@Override
	public void initGear()
	{
		currentState = getEntityContainer().k.B(getEntityContainer().l, getEntityContainer().m,
				getEntityContainer().n);
		super.initGear();
	}

	/**
	 * Called when the block is updated by another block, recalculates the speed when the redstone state changes
	 */
	@Override
	public void blockChange()
	{
		if (!this.getEntityContainer().k.I)
		{
			boolean powered = getEntityContainer().k.B(getEntityContainer().l, getEntityContainer().m,
					getEntityContainer().n);
			// Repeated neighbour updates with an unchanged power value do not recalculate.
			if (powered != currentState)
			{
				this.getMechanism().recalculateSpeed(true);
			}
			currentState = powered;
		}
	}

	@Override
	public float getMaxSpeed()
	{
		boolean powered = getEntityContainer().k.B(getEntityContainer().l, getEntityContainer().m,
				getEntityContainer().n);
		// This is an XOR: speed is zero when exactly one of lever and power is on. Lever on and
		// powered, or both off, both give the full speed.
		if ((leverOn && !powered) || (!leverOn && powered))
		{
			return 0;
		}
		return super.getMaxSpeed();
	}

}
