// Stand-in for Forge's ITankContainer: a tile entity holding liquid tanks that pipes and items fill and drain.
package net.minecraftforge.liquids;

import net.minecraftforge.common.ForgeDirection;

public interface ITankContainer
{
    /** Returns the amount accepted; nothing changes when doFill is false. */
    int fill(ForgeDirection from, LiquidStack resource, boolean doFill);

    int fill(int tankIndex, LiquidStack resource, boolean doFill);

    LiquidStack drain(ForgeDirection from, int maxDrain, boolean doDrain);

    LiquidStack drain(int tankIndex, int maxDrain, boolean doDrain);

    ILiquidTank[] getTanks(ForgeDirection direction);

    ILiquidTank getTank(ForgeDirection direction, LiquidStack type);
}
