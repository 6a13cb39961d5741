/*
 * A gear-driven machine that holds one fluid tank and one item slot, and tends the blocks around
 * it while neighbouring gears turn it and the tank holds enough fluid. Each tick g() takes the
 * fastest adjacent gear speed, then on one side uses up fluid, works on nearby blocks and empties
 * fluid containers from the slot into the tank. On the other side it turns that speed into a
 * spinning angle and spray particles. The sprinkling flag links the two: setSprinkling marks a
 * resend when it changes, and writePacket/readPartialPacket carry it. NBT saves the slot, the tank
 * and the refresh timer.
 */
package lorvarex.cogs.machine;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lorvarex.cogs.ModCogs;
import lorvarex.cogs.gears.ITurnConsumer;
import lorvarex.cogs.gears.TileEntityGear;
import lorvarex.cogs.util.EffectUtil;
import lorvarex.cogs.util.ItemLoader;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Random;

import unnamed.amq;
import unnamed.px;
import unnamed.qx;
import unnamed.la;
import unnamed.ur;
import unnamed.bq;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.liquids.ILiquidTank;
import net.minecraftforge.liquids.ITankContainer;
import net.minecraftforge.liquids.LiquidContainerRegistry;
import net.minecraftforge.liquids.LiquidStack;
import net.minecraftforge.liquids.LiquidTank;

public class MachineSprinkler extends TileEntityMachine implements ITurnConsumer,
		ITankContainer, la {
	/**
	 * At 2 units per active tick, a full tank lasts 2500 ticks.
	 */
	public static final int MAX_CAPACITY = 5000;

	private LiquidTank[] liquidTank;
	private ur[] inventoryItems;
	private Random random = new Random();
	/**
	 * Counts down between block updates so that they run only every 11th active tick, not every
	 * tick. Saved to NBT.
	 */
	private int refreshTimer;
	@SideOnly(Side.CLIENT)
	private float frame;

	/**
	 * Set on the side where k.I is false and sent by packet, so the client knows whether to draw
	 * particles.
	 */
	private boolean sprinkling;

	public MachineSprinkler() {
		super();
		inventoryItems = new ur[1];
		liquidTank = new LiquidTank[] { new LiquidTank(MAX_CAPACITY) };
	}

	public void a(bq nbtTagCompound) {
		super.a(nbtTagCompound);
		// A missing tag clears the slot or the tank rather than leaving the old contents.
		bq tag = (bq) nbtTagCompound.getTag("Item");

		if (tag != null) {
			inventoryItems[0] = ur.a(tag);
		} else {
			inventoryItems[0] = null;
		}
		
		tag = (bq) nbtTagCompound.getTag("Liquid");
		if (tag != null) {
			LiquidStack liquidContent = new LiquidStack(0, 0);
			liquidContent.readFromNBT(tag);
			liquidTank[0].setLiquid(liquidContent);
		}else
			liquidTank[0].setLiquid(null);
		refreshTimer = nbtTagCompound.e("Timer");

	}

	/**
	 * Writes a tile entity to NBT.
	 */
	public void b(bq nbtTagCompound) {
		super.b(nbtTagCompound);
		if (inventoryItems[0] != null) {
			bq itemTag = new bq();
			inventoryItems[0].b(itemTag);
			nbtTagCompound.a("Item", itemTag);
		}
		if (liquidTank[0].getLiquid() != null) {
			bq liquidTag = new bq();
			liquidTank[0].getLiquid().writeToNBT(liquidTag);
			nbtTagCompound.a("Liquid", liquidTag);
			
		}
		nbtTagCompound.a("Timer", refreshTimer);
	}

	@Override
	public void writePacket(DataOutputStream dataStream) throws IOException {
		super.writePacket(dataStream);
		dataStream.writeBoolean(sprinkling);
	}

	@Override
	public void readPartialPacket(DataInputStream dataStream)
			throws IOException {
		// Reads back only the flag that writePacket appends after the parent's data.
		sprinkling = dataStream.readBoolean();
	}

	/**
	 * Called when block is broken to yield inventory items.
	 */
	public void onBreak() {
		for (int i = 0; i < inventoryItems.length; ++i) {
			ur stack = inventoryItems[i];

			if (stack != null) {
				// Each offset falls in 0.1–0.9, so the dropped item starts inside the block's
				// bounds.
				float randX = random.nextFloat() * 0.8F + 0.1F;
				float randY = random.nextFloat() * 0.8F + 0.1F;
				float randZ = random.nextFloat() * 0.8F + 0.1F;

				px entItem = new px(k, l + randX,
						m + randY, n + randZ, new ur(
								stack.c, stack.a, stack
										.j()));

				entItem.w = (float) random.nextGaussian() * 0.05F;
				// The +0.2 gives the dropped item an upward push on top of the small random
				// motion.
				entItem.x = (float) random.nextGaussian() * 0.05F + 0.2F;
				entItem.y = (float) random.nextGaussian() * 0.05F;

				// Copies the stack's tag onto the new entity, since the ur built above is given
				// only c, a and j().
				if (stack.o()) {
					entItem.d().d(
							(bq) stack.p().b());
				}

				k.d(entItem);
			}
		}
	}

	public void g() {

		manageDeletion();
		float speed = 0;
		// The loop index is both the direction and the gear slot read on the neighbour. For
		// example, i = 0 reads gears[0] of the gear block in direction 0. Only the highest speed
		// found counts.
		for (int i = 0; i < 6; i++) {
			ForgeDirection dir = ForgeDirection.getOrientation(i);
			if (k
					.a(l + dir.offsetX, m + dir.offsetY,
							n + dir.offsetZ) == ItemLoader.blockCog.cm) {
				TileEntityGear te = (TileEntityGear) k
						.q(l + dir.offsetX, m
								+ dir.offsetY, n + dir.offsetZ);

				if (te.gears[i] == null)
					continue;

				speed = Math.max(te.gears[i].getActualSpeed(), speed);

			}
		}

		if (!k.I) {
			// The check needs more than 1 unit, so a tank holding exactly 1 stops sprinkling and
			// keeps that unit until it is filled again.
			if (speed > 0 && liquidTank[0].getLiquid() != null
					&& liquidTank[0].getLiquid().amount > 1) {
				setSprinkling(true);
				liquidTank[0].getLiquid().amount -= 2;
				if (liquidTank[0].getLiquid().amount == 0)
					liquidTank[0].setLiquid(null);

				// Block updates run when the timer hits 0, and the timer is then reset to 10. That
				// gives one update plus ten countdown ticks.
				if (refreshTimer == 0) {
					// Speed 45 gives range 3, a 7×7 area, and growth 45/2400 ≈ 0.019 per plant
					// check. Any speed of 105 or more hits the cap of 7.
					int range = Math.min((int) Math.floor(speed / 15), 7);
					float growth = speed / 2400f;

					// Hydrate farmland, grow plants and melt snow around the sprinkler
					for (int x = l - range; x <= l + range; x++)
						for (int z = n - range; z <= n + range; z++)
							for (int y = m - 1; y <= m; y++)
								if (this.k.a(x, y, z) == amq.tilledField.cm
										&& this.k.h(x, y, z) <= 2)
									this.k.setBlockMetadata(x, y, z, 7);
								else if (amq.p[this.k.a(
										x, y + 1, z)] instanceof IPlantable
										&& random.nextFloat() < growth) {
									amq.p[this.k.a(x,
											y + 1, z)].updateTick(this.k, x,
											y + 1, z, this.k.t);
								} else if (this.k.a(x, y, z) == amq.snow.cm) {
									this.k.d(x, y, z, 0, 0);
								} else if (this.k.a(x, y + 1, z) == amq.snow.cm) {
									this.k.d(x, y + 1, z, 0, 0);
								}
					refreshTimer = 10;
				} else
					refreshTimer--;
			} else
				setSprinkling(false);

			// Simulates the fill first and only commits when the whole container's amount fits, so
			// partly usable containers are never drained. A single item is swapped for its empty
			// container, and a larger stack just loses one.
			if (inventoryItems[0] != null) {
				LiquidStack stack = LiquidContainerRegistry
						.getLiquidForFilledItem(inventoryItems[0]);
				int fillAmount = fill(0, stack, false);
				if (fillAmount > 0 && stack != null
						&& fillAmount == stack.amount) {

					fill(0, stack, true);
					if (inventoryItems[0].a == 1)
						inventoryItems[0] = inventoryItems[0].b()
								.getContainerItemStack(inventoryItems[0]);
					else
						inventoryItems[0].a--;
				}
			}
		} else {
			// The angle is kept in degrees, wrapped below 360, and turned into radians below for
			// the spray direction.
			frame += speed * 0.5;
			if (frame > 360)
				frame -= 360;

			if (isSprinkling()) {
				for (int i = 0; i < 3; i++) {
					double angle = frame * Math.PI / 180;
					double cosAngle = Math.cos(angle);
					double sinAngle = Math.sin(angle);
					// Faster gears throw particles farther. Each particle starts 0.2 off centre
					// along the current angle, and its sideways speed is random up to speed/150.
					double velocity = random.nextDouble() * speed / 150;
					EffectUtil.displayEffect(
							"sprinkle",
							k,
							l + .5 + sinAngle * 0.2,
							m + 1,
							n + .5 + cosAngle * 0.2,
							sinAngle * velocity,
							0.2,
							cosAngle * velocity, 1);
				}
			}
		}
		// The parent's update runs last, after this tick's sprinkling state and marks are set.
		super.g();

	}
	
	@Override
	public boolean onActivated(qx player, int side, float hitX,
			float hitY, float hitZ) {
		// Opens GUI 0 unless player.ah() is true or the held item's c equals itemCogwheel.cj. The
		// GUI opens only where k.I is false, but true is still returned on both sides.
		if (!player.ah() && (player.bS() == null || player.bS().c != ItemLoader.itemCogwheel.cj)) {
			if (k.I)
				return true;
			player.openGui(ModCogs.instance, 0, k, l,
					m, n);
			return true;
			
		}
		return false;
	}

	@Override
	public int fill(ForgeDirection from, LiquidStack resource, boolean doFill) {
		// Both fill overloads accept only fluid with id amq.E.cm and meta 0, and they ignore the
		// side or index given. The drain overloads always return null, so fluid only ever enters.
		if (resource == null  || resource.itemID != amq.E.cm || resource.itemMeta != 0)
			return 0;
		
		return liquidTank[0].fill(resource, doFill);
	}

	@Override
	public int fill(int tankIndex, LiquidStack resource, boolean doFill) {
		if (resource == null  || resource.itemID != amq.E.cm || resource.itemMeta != 0)
			return 0;
		
		return liquidTank[0].fill(resource, doFill);
	}

	@Override
	public LiquidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {
		return null;
	}

	@Override
	public LiquidStack drain(int tankIndex, int maxDrain, boolean doDrain) {
		return null;
	}
	
	public float getFrame() {
		return frame;
	}

	public void setFrame(float frame) {
		this.frame = frame;
	}

	public boolean isSprinkling() {
		return sprinkling;
	}

	public void setSprinkling(boolean sprinkling) {
		// Marks a resend only on a real change, so the flag is not resent every tick while
		// sprinkling goes on.
		if (!k.I && this.sprinkling != sprinkling)
			setMarkedForResend(true);
		this.sprinkling = sprinkling;
	}

	@Override
	public ILiquidTank[] getTanks(ForgeDirection direction) {
		return liquidTank;
	}

	@Override
	public ILiquidTank getTank(ForgeDirection direction, LiquidStack type) {
		if (type.itemID == amq.E.cm)
			return liquidTank[0];
		return null;
	}

	@Override
	public float getConsumedSpeed() {
		return 4;
	}
	
	@Override
	public int k_() {
		return inventoryItems.length;
	}

	@Override
	public ur a(int i) {
		return inventoryItems[i];
	}
	
	/**
	 * If the amount asked for is at least the slot's a, the whole stack is handed over and the
	 * slot cleared. Otherwise a(amt) splits off part, and the slot is cleared if its a reaches 0.
	 */
	public ur a(int slot, int amt) {
		if (inventoryItems[slot] != null) {
			if (inventoryItems[slot].a <= amt) {
				ur ret = inventoryItems[slot];
				inventoryItems[slot] = null;
				d();
				return ret;
			} else {
				ur ret = inventoryItems[slot].a(amt);
				if (inventoryItems[slot].a == 0)
					inventoryItems[slot] = null;
				d();
				return ret;
			}
		}
		else
			return null;
	}

	@Override
	public ur a_(int slot) {
		if (inventoryItems[slot] != null) {
			ur ret = inventoryItems[slot];
			inventoryItems[slot] = null;
			return ret;
		}
		else
			return null;
	}

	@Override
	public void a(int slot, ur stack) {
		inventoryItems[slot] = stack;

		// Clamps a to c(), which is 64, so anything put in the slot holds at most 64.
		if (stack != null && stack.a > c()) {
			stack.a = c();
		}

		d();

	}

	@Override
	public String b() {
		return "container.sprinkler";
	}

	@Override
	public int c() {
		return 64;
	}
	
	@Override
	public boolean a_(
			qx player) {
		// Returns true only while the block at l, m, n is still this machine and player.e(...) at
		// the block's centre is at most 64.
		return k
				.q(l, m, n) == this ? player
				.e(l + 0.5D,
						m + 0.5D, n + 0.5D) <= 64.0D
				: false;
	}

	@Override
	public void l_() {
	}

	@Override
	public void f() {
	}
}
