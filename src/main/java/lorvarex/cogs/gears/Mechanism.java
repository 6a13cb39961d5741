/*
 * Groups connected gears into one rotating system that gives every gear it holds a single speed
 * and loss. Gears are keyed by position and side, and getNeighbors decides which keys mesh.
 * Recursive walks over that relation either assign gears to a mechanism (checkLinkedGears, used by
 * splitMechanism) or gather speed, loss and limits (calculateSpeedGear, used by recalculateSpeed).
 * Merging and splitting rewrite the gear and provider collections and then call
 * recalculateSpeed(true), which splits again if its walk misses any gear. updateSpeed subtracts
 * loss every SLOW_DOWN_INTERVAL counted ticks, and recalculateSpeed(false) then reapplies
 * providers and pushes the result to all gears.
 */
package lorvarex.cogs.gears;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraftforge.common.ForgeDirection;

public class Mechanism {

    /**
     * Counted ticks between two subtractions of loss in updateSpeed.
     */
    public static final int SLOW_DOWN_INTERVAL = 40;
    /**
     * Static, so every Mechanism shares it, and each constructor call takes one value and
     * increments it.
     */
    public static int mechanismFreeID = 1;

    // gears composing the mechanism
    private Map gearList;
    // current speed
    private float speed;
    private float offsetAngle;
    // current speed loss
    private float loss;
    // fastest entry allowed in the mechanism
    private float maxSpeed;
    // highest speed received against the majority direction
    private float oppositeSpeed;
    // ticks counted towards the next slow-down
    private int ticksBeforeSlow;
    /**
     * Starting at -1 makes the first updateSpeed call count as a tick.
     */
    private long lastTickTime = -1;
    // list of providers connected to the mechanism
    private List providerList;
    // has consumer ?
    private boolean hasConsumer;
    private int mechanismID;

    public Map getGearList() {
        return gearList;
    }

    public void setGearList(Map gearList) {
        this.gearList = gearList;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getLoss() {
        return loss;
    }

    public void setLoss(float loss) {
        this.loss = loss;
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public List getProviderList() {
        return providerList;
    }

    public void setProviderList(List providerList) {
        this.providerList = providerList;
    }

    public float getOppositeSpeed() {
        return oppositeSpeed;
    }

    public void setOppositeSpeed(float oppositeSpeed) {
        this.oppositeSpeed = oppositeSpeed;
    }

    public int getMechanismID() {
        return mechanismID;
    }

    public Mechanism () {
        gearList = new HashMap();
        providerList = new ArrayList();
        mechanismID = mechanismFreeID;
        mechanismFreeID++;
    }

    public void reinitTimer() {
        this.ticksBeforeSlow = 0;
    }
    /*
     * adds gear to the mechanism
     */
    public void addGear(Gear gear) {
        // The container's l, m and n fill the x, y and z of the key, and a gear already stored
        // under the same position and side is replaced.
        PositionDirection posdir = new PositionDirection(gear.getEntityContainer().l, gear.getEntityContainer().m, gear.getEntityContainer().n, gear.getSide());
        gearList.put(posdir, gear);
        // Nothing is recalculated here, so the gear's loss and limits only count after a later
        // recalculateSpeed(true).
        gear.setMechanism(this);
    }

    /* mergeMechanism
     * merges given mechanism with this one
     */
    public void mergeMechanism(List mechanismsToMerge) {
        // Gears and providers of every other mechanism move here and their source collections are
        // cleared; this mechanism is skipped so it does not clear its own lists.
        for (Iterator it = mechanismsToMerge.iterator(); it.hasNext();) {
            Mechanism mechaToMerge = (Mechanism) it.next();
            if (mechaToMerge == this) {
                continue;
            }
            for (Iterator itgear = mechaToMerge.getGearList().entrySet().iterator(); itgear.hasNext();) {
                Map.Entry entry = (Map.Entry) itgear.next();
                gearList.put(entry.getKey(), entry.getValue());
                ((Gear)entry.getValue()).setMechanism(this);
            }
            providerList.addAll(mechaToMerge.providerList);
            mechaToMerge.providerList.clear();
            mechaToMerge.getGearList().clear();
        }
        // Zeroing lets the walk in recalculateSpeed rebuild both speeds only from the gears'
        // current speeds, keeping the fastest gear in each direction.
        this.speed = 0;
        this.oppositeSpeed = 0;
        recalculateSpeed(true);
    }

    /* splitMechanism
     * splits mechanism in individual mechanism for each group of unconnected
     * gears
     */
    public void splitMechanism() {
        if (gearList.isEmpty()) {
            return;
        }
        Map tempMap = new HashMap(gearList);
        List tempProviderList = new ArrayList(providerList);
        // Walking from an arbitrary gear removes every reachable gear from tempMap and its linked
        // provider from tempProviderList, so whatever remains was not reachable.
        checkLinkedGears((PositionDirection) tempMap.keySet().iterator().next(), tempMap, tempProviderList);
        // Leftover gears, and providers not linked to a reachable gear, go to a new mechanism that
        // keeps this speed and tick count and splits itself again, because the leftovers can form
        // several separate groups.
        if (! tempMap.isEmpty()) {
            for (Iterator it = tempMap.keySet().iterator(); it.hasNext();) {
                PositionDirection key = (PositionDirection) it.next();
                this.getGearList().remove(key);
            }
            this.getProviderList().removeAll(tempProviderList);
            Mechanism newMecha = new Mechanism();
            newMecha.speed = this.speed;
            newMecha.setGearList(tempMap);
            newMecha.setProviderList(tempProviderList);
            newMecha.ticksBeforeSlow = this.ticksBeforeSlow;
            newMecha.splitMechanism();
        }
        recalculateSpeed(true);
    }

    /*
     * explores the gears linked to gearPos, attaches them to this mechanism
     * and removes them from tempMap, along with their providers from
     * tempProviderList
     */
    public void checkLinkedGears(PositionDirection gearPos, Map tempMap, List tempProviderList) {

        // Gears are removed from tempMap before their neighbors are explored, so this return ends
        // the recursion at gears already seen, even around loops.
        if (!tempMap.containsKey(gearPos)) {
            return;
        }
        Gear gear = (Gear) tempMap.get(gearPos);
        gear.setMechanism(this);
        if (gear.getLinkedProvider() != null) {
            tempProviderList.remove(gear.getLinkedProvider());
        }
        tempMap.remove(gearPos);
        List neighbors = getNeighbors(gearPos);
        for (Iterator it = neighbors.iterator(); it.hasNext();) {
            PositionDirection neighbor = (PositionDirection) it.next();
            checkLinkedGears(neighbor, tempMap, tempProviderList);
        }
    }

    /*
     * returns neighbors of a gear position in this.gearList
     */
    public List getNeighbors(PositionDirection posdir) {
        // Only the four directions perpendicular to the gear's side are checked. Each one yields
        // three candidates: the same block with a gear on that direction's face, the next block
        // along it with a gear on the same side, and that next block stepped back against the side
        // with a gear on the direction's face.
        ForgeDirection gearSide = ForgeDirection.getOrientation(posdir.side);
        List directionList = new ArrayList(Arrays.asList(ForgeDirection.values()));
        List result = new ArrayList();
        PositionDirection posdirCheck;

        // UNKNOWN has zero offsets, so the second check would return the gear itself.
        directionList.remove(ForgeDirection.UNKNOWN);
        directionList.remove(ForgeDirection.getOrientation(posdir.side));
        directionList.remove(ForgeDirection.getOrientation(posdir.side).getOpposite());

        for (Iterator it = directionList.iterator(); it.hasNext();) {
            ForgeDirection direction = (ForgeDirection) it.next();
            // Example: for a gear on UP at (0,0,0) and direction EAST, the three checks are
            // (0,0,0) on EAST, (1,0,0) on UP and (1,-1,0) on EAST.
            posdirCheck = new PositionDirection(posdir.x, posdir.y, posdir.z, direction.ordinal());
            if (gearList.containsKey(posdirCheck)) {
                result.add(posdirCheck);
            }
            posdirCheck = new PositionDirection(
                    posdir.x + direction.offsetX,
                    posdir.y + direction.offsetY,
                    posdir.z + direction.offsetZ,
                    posdir.side);
            if (gearList.containsKey(posdirCheck)) {
                result.add(posdirCheck);
            }
            posdirCheck = new PositionDirection(
                    posdirCheck.x - gearSide.offsetX,
                    posdirCheck.y - gearSide.offsetY,
                    posdirCheck.z - gearSide.offsetZ,
                    direction.ordinal());
            if (gearList.containsKey(posdirCheck)) {
                result.add(posdirCheck);
            }
        }

        return result;
    }

    /*
     * updates speed every server tick, dealing with slowdown
     */
    public void updateSpeed(long worldTime) {
        // A stopped mechanism with no providers neither counts ticks nor recalculates.
        if (this.speed == 0 && this.getProviderList().isEmpty()) {
            return;
        }
        // Several calls with the same worldTime count as one tick.
        if (worldTime != this.lastTickTime) {
            ticksBeforeSlow++;
            this.lastTickTime = worldTime;
        }
        if (ticksBeforeSlow < SLOW_DOWN_INTERVAL) {
            return;
        }
        while (ticksBeforeSlow >= SLOW_DOWN_INTERVAL) {
            // Each full interval subtracts loss once, flooring speed at 0, and the remaining count
            // carries over.
            this.speed = Math.max(0, this.speed - this.loss);
            ticksBeforeSlow -= SLOW_DOWN_INTERVAL;
        }
        recalculateSpeed(false);
    }

    public void recalculateSpeed(boolean compositionChanged) {
        this.recalculateSpeed(compositionChanged, false);
    }

    /* recalculates speed of all connected gears/providers
     * called when structure changes or loss changes
     */
    public void recalculateSpeed(boolean compositionChanged, boolean forceSpeed) {
        boolean reverse = false;
        float previousLoss = this.loss;

        // On a composition change, loss, maxSpeed and hasConsumer are rebuilt by a walk from an
        // arbitrary gear, using its own direction as the reference, and 1000 is the ceiling that
        // the slowest gear lowers. Otherwise the values from the last walk are reused. The first
        // entry must exist, so gearList must not be empty.
        if (compositionChanged) {
            Map tempMap = new HashMap(gearList);
            // temporary values for speed/loss
            this.loss = 0;
            this.maxSpeed = 1000;
            this.hasConsumer = false;
            Map.Entry e = (Map.Entry) tempMap.entrySet().iterator().next();
            calculateSpeedGear((PositionDirection) e.getKey(), ((Gear) e.getValue()).isCounterClock(), tempMap);
            // if after calculating, there is something left, the mechanism
            // needs to be split because the structure actually changed
            if (!tempMap.isEmpty()) {
                // splitMechanism recalculates each resulting mechanism itself.
                splitMechanism();
                return;
            }
        }

        // reset speed if there is a consumer
        if (this.hasConsumer && !forceSpeed) {
            // With a consumer attached and forceSpeed false, only the providers below set the
            // speed.
            this.speed = 0;
            this.oppositeSpeed = 0;
        } else {
            this.speed = Math.max(0, Math.min(this.speed, this.maxSpeed - this.loss));
            this.oppositeSpeed = Math.max(0,  Math.min(this.oppositeSpeed, this.maxSpeed - this.loss));
        }

        // adding providers
        List providerToRemove = null;
        // Each provider adds its speed minus loss to the side it turns: matching its gear's
        // direction raises speed, otherwise oppositeSpeed, and each keeps the larger value, not
        // the sum.
        for (Iterator it = this.getProviderList().iterator(); it.hasNext();) {
            ITurnProvider provider = (ITurnProvider) it.next();
            // Dead providers are collected and removed after the loop, because removing them from
            // the list while its iterator runs would make the iterator fail.
            if (provider.getConnectedGear() == null) {
                if (providerToRemove == null) {
                    providerToRemove = new ArrayList();
                }
                providerToRemove.add(provider);
                continue;
            }
            if (provider.getTurnDirection() == provider.getConnectedGear().isCounterClock()) {
                speed = Math.max(speed, provider.getProvidingSpeed() - this.loss);
            } else {
                oppositeSpeed = Math.max(oppositeSpeed, provider.getProvidingSpeed() - this.loss);
            }
        }
        if (providerToRemove != null) {
            this.getProviderList().removeAll(providerToRemove);
        }
        // Example: with speed 5 and an opposing provider of 8 at loss 2, oppositeSpeed is 6,
        // reverse is set, speed becomes 1 and every gear's direction flips below.
        if (this.oppositeSpeed > this.speed) {
            reverse = true;
        }
        this.speed = Math.abs(speed - this.oppositeSpeed);
        this.oppositeSpeed = 0;
        this.speed = Math.max(0, Math.min(this.speed, this.maxSpeed));
        boolean first = true;
        // Every gear gets the same speed. Only the first gear the map yields is compared, and its
        // container is flagged for resend when its old speed or the loss changed.
        for (Iterator itgear = this.getGearList().values().iterator(); itgear.hasNext();) {
            Gear gear = (Gear) itgear.next();
            if (first) {
                if (gear.getCurrentSpeed() != speed || previousLoss != loss) {
                    gear.getEntityContainer().setMarkedForResend(true);
                }
                first = false;
            }
            gear.setCurrentSpeed(speed);
            if (reverse) {
                gear.setCounterClock(!gear.isCounterClock());
            }
        }

    }

    /**
     * Neighbors get alternating directions, so meshing gears turn opposite ways. A gear that
     * disagrees with its assigned direction feeds its speed to oppositeSpeed, otherwise to speed,
     * keeping the maximum. It then takes the assigned direction, adds its base loss plus any
     * consumer's consumed speed to loss, and lowers maxSpeed; for example, two gears with base
     * loss 0.5 and one consumer using 2 give loss 3.
     */
    private void calculateSpeedGear(PositionDirection gearPos, boolean direction, Map tempMap) {
        if (!tempMap.containsKey(gearPos)) {
            return;
        }
        Gear gear = (Gear) tempMap.get(gearPos);
        if (gear.isCounterClock() != direction
                && oppositeSpeed < gear.getCurrentSpeed()) {
            oppositeSpeed = gear.getCurrentSpeed();
        } else if (gear.isCounterClock() == direction
                && speed < gear.getCurrentSpeed()) {
            speed = gear.getCurrentSpeed();
        }
        gear.setCounterClock(direction);
        loss += gear.getBaseType().getSpeedLoss();
        if (gear.getLinkedConsumer() != null) {
            loss += gear.getLinkedConsumer().getConsumedSpeed();
            hasConsumer = true;
        }
        if (gear.getMaxSpeed() < maxSpeed) {
            maxSpeed = gear.getMaxSpeed();
        }
        tempMap.remove(gearPos);
        List neighbors = getNeighbors(gearPos);
        for (Iterator it = neighbors.iterator(); it.hasNext();) {
            PositionDirection neighbor = (PositionDirection) it.next();
            calculateSpeedGear(neighbor, !direction, tempMap);
        }
    }

}
