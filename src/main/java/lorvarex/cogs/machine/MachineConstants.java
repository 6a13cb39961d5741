package lorvarex.cogs.machine;

/**
 * The machine types of the machine block. The ordinal is the item damage, the block metadata and
 * the type byte of the machine packets, so the order must not change.
 */
public class MachineConstants
{
    public static enum MachineTypes
    {
        MACHINE_PENDULUM(MachinePendulum.class, "pendulum"),
        MACHINE_PENDULUM_TOP(MachinePendulumTop.class, "pendulumTop"),
        MACHINE_POUNDER(MachinePounder.class, "pounder"),
        MACHINE_FOUNDRY(MachineFoundry.class, "foundry"),
        MACHINE_STEAM_GENERATOR(MachineSteamGenerator.class, "steamGenerator"),
        MACHINE_STEAM_MOTOR(MachineSteamMotor.class, "steamMotor"),
        MACHINE_SPRINKLER(MachineSprinkler.class, "sprinkler"),
        MACHINE_SERVOTABLE(MachineServoTable.class, "servoTable"),
        MACHINE_PRESSURE_TANK(MachinePressureTank.class, "pressureTank"),
        MACHINE_FAN(MachineFan.class, "fan"),
        MACHINE_SAW(MachineSaw.class, "saw");

        private Class<? extends TileEntityMachine> instanceClass;
        private String name;

        private MachineTypes(Class<? extends TileEntityMachine> instanceClass, String name)
        {
            this.instanceClass = instanceClass;
            this.name = name;
        }

        public Class<? extends TileEntityMachine> getInstanceClass()
        {
            return instanceClass;
        }

        public String getName()
        {
            return name;
        }
    }
}
