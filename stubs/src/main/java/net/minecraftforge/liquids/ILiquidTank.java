// Stand-in for Forge's ILiquidTank: one tank of an ITankContainer.
package net.minecraftforge.liquids;

public interface ILiquidTank
{
    /** The stored liquid itself (not a copy), or null when empty. */
    LiquidStack getLiquid();
}
