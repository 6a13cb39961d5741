// Stand-in for Minecraft 1.4.7's FurnaceRecipes with Forge's metadata-aware smelting: results by
// item id, or by item id and damage, with the experience each gives.
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FurnaceRecipes
{
    private static final FurnaceRecipes smeltingBase = new FurnaceRecipes();
    private final Map<Integer, ur> smeltingList = new HashMap<Integer, ur>();
    private final Map<Integer, Float> experienceList = new HashMap<Integer, Float>();
    private final Map<List<Integer>, ur> metaSmeltingList = new HashMap<List<Integer>, ur>();
    private final Map<List<Integer>, Float> metaExperience = new HashMap<List<Integer>, Float>();

    public static FurnaceRecipes getInstance()
    {
        return smeltingBase;
    }

    /** Forge: a result for one damage value of the input id. */
    public void addSmelting(int id, int metadata, ur result, float experience)
    {
        metaSmeltingList.put(Arrays.asList(id, metadata), result);
        metaExperience.put(Arrays.asList(id, metadata), experience);
    }

    /** The result for the stack's id and damage, else for its id alone, else null. */
    public ur getSmeltingResult(ur input)
    {
        if (input == null)
            return null;
        ur result = metaSmeltingList.get(Arrays.asList(input.c, input.j()));
        if (result != null)
            return result;
        return smeltingList.get(input.c);
    }

    /** The experience of smelting the stack, as getSmeltingResult picks the recipe. */
    public float getExperience(ur input)
    {
        Float experience = metaExperience.get(Arrays.asList(input.c, input.j()));
        if (experience == null)
            experience = experienceList.get(input.c);
        return experience == null ? 0.0F : experience;
    }

    /** Results by id (the damage-independent recipes). */
    public Map<Integer, ur> getSmeltingList()
    {
        return smeltingList;
    }

    /** Forge: results by (id, damage). */
    public Map<List<Integer>, ur> getMetaSmeltingList()
    {
        return metaSmeltingList;
    }
}
