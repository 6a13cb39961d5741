// Stand-in for Forge's LiquidContainerRegistry: which item stacks are filled liquid containers,
// with Forge's vanilla entries (water and lava buckets, the water bottle).
package net.minecraftforge.liquids;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.amq;
import unnamed.ur;

public class LiquidContainerRegistry
{
    public static final int BUCKET_VOLUME = 1000;

    /** (item id, damage) of a filled container to its liquid. */
    private static final Map<List<Integer>, LiquidStack> filledContainers = new HashMap<List<Integer>, LiquidStack>();

    static
    {
        // Item ids: 326 water bucket, 327 lava bucket, 373 potion (damage 0 = water bottle).
        register(new LiquidStack(amq.E, BUCKET_VOLUME), 326, 0);
        register(new LiquidStack(amq.G, BUCKET_VOLUME), 327, 0);
        register(new LiquidStack(amq.E, BUCKET_VOLUME / 4), 373, 0);
    }

    private static void register(LiquidStack liquid, int filledId, int filledDamage)
    {
        filledContainers.put(Arrays.asList(filledId, filledDamage), liquid);
    }

    /** A copy of the liquid the stack holds, or null if it is no filled container. */
    public static LiquidStack getLiquidForFilledItem(ur filledContainer)
    {
        if (filledContainer == null)
            return null;
        LiquidStack liquid = filledContainers.get(Arrays.asList(filledContainer.c, filledContainer.j()));
        return liquid == null ? null : liquid.copy();
    }

    /** Whether the stack is a filled container of that liquid (the amount does not matter). */
    public static boolean containsLiquid(ur container, LiquidStack liquid)
    {
        if (container == null || liquid == null)
            return false;
        LiquidStack held = filledContainers.get(Arrays.asList(container.c, container.j()));
        return held != null && held.isLiquidEqual(liquid);
    }
}
