/*
 * A gear-driven machine tile. Each tick g turns the gears on the six neighbouring cog blocks into
 * a net speed, then extends or retracts the blade by EXTEND_SPEED. It spins the animation frame in
 * the k.I branch and deals damage in the other branch once the blade is fully out. The facing, set
 * on placement or by a crank, picks the damaged block, the half-block bounds and the one non-solid
 * side. turnDirection and extendProgress are saved and sent in the same order; frame is neither,
 * so it restarts at zero.
 */
package lorvarex.cogs.machine;

import lorvarex.cogs.gears.ITurnConsumer;
import lorvarex.cogs.gears.TileEntityGear;
import lorvarex.cogs.tools.ICrank;
import lorvarex.cogs.util.ItemLoader;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

import net.minecraftforge.common.ForgeDirection;

import unnamed.aoe;
import unnamed.bq;
import unnamed.ke;
import unnamed.md;
import unnamed.qx;
import unnamed.yc;

/**
 * Driven by gears like the fan. While turning, the blade slides out into the block in front and,
 * once fully out, hurts the living entities there; without turn it slides back in.
 */
public class MachineSaw extends TileEntityMachine implements ITurnConsumer {

	/** Blade travel per tick, so it takes 20 ticks to slide fully out */
	public final static float EXTEND_SPEED = 0.05F;
	/**
	 * Damage dealt each tick, through SawDamageSource, to each entity in the block in front while
	 * the blade is fully out.
	 */
	public final static int DAMAGE = 4;

	/** Rolls the saw a quarter turn about its facing axis (RenderSaw) */
	private boolean turnDirection;
	/**
	 * 0 is fully in and 1 is fully out; saved as Extend.
	 */
	private float extendProgress;
	/**
	 * Animation angle in degrees, kept within 0..360.
	 */
	private float frame;

	public MachineSaw() {
	}

	public boolean isTurnDirection() {

		return turnDirection;
	}

	public void setTurnDirection(boolean turnDirection) {

		this.turnDirection = turnDirection;
	}

	public float getExtendProgress() {

		return extendProgress;
	}

	public float getFrame() {

		return frame;
	}

	@Override
	public void a(bq nbtTagCompound) {

		super.a(nbtTagCompound);
		this.turnDirection = nbtTagCompound.n("TurnDirection");
		this.extendProgress = nbtTagCompound.g("Extend");
	}

	@Override
	public void b(bq nbtTagCompound) {

		super.b(nbtTagCompound);
		nbtTagCompound.a("TurnDirection", this.turnDirection);
		nbtTagCompound.a("Extend", this.extendProgress);
	}

	@Override
	public void writePacket(DataOutputStream dataStream) throws IOException {

		super.writePacket(dataStream);
		dataStream.writeBoolean(this.turnDirection);
		dataStream.writeFloat(this.extendProgress);
	}

	@Override
	public void readPartialPacket(DataInputStream dataStream) throws IOException {

		// Reads the two fields in the order writePacket writes them after the superclass data.
		this.turnDirection = dataStream.readBoolean();
		this.extendProgress = dataStream.readFloat();
	}

	@Override
	public void onBlockPlacedBy(yc world, int x, int y, int z, md entityLiving) {

		// The fan's rule: steep pitch faces down or up, otherwise the horizontal quarter.
		if (entityLiving.A < -45) {
			this.setFacingDirection(0);
		} else if (entityLiving.A > 45) {
			this.setFacingDirection(1);
		} else {
			// The quarter index 0, 1, 2, 3 is mapped to sides 2, 5, 3, 4 in that order.
			int side = ke.c((entityLiving.z * 4.0F) / 360.0F + 0.5D) & 3;
			switch (side) {
			case 0:
				side = 2;
				break;
			case 1:
				side = 5;
				break;
			case 2:
				side = 3;
				break;
			case 3:
				side = 4;
				break;
			}
			this.setFacingDirection(side);
		}
	}

	@Override
	public boolean isSolidOnSide(ForgeDirection side) {

		// Every side but the facing one is solid.
		return side.ordinal() != this.facingDirection;
	}

	@Override
	public boolean onActivated(qx player, int side, float hitX, float hitY, float hitZ) {

		// The fan's crank rule: the facing side rolls the saw, any other side re-aims it.
		if (player.bS() != null && player.bS().b() instanceof ICrank) {
			if (player.ah()) {
				// When player.ah() holds, the clicked side is swapped for its opposite, so side 2
				// becomes 3.
				side = ForgeDirection.getOrientation(side).getOpposite().ordinal();
			}
			if (side == this.facingDirection) {
				this.setTurnDirection(!this.turnDirection);
			} else {
				this.setFacingDirection(side);
				// Re-aiming clears the roll, so the saw always starts unrolled on a new side.
				this.setTurnDirection(false);
			}
			// The change is marked for resend so that the packet fields carry the new facing and
			// roll.
			setMarkedForResend(true);
			this.k.i(this.l, this.m, this.n);
			player.bS().a(1, player);
			this.k.f(this.l, this.m, this.n, ItemLoader.blockMachine.cm);
			return true;
		}
		return false;
	}

	@Override
	public void g() {

		this.manageDeletion();

		float speed = 0;
		float counterSpeed = 0;
		// As on the fan, the strongest clockwise and counter-clockwise gears cancel.
		for (int i = 0; i < 6; i++) {
			ForgeDirection direction = ForgeDirection.getOrientation(i);
			if (this.k.a(this.l + direction.offsetX, this.m + direction.offsetY, this.n + direction.offsetZ) == ItemLoader.blockCog.cm) {
				TileEntityGear te = (TileEntityGear) k.q(l + direction.offsetX, m + direction.offsetY, n + direction.offsetZ);
				// Only the gear at index i of the neighbouring gear tile counts; other gears on
				// that block are ignored.
				if (te.gears[i] != null) {
					if (te.gears[i].isCounterClock()) {
						counterSpeed = Math.max(te.gears[i].getActualSpeed(), counterSpeed);
					} else {
						speed = Math.max(te.gears[i].getActualSpeed(), speed);
					}
				}
			}
		}
		// Example: a clockwise gear at 4 and a counter-clockwise one at 4 give 0, so the blade
		// retracts; 4 against 1 gives 3, so it extends.
		float finalSpeed = speed - counterSpeed;
		if (Math.abs(finalSpeed) > 0) {
			// From fully in, 20 ticks at 0.05 bring the blade to 1, where it is clamped.
			this.extendProgress = Math.min(this.extendProgress + EXTEND_SPEED, 1.0F);
			if (this.k.I) {
				this.frame += finalSpeed;
				// The frame wraps: 358 plus 5 is 363 and becomes 3, and a negative net speed
				// taking it to -2 gives 358.
				if (this.frame > 360) {
					this.frame -= 360;
				}
				if (this.frame < 0) {
					this.frame += 360;
				}
			} else if (this.extendProgress >= 1.0F) {
				ForgeDirection selfDirection = ForgeDirection.getOrientation(this.facingDirection);
				int x = this.l + selfDirection.offsetX;
				int y = this.m + selfDirection.offsetY;
				int z = this.n + selfDirection.offsetZ;
				// The search box is the single block in front of the facing side.
				List resultList = this.k.a(md.class, aoe.a(x, y, z, x + 1, y + 1, z + 1));
				if (resultList != null) {
					for (Object element : resultList) {
						((md) element).a(new SawDamageSource(), DAMAGE);
					}
				}
			}
		} else {
			this.extendProgress = Math.max(this.extendProgress - EXTEND_SPEED, 0.0F);
		}
		super.g();
	}

	@Override
	public double[] getBounds() {

		double minX = 0;
		double minY = 0;
		double minZ = 0;
		double maxX = 1;
		double maxY = 1;
		double maxZ = 1;

		// Like the fan, the casing keeps the half opposite the facing side.
		switch (facingDirection) {
		// Example: facing 0 sets minY to 0.5, which keeps the upper half of the block as the box.
		case 0:
			minY = 0.5;
			break;
		case 1:
			maxY = 0.5;
			break;
		case 2:
			minZ = 0.5;
			break;
		case 3:
			maxZ = 0.5;
			break;
		case 4:
			minX = 0.5;
			break;
		case 5:
			maxX = 0.5;
			break;
		}

		return new double[] { minX, minY, minZ, maxX, maxY, maxZ };
	}

	@Override
	public boolean isNormalCube() {

		return false;
	}

	@Override
	public float getConsumedSpeed() {

		return 3;
	}

}
