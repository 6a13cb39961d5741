package lorvarex.cogs.machine;

/**
 * The foundry's cast modes, one per GUI button. The ordinal is saved ("CastMode"), sent as
 * progress bar 4 and in packet 30, so the order must not change. The cost is taken in molten
 * units (MachineFoundry.MAX_STORAGE holds nine ingots' worth).
 */
public enum CastType
{
    INGOT(2800),
    PLATE(1400);

    private int cost;

    CastType(int cost)
    {
        this.cost = cost;
    }

    public int getCost()
    {
        return cost;
    }
}
