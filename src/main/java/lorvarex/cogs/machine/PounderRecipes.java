package lorvarex.cogs.machine;

import lorvarex.cogs.material.BlockNewOre.BlockType;
import lorvarex.cogs.material.ItemMaterial.MaterialType;
import lorvarex.cogs.util.ItemLoader;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.amq;
import unnamed.ur;
import unnamed.yc;

/**
 * What the pounder makes of the block below it. Ores give two fragments, stone gives rocks and
 * clay gives compressed clay; any other block gives its normal drops. Built at postInit (ModCogs).
 */
public class PounderRecipes
{
    private static PounderRecipes instance;

    public static final PounderRecipes getInstance()
    {
        return instance==null?instance=new PounderRecipes():instance;
    }

    /** (block id, metadata) to the list of stacks it is pounded into */
    private Map recipes = new HashMap();

    public PounderRecipes()
    {
        addRecipe(ItemLoader.blockNewOre.cm, BlockType.COPPER_ORE.ordinal(), getMaterial(MaterialType.FRAGMENT_COPPER, 2));
        addRecipe(ItemLoader.blockNewOre.cm, BlockType.ZINC_ORE.ordinal(), getMaterial(MaterialType.FRAGMENT_ZINC, 2));
        addRecipe(amq.K.cm, 0, getMaterial(MaterialType.FRAGMENT_IRON, 2));
        addRecipe(amq.J.cm, 0, getMaterial(MaterialType.FRAGMENT_GOLD, 2));
        addRecipe(amq.STONE_BLOCK.cm, 0, getMaterial(MaterialType.ROCK, 4));
        addRecipe(amq.aZ.cm, 0, getMaterial(MaterialType.COMPRESSED_CLAY, 1));
    }

    private ur getMaterial(MaterialType type, int count)
    {
        ur stack = ItemLoader.getMaterial(type);
        stack.a = count;
        return stack;
    }

    public void addRecipe(int blockID, int metadata, ur... output)
    {
        recipes.put(Arrays.asList(blockID, metadata), Arrays.asList(output));
    }

    /**
     * Called while the block is still in place. Never returns null; the caller copies every
     * stack before storing it.
     */
    public List pound(yc world, int x, int y, int z)
    {
        int blockID = world.a(x, y, z);
        int metadata = world.h(x, y, z);
        List result = (List) recipes.get(Arrays.asList(blockID, metadata));
        if (result == null)
        {
            result = amq.p[blockID].getBlockDropped(world, x, y, z, metadata, 0);
        }
        return result;
    }
}
