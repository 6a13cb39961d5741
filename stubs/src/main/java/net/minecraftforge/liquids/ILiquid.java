// Stand-in for Forge's ILiquid: a liquid block that can say which block id is its still form.
package net.minecraftforge.liquids;

public interface ILiquid
{
    int stillLiquidId();
}
