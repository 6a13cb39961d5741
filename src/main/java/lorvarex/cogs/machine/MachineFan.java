/*
 * Tile entity for a fan that sums the speeds of gears on its six neighbouring positions and pushes
 * lq entities along its facing direction. Each call to g() computes a net speed and measures the
 * open column ahead, up to 8 positions, using windGoThrough. It then boxes that column and adds to
 * the w, x and y fields of every lq entity inside it; when k.I is true it also spawns particles
 * and advances frame. Facing is chosen on placement and changed by a crank click, which also sets
 * turnDirection. turnDirection is saved under "TurnDirection" and sent after the superclass packet
 * data.
 */
package lorvarex.cogs.machine;

import lorvarex.cogs.gears.ITurnConsumer;
import lorvarex.cogs.gears.TileEntityGear;
import lorvarex.cogs.tools.ICrank;
import lorvarex.cogs.util.EffectUtil;
import lorvarex.cogs.util.ItemLoader;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Random;

import net.minecraftforge.common.ForgeDirection;

import unnamed.amq;
import unnamed.aoe;
import unnamed.bq;
import unnamed.ke;
import unnamed.lq;
import unnamed.md;
import unnamed.qx;
import unnamed.yc;

public class MachineFan extends TileEntityMachine implements ITurnConsumer {

	/**
	 * Used only in g() for the particle chance and the particle position.
	 */
	private Random random = new Random();
	/**
	 * When true, the sign of the net speed is flipped, reversing the push.
	 */
	private boolean turnDirection;
	/**
	 * Angle kept within 0 to 360, advanced only when k.I is true.
	 */
	private float frame;

	public MachineFan() {
	}

	public boolean isTurnDirection() {

		return turnDirection;
	}

	public void setTurnDirection(boolean turnDirection) {

		this.turnDirection = turnDirection;
	}

	public float getFrame() {

		return frame;
	}

	public void setFrame(float frame) {

		this.frame = frame;
	}

	@Override
	public void a(bq nbtTagCompound) {

		super.a(nbtTagCompound);
		this.turnDirection = nbtTagCompound.n("TurnDirection");
	}

	@Override
	public void b(bq nbtTagCompound) {

		super.b(nbtTagCompound);
		nbtTagCompound.a("TurnDirection", this.turnDirection);
	}

	@Override
	public void writePacket(DataOutputStream dataStream) throws IOException {

		super.writePacket(dataStream);
		// Appended after the superclass fields; readPartialPacket reads back only this boolean.
		dataStream.writeBoolean(this.turnDirection);
	}

	@Override
	public void readPartialPacket(DataInputStream dataStream) throws IOException {

		this.turnDirection = dataStream.readBoolean();
	}

	@Override
	public void onBlockPlacedBy(yc world, int x, int y, int z, md entityLiving) {

		// Values of A below -45 give facing 0 and values above 45 give facing 1; anything between
		// falls back to the quarter-turn of z.
		if (entityLiving.A < -45) {
			this.setFacingDirection(0);
		} else if (entityLiving.A > 45) {
			this.setFacingDirection(1);
		} else {
			// The & 3 mask keeps the result in 0..3, and the switch maps those quarters to facing
			// values 2, 5, 3 and 4.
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

		// The facing side is the fan's open half, so it is the only side reported as not solid.
		return side.ordinal() != this.facingDirection;
	}

	@Override
	public boolean onActivated(qx player, int side, float hitX, float hitY, float hitZ) {

		if (player.bS() != null && player.bS().b() instanceof ICrank) {
			// When player.ah() is true, the side opposite the clicked one is used.
			if (player.ah()) {
				side = ForgeDirection.getOrientation(side).getOpposite().ordinal();
			}
			// Cranking the face the fan already points at reverses its direction; any other face
			// turns the fan to it and resets the direction to false.
			if (side == this.facingDirection) {
				this.setTurnDirection(!this.turnDirection);
			} else {
				this.setFacingDirection(side);
				this.setTurnDirection(false);
			}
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
		float finalSpeed = 0;
		// i serves both as the direction ordinal and as the index into that neighbour's gears
		// array.
		for (int i = 0; i < 6; i++) {
			ForgeDirection direction = ForgeDirection.getOrientation(i);
			if (this.k.a(this.l + direction.offsetX, this.m + direction.offsetY, this.n + direction.offsetZ) == ItemLoader.blockCog.cm) {
				TileEntityGear te = (TileEntityGear) k.q(l + direction.offsetX, m + direction.offsetY, n + direction.offsetZ);
				if (te.gears[i] != null) {
					if (te.gears[i].isCounterClock()) {
						counterSpeed = Math.max(te.gears[i].getActualSpeed(), counterSpeed);
					} else {
						speed = Math.max(te.gears[i].getActualSpeed(), speed);
					}
				}
			}
		}
		// For example, speed 10, counterSpeed 4 and turnDirection true give -6.
		finalSpeed = (speed - counterSpeed) * (this.turnDirection ? -1 : 1);
		if (Math.abs(finalSpeed) > 0) {
			ForgeDirection selfDirection = ForgeDirection.getOrientation(facingDirection);
			int length = 8;
			for (int i = 1; i <= 8; i++) {
				int blockid = this.k.a(this.l + selfDirection.offsetX * i, this.m + selfDirection.offsetY * i, this.n + selfDirection.offsetZ * i);
				if (blockid != 0 && amq.p[blockid].cB.c()) {
					if (!this.windGoThrough(amq.p[blockid], this.l + selfDirection.offsetX * i, this.m + selfDirection.offsetY * i, this.n + selfDirection.offsetZ * i, selfDirection)) {
						// length counts the free positions before the blocker; a blocker at i = 1
						// gives 0 and skips the push entirely.
						length = i - 1;
						break;
					}
				}
			}
			if (length > 0) {
				// Facing east (offsetX 1) spans x from l+0.5 to l+0.5+length, while y and z cover
				// m..m+1 and n..n+1; the min/max calls reorder the bounds for negative offsets.
				double xmin = this.l + (selfDirection.offsetX == 0 ? 1 : 0.5);
				double ymin = this.m + (selfDirection.offsetY == 0 ? 1 : 0.5);
				double zmin = this.n + (selfDirection.offsetZ == 0 ? 1 : 0.5);
				double xmax = this.l + (selfDirection.offsetX == 0 ? 0 : 0.5) + selfDirection.offsetX * length;
				double ymax = this.m + (selfDirection.offsetY == 0 ? 0 : 0.5) + selfDirection.offsetY * length;
				double zmax = this.n + (selfDirection.offsetZ == 0 ? 0 : 0.5) + selfDirection.offsetZ * length;
				List resultList = this.k.a(lq.class, aoe.a(Math.min(xmin, xmax), Math.min(ymin, ymax), Math.min(zmin, zmax), Math.max(xmin, xmax), Math.max(ymin, ymax), Math.max(zmin, zmax)));
				// A net speed of 6 gives 0.012 added per tick along the facing axis.
				double factor = finalSpeed / 500.0D;
				if (resultList != null) {
					for (Object element : resultList) {
						lq entity = (lq) element;
						if (selfDirection == ForgeDirection.UP) {
							entity.S = 0.0F;
						}
						entity.w += (selfDirection.offsetX * factor);
						entity.x += (selfDirection.offsetY * factor);
						entity.y += (selfDirection.offsetZ * factor);
					}
				}
				if (k.I) {
					// A particle appears on about one call in ten, at a random distance along the
					// column.
					if (random.nextInt(10) < 1) {
						int randLength = ke.a(this.random, 0, length);
						EffectUtil.displayEffect("fan", this.k, this.l + 0.5D + selfDirection.offsetX * (randLength), this.m + 0.5D + selfDirection.offsetY * (randLength), this.n + 0.5D + selfDirection.offsetZ * (randLength), selfDirection.offsetX * (factor), selfDirection.offsetY * (factor), selfDirection.offsetZ * (factor), 1);
					}
					// A single add or subtract keeps frame within range only while one step is
					// under 360.
					this.frame += finalSpeed * 0.5D;
					if (this.frame > 360) {
						this.frame -= 360;
					}
					if (this.frame < 0) {
						this.frame += 360;
					}
				}
			}
		}
		super.g();
	}

	// Wind passes through a block whose bounding box does not fill the whole cross-section facing the fan
	private boolean windGoThrough(amq block, int x, int y, int z, ForgeDirection direction) {

		if (block == null) {
			return true;
		}
		aoe bb = block.e(this.k, x, y, z);
		// For wind along one axis, the block's bounds on the other two axes are compared against
		// its unit cell; any bound short of the cell edge lets wind through, and so does a null
		// box.
		if (bb == null || direction.offsetX != 0 && (bb.e - y < 1 || bb.b - y > 0 || bb.f - z < 1 || bb.c - z > 0)
				|| direction.offsetY != 0 && (bb.d - x < 1 || bb.a - x > 0 || bb.f - z < 1 || bb.c - z > 0)
				|| direction.offsetZ != 0 && (bb.d - x < 1 || bb.a - x > 0 || bb.e - y < 1 || bb.b - y > 0)) {
			return true;
		}
		return false;
	}

	@Override
	public double[] getBounds() {

		double minX = 0;
		double minY = 0;
		double minZ = 0;
		double maxX = 1;
		double maxY = 1;
		double maxZ = 1;

		// Half of the cube on the facing side is removed, for example facing 0 raises minY to 0.5.
		switch (facingDirection) {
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

		// The consumed speed is a constant 2 regardless of state.
		return 2;
	}

}
