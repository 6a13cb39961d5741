// Stand-in for Minecraft 1.4.7's TileEntityFurnace (obf anr): only its static fuel rules (vanilla
// burn times, then the mods' fuel handlers).
package unnamed;

import cpw.mods.fml.common.registry.GameRegistry;

public class anr
{
    /** getItemBurnTime(stack) in ticks; 0 = not a fuel */
    public static int a(ur stack)
    {
        if (stack == null)
            return 0;
        int id = stack.c;
        if (id < 256 && amq.p[id] != null && amq.p[id].cB == agi.d)
            return 300;
        if (stack.b() instanceof ItemTool && ((ItemTool) stack.b()).getToolMaterialName().equals("WOOD"))
            return 200;
        if (id == up.STICK.cj)
            return 100;
        if (id == 263) // coal
            return 1600;
        if (id == up.ay.cj)
            return 20000;
        return GameRegistry.getFuelValue(stack);
    }

    /** isItemFuel(stack) */
    public static boolean b(ur stack)
    {
        return a(stack) > 0;
    }
}
