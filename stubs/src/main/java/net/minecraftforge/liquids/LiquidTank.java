// Stand-in for Forge's LiquidTank: holds up to capacity mB of one liquid.
package net.minecraftforge.liquids;

public class LiquidTank implements ILiquidTank
{
    private LiquidStack liquid;
    private final int capacity;

    public LiquidTank(int capacity)
    {
        this.capacity = capacity;
    }

    @Override
    public LiquidStack getLiquid()
    {
        return liquid;
    }

    public void setLiquid(LiquidStack liquid)
    {
        this.liquid = liquid;
    }

    /** Returns how much of the resource fits; it is only added when doFill is true. */
    public int fill(LiquidStack resource, boolean doFill)
    {
        if (resource == null || resource.itemID <= 0)
            return 0;
        if (liquid == null || liquid.itemID <= 0)
        {
            int filled = Math.min(resource.amount, capacity);
            if (doFill)
            {
                liquid = resource.copy();
                liquid.amount = filled;
            }
            return filled;
        }
        if (!liquid.isLiquidEqual(resource))
            return 0;
        int filled = Math.min(resource.amount, capacity - liquid.amount);
        if (doFill)
            liquid.amount += filled;
        return filled;
    }
}
