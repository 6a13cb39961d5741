/*
 * Shapeless recipe in which a drainer can take the place of a filled liquid container. Each
 * occupied slot of the 3x3 grid must consume one entry from a copy of the ingredient list, either
 * by equal c and matching damage or through the drainer's liquid. The match holds only if every
 * entry is used up.
 */
package lorvarex.cogs.tools;

import lorvarex.cogs.util.ItemLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraftforge.liquids.LiquidContainerRegistry;
import net.minecraftforge.liquids.LiquidStack;

import unnamed.ry;
import unnamed.td;
import unnamed.ur;
import unnamed.wr;
import unnamed.yc;

public class ShapelessDrainerRecipe extends wr
{
	public ShapelessDrainerRecipe(ur output, List ingredients)
	{
		super(output, ingredients);
	}
	
	@SuppressWarnings("rawtypes")
    @Override
    public boolean a(ry inventory, yc world)
    {
        // Removals happen on this copy, so b keeps its full ingredient list for later matches.
        ArrayList remaining = new ArrayList(b);
        for(int j = 0; j < 3; ++j)
        {
            for(int k = 0; k < 3; ++k)
            {
                // Slots are read row by row, and each occupied slot must find its own partner.
                ur craftingStack = inventory.b(k, j);

                if(craftingStack != null)
                {
                    boolean found = false;
                    Iterator iterator = remaining.iterator();

                    while(iterator.hasNext())
                    {
                        ur recipeStack = (ur)iterator.next();

                        // For each entry, a plain match is tried first (equal c, with a j() of -1
                        // acting as a wildcard), and the first entry that fits is consumed.
                        if(craftingStack.c == recipeStack.c && (recipeStack.j() == -1 || craftingStack.j() == recipeStack.j()))
                        {
                            found = true;
                            remaining.remove(recipeStack);
                            // Breaking right after the removal keeps the iterator from being
                            // advanced over a list it no longer tracks.
                            break;
                        }

                        // Failing the plain match, a drainer whose contained liquid equals the
                        // registry liquid of a td entry consumes that entry.
                        if(craftingStack.c == ItemLoader.itemDrainer.cj && recipeStack.b() instanceof td)
                        {
                            LiquidStack recipeLiquid = LiquidContainerRegistry.getLiquidForFilledItem(recipeStack);
                            LiquidStack drainerLiquid = ItemDrainer.getContainedLiquid(craftingStack);
                        	
                            if(recipeLiquid != null && drainerLiquid != null && recipeLiquid.isLiquidEqual(drainerLiquid))
                            {
	                            found = true;
    	                        remaining.remove(recipeStack);
        	                    break;
            	            }
                        }
                    }

                    // An occupied slot with no remaining partner fails at once, which also rejects
                    // surplus items.
                    if(!found)
                    {
                        return false;
                    }
                }
            }
        }

        // Leftover entries mean an ingredient is missing: three ingredients against two filled
        // slots leave one entry, and the match fails.
        return remaining.isEmpty();
    }

}
