package lorvarex.cogs.machine;

/**
 * An amount of one molten metal, as held in the foundry's content list.
 */
public class MoltenStack
{
    private MoltenOre ore;
    private float stackSize;

    public MoltenStack(MoltenOre ore, float stackSize)
    {
        this.ore = ore;
        this.stackSize = stackSize;
    }

    public MoltenOre getOre()
    {
        return ore;
    }

    public float getStackSize()
    {
        return stackSize;
    }

    public void setStackSize(float stackSize)
    {
        this.stackSize = stackSize;
    }

    public MoltenStack copy()
    {
        return new MoltenStack(ore, stackSize);
    }
}
