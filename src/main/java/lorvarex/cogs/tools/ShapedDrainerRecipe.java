/*
 * Shaped recipe in which a drainer can take the place of a filled liquid container. Matching tries
 * every placement of the b-by-c pattern inside a 3x3 grid, first mirrored and then as given, and
 * checkMatch compares all nine slots for each placement. A grid stack whose c equals
 * ItemLoader.itemDrainer.cj, against a pattern stack whose item is a td, matches when the
 * registry's liquid for the pattern stack equals the drainer's liquid. Every other slot needs
 * equal c and, unless the pattern's j() is -1, equal j().
 */
package lorvarex.cogs.tools;

import lorvarex.cogs.util.ItemLoader;

import net.minecraftforge.liquids.LiquidContainerRegistry;
import net.minecraftforge.liquids.LiquidStack;

import unnamed.ry;
import unnamed.td;
import unnamed.ur;
import unnamed.wq;
import unnamed.yc;

public class ShapedDrainerRecipe extends wq
{
	public ShapedDrainerRecipe(int width, int height, ur[] recipeItems, ur output)
	{
		super(width, height, recipeItems, output);
	}
	
	@Override
    public boolean a(ry inventory, yc world)
    {
        // Offsets run from 0 to 3 - b and from 0 to 3 - c; a 2-by-1 pattern has 2 x-offsets and 3
        // y-offsets, giving six placements.
        for(int i = 0; i <= 3 - b; ++i)
        {
            for(int j = 0; j <= 3 - c; ++j)
            {
                if(checkMatch(inventory, i, j, true))
                {
                    return true;
                }

                if(checkMatch(inventory, i, j, false))
                {
                	return true;
                }
            }
        }

        return false;
    }
	
	private boolean checkMatch(ry inventory, int offsetX, int offsetY, boolean mirrored)
    {
        for(int x = 0; x < 3; ++x)
        {
            for(int y = 0; y < 3; ++y)
            {
                // Slots outside the placed pattern keep a null recipeStack, so any item in them
                // fails the match.
                int recipeX = x - offsetX;
                int recipeY = y - offsetY;
                ur recipeStack = null;

                if(recipeX >= 0 && recipeY >= 0 && recipeX < b && recipeY < c)
                {
                    if(mirrored)
                    {
                        // The mirrored lookup reads each row right to left: with b = 3, recipeX 0
                        // reads index 2 of that row.
                        recipeStack = d[b - recipeX - 1 + recipeY * b];
                    }
                    else
                    {
                        recipeStack = d[recipeX + recipeY * b];
                    }
                }

                ur craftingStack = inventory.b(x, y);

                if(craftingStack != null || recipeStack != null)
                {
                    // The slot fails when exactly one side is empty; it passes when both are
                    // empty.
                    if(craftingStack == null && recipeStack != null || craftingStack != null && recipeStack == null)
                    {
                        return false;
                    }
                    else if(craftingStack.c == ItemLoader.itemDrainer.cj && recipeStack.b() instanceof td)
                    {
                        LiquidStack recipeLiquid = LiquidContainerRegistry.getLiquidForFilledItem(recipeStack);
                        LiquidStack drainerLiquid = ItemDrainer.getContainedLiquid(craftingStack);
                    	
                        if(recipeLiquid == null || drainerLiquid == null || !recipeLiquid.isLiquidEqual(drainerLiquid))
                        {
                        	return false;
                        }
                    }
                    else if(recipeStack.c != craftingStack.c)
                    {
                        return false;
                    }
                    else if(recipeStack.j() != -1 && recipeStack.j() != craftingStack.j())
                    {
                        return false;
                    }
                }
            }
        }

        // Reached only when all nine slots agree.
        return true;
    }
}
