// Stand-in for Minecraft 1.4.7's EnumToolMaterial: the tool material the mod uses (wood).
package unnamed;

public enum EnumToolMaterial
{
    WOOD(59, 2.0F);

    private final int maxUses;
    private final float efficiency;

    EnumToolMaterial(int maxUses, float efficiency)
    {
        this.maxUses = maxUses;
        this.efficiency = efficiency;
    }

    public int getMaxUses()
    {
        return maxUses;
    }

    public float getEfficiencyOnProperMaterial()
    {
        return efficiency;
    }
}
