/*
 * Tests the steam chain: a generator boiling water into steam, pipes and a pressure tank carrying
 * and storing it, portable containers filled and emptied by the tank, and a motor that turns steam
 * into gear speed. Helpers build prepared container stacks and generators. Each test places its
 * machines at its own coordinates in the shared MachineWorld and runs ticks. It then compares
 * server values with client tile copies and the open screen.
 */
package lorvarex.cogs.machine;

import static org.junit.Assert.*;

import lorvarex.cogs.gears.TileEntityGear;
import lorvarex.cogs.gui.ContainerSteamGenerator;
import lorvarex.cogs.machine.MachineConstants.MachineTypes;
import lorvarex.cogs.tools.ItemSteamContainer;
import lorvarex.cogs.util.ItemLoader;

import java.util.ArrayList;

import org.junit.Test;

import unnamed.avf;
import unnamed.up;
import unnamed.ur;

import net.minecraft.client.Minecraft;

public class SteamTest extends MachineWorld {

    /**
     * Steam is written into the stack only when the amount is positive, so container(0) leaves the
     * stack without any stored steam value set.
     */
    static ur container(float steam) {
        ur stack = new ur(ItemLoader.itemSteamContainer, 1, ((ItemSteamContainer) ItemLoader.itemSteamContainer).getDefaultMetadata());
        if (steam > 0)
            ItemSteamContainer.setSteam(stack, steam);
        return stack;
    }

    /**
     * The generator gets the stack in slot 0 and a water bucket in slot 2, which lets it start
     * burning on the next tick. generatorLightsNoFuelWithoutWater shows that the same fuel stays
     * unlit without the water.
     */
    static MachineSteamGenerator generator(int x, int z) {
        MachineSteamGenerator generator = place(MachineTypes.MACHINE_STEAM_GENERATOR.ordinal(), x, z, 0);
        generator.a(0, new ur(263, 1, 0));
        generator.a(2, new ur(up.bucketWater));
        return generator;
    }

    @Test
    public void generatorFillsTheSteamContainerAndItsScreenShowsBurnAndWater() {
        MachineSteamGenerator generator = generator(-6, -6);
        ur cell = container(0);
        generator.a(1, cell);
        assertTrue(use(null, -6, 64, -6, 1));
        game.tick(10);
        // the bucket's 1000 water boils 1 a tick into 60 steam, all of it into the container
        assertEquals(600F, ItemSteamContainer.getSteam(cell), 0);
        assertEquals(up.bucketEmpty.cj, generator.a(2).c);
        assertNull(generator.a(0));
        // The fuel went into the burn timer: 1600 when lit, less one per tick over 10 ticks, gives
        // 1590.
        assertEquals(1590, generator.getBurnTime());
        assertEquals(990, generator.getTanks(null)[0].getLiquid().amount);
        // the client's screen gets them through the container
        avf screen = (avf) Minecraft.x().currentScreen;
        assertEquals(990, ((ContainerSteamGenerator) screen.d).getContainedLiquid());
        MachineSteamGenerator client = (MachineSteamGenerator) game.clientWorld.q(-6, 64, -6);
        assertEquals(1590, client.getBurnTime());
        assertEquals(1600, client.getMaxBurnTime());
    }

    @Test
    public void pipesCarryTheGeneratorsSteamToAPressureTank() {
        generator(-6, -2);
        pipe(-5, -2);
        pipe(-4, -2);
        MachinePressureTank tank = place(MachineTypes.MACHINE_PRESSURE_TANK.ordinal(), -3, -2, 0);
        game.tick(10);
        // With no container in the generator, the same 60 steam a tick for 10 ticks travels over
        // two pipes into the tank, giving 600.
        assertEquals(600F, tank.getStoredSteam(), 0);
    }

    @Test
    public void pressureTankEmptiesAndFillsContainers() {
        MachinePressureTank tank = place(MachineTypes.MACHINE_PRESSURE_TANK.ordinal(), -6, 2, 0);
        ur full = container(1000), empty = container(0);
        tank.a(1, full);
        // Steam moves at most 600 a tick from a container in slot 1: the full container's 1000
        // arrives as 600, then the remaining 400 on the second tick.
        game.tick(1);
        assertEquals(600F, tank.getStoredSteam(), 0);
        game.tick(1);
        assertEquals(1000F, tank.getStoredSteam(), 0);
        assertTrue(ItemSteamContainer.isEmpty(full));
        tank.a(0, empty);
        // A container in slot 0 is filled by 600 in one tick, leaving 1000 - 600 = 400 in the
        // tank.
        game.tick(1);
        assertEquals(600F, ItemSteamContainer.getSteam(empty), 0);
        assertEquals(400F, tank.getStoredSteam(), 0);
    }

    @Test
    public void tankPassesOnOverflowAndGivesOnlyWhatItHolds() {
        MachinePressureTank tank = place(MachineTypes.MACHINE_PRESSURE_TANK.ordinal(), -6, 6, 0);
        tank.setStoredSteam(599000);
        // supplySteam returns what the tank could not take. 599000 plus 3000 would pass the 600000
        // the tank ends with, so 1000 is stored and 2000 comes back.
        assertEquals(2000F, tank.supplySteam(3000, -1, new ArrayList()), 0);
        assertEquals(600000F, tank.getStoredSteam(), 0);
        tank.setStoredSteam(300);
        // requestSteam returns what it actually gave, capped at the stored 300, which empties the
        // tank.
        assertEquals(300F, tank.requestSteam(1000, -1, new ArrayList()), 0);
        assertEquals(0F, tank.getStoredSteam(), 0);
        // what slot 0's container takes next tick (600) is held back
        tank.setStoredSteam(1000);
        tank.a(0, container(0));
        assertEquals(400F, tank.requestSteam(1000, -1, new ArrayList()), 0);
        assertEquals(600F, tank.getStoredSteam(), 0);
    }

    @Test
    public void generatorLightsNoFuelWithoutWater() {
        MachineSteamGenerator generator = place(MachineTypes.MACHINE_STEAM_GENERATOR.ordinal(), -2, -6, 0);
        generator.a(0, new ur(263, 1, 0));
        game.tick(5);
        assertEquals(0, generator.getBurnTime());
        assertEquals(1, generator.a(0).a);
    }

    @Test
    public void motorFedFromAChargedTankTurnsTheCogwheelOnItsProvidingSide() {
        MachinePressureTank tank = place(MachineTypes.MACHINE_PRESSURE_TANK.ordinal(), 2, 4, 0);
        tank.a(1, container(150000));
        // Five ticks move the charged container's steam into the tank before the pipe and motor
        // exist, so the motor starts from a filled tank.
        game.tick(5);
        pipe(3, 4);
        MachineSteamMotor motor = place(MachineTypes.MACHINE_STEAM_MOTOR.ordinal(), 4, 4, 0);
        assertEquals(2, motor.getProvidingSide()); // facing the player (yaw 0)
        // Using the cogwheel on side 2 of the motor puts a gear tile in the block at z 3, the tile
        // read back below, with the gear in index 2.
        assertTrue(use(new ur(ItemLoader.itemCogwheel, 1, 3), 4, 64, 4, 2)); // brass, not capped at 40
        assertTrue(use(null, 4, 64, 4, 1));
        game.tick(20);
        TileEntityGear cog = (TileEntityGear) world.q(4, 64, 3);
        // The motor's output is its fixed steam use times the speed per steam; the gear then turns
        // at that speed less its mechanism's loss.
        assertEquals(MachineSteamMotor.STEAM_PER_TICK * MachineSteamMotor.SPEED_PER_STEAM, motor.getProvidingSpeed(), 0);
        assertEquals(motor.getProvidingSpeed() - cog.gears[2].getMechanism().getLoss(), cog.gears[2].getActualSpeed(), 0);
        // the client's motor (and screen) show the server's rpm and gauge
        MachineSteamMotor client = (MachineSteamMotor) game.clientWorld.q(4, 64, 4);
        assertEquals(motor.getProvidingSpeed(), client.getProvidingSpeed(), 0);
        // displayedSteam must be nonzero on the server, so that the equality with the client
        // checks a synced value rather than two defaults.
        assertTrue(motor.displayedSteam > 0);
        assertEquals(motor.displayedSteam, client.displayedSteam);
    }
}
