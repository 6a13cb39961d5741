// Stand-in for Minecraft 1.4.7's CraftingManager: the list of crafting recipes (filled through
// FML's GameRegistry) and the lookup of a grid's result.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CraftingManager
{
    private static final CraftingManager instance = new CraftingManager();
    /** IRecipe (wp) */
    private final List recipes = new ArrayList();

    public static CraftingManager getInstance()
    {
        return instance;
    }

    public List getRecipeList()
    {
        return recipes;
    }

    /** A copy of the output of the first recipe the grid matches, or null. */
    public ur findMatchingRecipe(ry inventory, yc world)
    {
        for (Object recipe : recipes)
            if (((wp) recipe).a(inventory, world))
                return ((wp) recipe).b().l();
        return null;
    }
}
