/*
 * Models one cogwheel mounted on a face of a TileEntityGear: its packed type, speed, turning
 * direction and the Mechanism it shares with meshing gears. createGear reads the extension bits of
 * the type and builds the matching subclass through reflection. initGear must then run: it finds
 * neighbouring gears with checkAdjacentGears, joins or starts a Mechanism, links a machine behind
 * the gear through checkLinks, and merges the neighbouring mechanisms. removeGear reverses this
 * and lets the mechanism split. Static maps keyed by mechanism ID share speed and render offset
 * angle among the gears of one mechanism.
 */
package lorvarex.cogs.gears;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lorvarex.cogs.machine.TileEntityMachine;
import lorvarex.cogs.util.ItemLoader;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.common.ForgeDirection;

import unnamed.any;
import unnamed.bq;
import unnamed.qx;
import unnamed.yc;

public class Gear {
	
	/**
	 * Packed gear type: bits 0-2 hold the base type ordinal and bits 4 and up hold the extension
	 * ordinal, so 18 means extension 1 (SWITCH) on base 2 (IRON).
	 */
	private int type;
	private GearConstants.GearBaseType baseType;
	private GearConstants.GearExtensionType extendedType;
	private int side;
	private TileEntityGear entityContainer;
	private float currentSpeed;
	private boolean counterClock;
	private Mechanism mechanism;
	/**
	 * Set by initGear when neighbours of one mechanism disagree on direction; checkAdjacentGears
	 * ignores invalid gears.
	 */
	private boolean invalid;
	
	@SideOnly(Side.CLIENT)
	private float offsetAngle;
	
	@SideOnly(Side.CLIENT)
	public static Map speedPerMechanism;
	
	@SideOnly(Side.CLIENT)
	public static Map offsetAnglePerMechanism;
	
	@SideOnly(Side.CLIENT)
	private int mechanismID;
	
	@SideOnly(Side.CLIENT)
	public static Map getSpeedPerMechanism() {
		if (speedPerMechanism == null) speedPerMechanism = new HashMap();
		return speedPerMechanism;
	}
	
	@SideOnly(Side.CLIENT)
	public static Map getOffsetAnglePerMechanism() {
		if (offsetAnglePerMechanism == null) offsetAnglePerMechanism = new HashMap();
		return offsetAnglePerMechanism;
	}
	
	@SideOnly(Side.CLIENT)
	public float getOffsetAngle() {
		return offsetAngle;
	}

	@SideOnly(Side.CLIENT)
	public void setOffsetAngle(float offsetAngle) {
		this.offsetAngle = offsetAngle;
	}
	
	

	public float getActualSpeed() {
		// While entityContainer.k.I is false the gear's own speed is returned; otherwise it is the
		// speed recorded for its mechanism ID, or 0 before any gear of that mechanism has set one.
		if (!entityContainer.k.I) return getCurrentSpeed();
		if (speedPerMechanism != null && speedPerMechanism.containsKey(mechanismID)) return (Float) speedPerMechanism.get(mechanismID);
		return 0f;
	}

	public Mechanism getMechanism() {
		return mechanism;
	}

	public void setMechanism(Mechanism mechanism) {
		if (mechanism != this.mechanism && entityContainer != null && !entityContainer.k.I) entityContainer.setMarkedForResend(true);
		this.mechanism = mechanism;
	}
	
	public int getMechanismID() {
		return mechanismID;
	}

	public void setMechanismID(int mechanismID) {
		this.mechanismID = mechanismID;
		// The first gear to register an ID seeds the shared offset with its own angle; later gears
		// adopt the stored angle, so the whole mechanism turns in phase.
		if (getOffsetAnglePerMechanism().containsKey(mechanismID))
			setOffsetAngle((Float) getOffsetAnglePerMechanism().get(mechanismID));
		else
			getOffsetAnglePerMechanism().put(mechanismID, getOffsetAngle());
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public GearConstants.GearBaseType getBaseType() {
		return baseType;
	}

	public void setBaseType(GearConstants.GearBaseType baseType) {
		this.baseType = baseType;
	}

	public GearConstants.GearExtensionType getExtendedType() {
		return extendedType;
	}

	public void setExtendedType(GearConstants.GearExtensionType extendedType) {
		this.extendedType = extendedType;
	}

	public int getSide() {
		return side;
	}

	public void setSide(int side) {
		this.side = side;
	}

	public float getMaxSpeed() {
		return baseType.getMaxSpeed();
	}

	public TileEntityGear getEntityContainer() {
		return entityContainer;
	}

	public void setEntityContainer(TileEntityGear entityContainer) {
		this.entityContainer = entityContainer;
	}

	public float getCurrentSpeed() {
		return currentSpeed;
	}

	public void setCurrentSpeed(float currentSpeed) {
		// Offset bookkeeping runs only on an actual change and only while k.I is true; the field
		// itself is stored on every call.
		if (currentSpeed != this.currentSpeed && entityContainer != null && entityContainer.k.I) {
			// Another gear of this mechanism already recorded the new speed and shifted the shared
			// offset, so this gear adopts it instead of shifting it a second time.
			if (getSpeedPerMechanism().containsKey(mechanismID) && ((Float) getSpeedPerMechanism().get(mechanismID)) == currentSpeed) {
				setOffsetAngle((Float) getOffsetAnglePerMechanism().get(mechanismID));
			} else {
				getSpeedPerMechanism().put(mechanismID, currentSpeed);
				long time = System.nanoTime()/1000000L;
				// shift the offset so the rendered angle stays continuous when the speed changes
				float angle = (float) (((time * 0.006D * currentSpeed) % 360) - ((time * 0.006D * this.currentSpeed) % 360)) + getOffsetAngle();
				setOffsetAngle(angle);
				getOffsetAnglePerMechanism().put(mechanismID, angle);
			}
		}
		this.currentSpeed = currentSpeed;
	}

	public boolean isCounterClock() {
		return counterClock;
	}

	public void setCounterClock(boolean counterClock) {
		if (counterClock != this.counterClock && entityContainer != null) entityContainer.setMarkedForResend(true);
		this.counterClock = counterClock;
	}

	private ITurnProvider linkedProvider;
	private ITurnConsumer linkedConsumer;

	public ITurnProvider getLinkedProvider() {
		return linkedProvider;
	}

	/**
	 * With a mechanism that has a provider list, the old provider is removed and its back
	 * reference cleared before the new one is added and pointed at this gear; otherwise only the
	 * field changes.
	 */
	public void setLinkedProvider(ITurnProvider linkedProvider) {
		if (this.mechanism != null && this.mechanism.getProviderList() != null) {
			if (this.linkedProvider != null) {
				this.mechanism.getProviderList().remove(this.linkedProvider);
				this.linkedProvider.setConnectedGear(null);
			}
			if (linkedProvider != null) {
				this.mechanism.getProviderList().add(linkedProvider);
				linkedProvider.setConnectedGear(this);
			}
		}
		this.linkedProvider = linkedProvider;
	}

	public ITurnConsumer getLinkedConsumer() {
		return linkedConsumer;
	}

	/**
	 * The consumer is only stored: it is not registered with the mechanism, and removeGear does
	 * not clear it.
	 */
	public void setLinkedConsumer(ITurnConsumer linkedConsumer) {
		this.linkedConsumer = linkedConsumer;
	}

	public boolean isInvalid() {
		return invalid;
	}

	public void setInvalid(boolean invalid) {
		this.invalid = invalid;
	}

	public void readFromNBT(bq tagCompound) {
		
	}

	public bq writeToNBT() {
		return null;
	}

	public void readPacket(DataInputStream dataStream) throws IOException {
		
	}

	public void writePacket(DataOutputStream dataStream) throws IOException {
		
	}
	
	public void blockChange() {
		
	}

	public boolean onActivated(qx player) {
		return false;
	}

	public void update() {
		
	}

	public boolean providingRedstonePower() {
		return false;
	}

	/**
	 * The extension's gear class needs a public constructor taking (int, int, TileEntityGear,
	 * float, boolean), because getConstructor only finds public ones.
	 */
	public static Gear createGear(int type, int side, TileEntityGear entityContainer, float initialSpeed, boolean initialDirection) {
		// the upper bits of the type select the extension, whose class is instantiated reflectively
		GearConstants.GearExtensionType extendedType = GearConstants.GearExtensionType.values()[type >> 4];
		Gear result = null;
		try {
			result =  (Gear) extendedType.getGearClass().getConstructor(new Class[]{Integer.TYPE, Integer.TYPE, TileEntityGear.class, Float.TYPE, Boolean.TYPE}).newInstance(new Object[]{type, side, entityContainer, initialSpeed, initialDirection});
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return result;
	}

	public Gear(int type, int side, TileEntityGear entityContainer) {
		this(type, side, entityContainer, 0f, false);
	}
	public Gear(int type, int side, TileEntityGear entityContainer, float initialSpeed, boolean initialDirection) {
		this.type = type;
		// Masking with 7 keeps three bits, so bit 3 is ignored; the mechanism stays null until
		// initGear runs.
		this.baseType = GearConstants.GearBaseType.values()[type & 7];
		this.extendedType = GearConstants.GearExtensionType.values()[type >> 4];
		this.side = side;
		this.entityContainer = entityContainer;
		this.invalid = false;
		this.currentSpeed = initialSpeed;
		this.counterClock = initialDirection;
	}

	/**
	 * checkAdjacentGears may already set this.mechanism and counterClock from a neighbouring
	 * mechanism; a null result means a direction conflict.
	 */
	public void initGear() {
		List mechanismsToMerge = checkAdjacentGears();
		if (mechanismsToMerge != null) {
			if (mechanismsToMerge.isEmpty()) {
				// The setSpeed call below depends on addGear having assigned this gear's
				// mechanism, since nothing else sets it on this path.
				new Mechanism().addGear(this);
				this.mechanism.setSpeed(currentSpeed);
			} else {
				((Mechanism) mechanismsToMerge.get(0)).addGear(this);
			}
			checkLinks();
			this.mechanism.mergeMechanism(mechanismsToMerge);
		} else {
			// On a conflict the container's type slot is cleared and the gear is never added to a
			// mechanism.
			entityContainer.gearsType[side] = 0;
			invalid = true;
		}
	}
	
	// returns null when adjacent gears of one mechanism turn in conflicting directions
	public List checkAdjacentGears() {
		// For each of the four directions in the gear's plane, three places are checked: another
		// face of this block, the same face of the next block, and the face pointing that way on
		// the block one step along and one step against the gear's side.
		List adjacentGears = new ArrayList();
		yc world = entityContainer.k;
		List directionList = new ArrayList(Arrays.asList(ForgeDirection.values()));
		directionList.remove(ForgeDirection.UNKNOWN);
		directionList.remove(ForgeDirection.getOrientation(side));
		directionList.remove(ForgeDirection.getOrientation(side).getOpposite());
		ForgeDirection gearSide = ForgeDirection.getOrientation(this.side);
		for (Object object : directionList) {
			ForgeDirection direction = (ForgeDirection)object;
			if (entityContainer.gears[direction.ordinal()] != null) {
				adjacentGears.add(entityContainer.gears[direction.ordinal()]);
			}
			int neighx = entityContainer.l + direction.offsetX;
			int neighy = entityContainer.m + direction.offsetY;
			int neighz = entityContainer.n + direction.offsetZ;
			if (world.a(neighx, neighy, neighz) == ItemLoader.blockCog.cm) {
				TileEntityGear neighbor = (TileEntityGear) world.q(neighx, neighy, neighz);
				if (neighbor.gears[this.side] != null) {
					adjacentGears.add(neighbor.gears[this.side]);
				}
			}
			if (world.a(neighx - gearSide.offsetX, neighy - gearSide.offsetY, neighz - gearSide.offsetZ) == ItemLoader.blockCog.cm) {
				TileEntityGear neighbor = (TileEntityGear) world.q(neighx - gearSide.offsetX, neighy - gearSide.offsetY, neighz - gearSide.offsetZ);
				if (neighbor.gears[direction.ordinal()] != null) {
					adjacentGears.add(neighbor.gears[direction.ordinal()]);
				}
			}
		}
		// Invalid gears and gears without a mechanism are skipped; with no usable neighbours the
		// list comes back empty and initGear starts a new mechanism.
		List result = new ArrayList();
		if (!adjacentGears.isEmpty()) {
			Boolean direction = null;
			Map adjacentMap = new HashMap();
			for (Object object : adjacentGears) {
				Gear gear = (Gear)object;
				if (!gear.isInvalid() && gear.getMechanism() != null) {
					if (!adjacentMap.containsKey(gear.getMechanism())) adjacentMap.put(gear.getMechanism(), new ArrayList());
					((List) adjacentMap.get(gear.getMechanism())).add(gear);
					result.add(gear.getMechanism());
				}
			}
			for (Object key : adjacentMap.keySet()) {
				direction = null;
				for (Object value : (List) adjacentMap.get(key)) {
					// All touching gears of one mechanism must share counterClock, so one
					// clockwise and one counter-clockwise neighbour from the same mechanism make
					// this return null; gears of different mechanisms are not compared.
					if (direction != null && ((Gear)value).isCounterClock() != direction) return null;
					direction = ((Gear)value).isCounterClock();
				}
				// Only the first mechanism visited in HashMap order claims this gear, which takes
				// the opposite direction so that meshing gears counter-rotate.
				if (this.mechanism == null) {
					this.mechanism = (Mechanism) key;
					counterClock = !direction;
				}
			}
		}
		return result;
	}
	/**
	 * Inspects the tile entity one step opposite the gear's side; a provider links only if its
	 * providing side equals this side, a consumer whenever it implements ITurnConsumer.
	 */
	public void checkLinks() {
		ForgeDirection direction = ForgeDirection.getOrientation(this.side).getOpposite();
		any te = entityContainer.k.q(entityContainer.l + direction.offsetX, entityContainer.m + direction.offsetY, entityContainer.n + direction.offsetZ);
		if (te != null && te instanceof TileEntityMachine) {
			TileEntityMachine teMachine = (TileEntityMachine) te;
			if (teMachine instanceof ITurnProvider) {
				ITurnProvider provider = (ITurnProvider) teMachine;
				if (provider.getProvidingSide() == side) setLinkedProvider(provider);
			}
			if (teMachine instanceof ITurnConsumer) {
				setLinkedConsumer((ITurnConsumer) teMachine);
			}
		}
	}
	
	public void removeGear() {
		if (getMechanism() != null) { 
			// The entry is matched by a newly built PositionDirection, so removal depends on how
			// PositionDirection compares; the provider is detached before splitMechanism runs.
			getMechanism().getGearList().remove(new PositionDirection(getEntityContainer().l, getEntityContainer().m, getEntityContainer().n, getSide()));
			if (linkedProvider != null) {
				getMechanism().getProviderList().remove(linkedProvider);
				linkedProvider.setConnectedGear(null);
			}
			getMechanism().splitMechanism();
		}
		entityContainer.gears[this.side] = null;
	}
}
