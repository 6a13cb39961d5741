package lorvarex.cogs.machine;

import lorvarex.cogs.util.ResourceConstants;

import unnamed.ur;

/**
 * A molten metal. There is one instance per metal (FoundryRecipes holds them), so ores are
 * compared by identity. The id is saved ("OreID") and sent as one byte, so it stays in 0..127.
 * The icon is one of the animated molten textures on items.png (200 + id).
 */
public class MoltenOre
{
    private int oreID;
    private ur[] castResults;

    public MoltenOre(int oreID)
    {
        this.oreID = oreID;
        this.castResults = new ur[CastType.values().length];
    }

    public int getOreID()
    {
        return oreID;
    }

    public void setCast(CastType type, ur result)
    {
        castResults[type.ordinal()] = result;
    }

    /**
     * Returns a new stack of one, or null when this metal has no product for the mode.
     */
    public ur cast(CastType type)
    {
        ur result = castResults[type.ordinal()];
        if (result == null)
        {
            return null;
        }
        result = result.l();
        result.a = 1;
        return result;
    }

    public String getTextureName()
    {
        return ResourceConstants.IMG_ITEMS;
    }

    public int getIconIndex()
    {
        return 200 + oreID;
    }
}
