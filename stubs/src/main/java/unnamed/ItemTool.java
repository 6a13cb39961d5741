// Stand-in for Minecraft 1.4.7's ItemTool: a tool that wears down and digs its blocks faster.
package unnamed;

public class ItemTool extends up
{
    private final amq[] blocksEffectiveAgainst;
    private final EnumToolMaterial toolMaterial;
    protected float efficiencyOnProperMaterial;

    /**
     * damageVsEntity is ignored here, while vanilla uses it for attack damage.
     */
    protected ItemTool(int id, int damageVsEntity, EnumToolMaterial material, amq[] effective)
    {
        super(id);
        this.toolMaterial = material;
        this.blocksEffectiveAgainst = effective;
        this.maxStackSize = 1;
        setMaxDamage(material.getMaxUses());
        this.efficiencyOnProperMaterial = material.getEfficiencyOnProperMaterial();
    }

    public float getStrVsBlock(ur stack, amq block)
    {
        for (amq effective : blocksEffectiveAgainst)
        {
            if (effective == block)
                return efficiencyOnProperMaterial;
        }
        return 1.0F;
    }

    public String getToolMaterialName()
    {
        return toolMaterial.toString();
    }
}
