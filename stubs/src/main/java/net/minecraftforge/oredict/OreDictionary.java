// Stand-in for Forge's OreDictionary: item stacks kept under shared names such as "ingotBrass".
// Damage -1 on a registered stack matches every damage.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.ur;

public class OreDictionary
{
    private static final Map<String, ArrayList<ur>> oreStacks = new HashMap<String, ArrayList<ur>>();

    static
    {
        // Forge's vanilla entry the mod's recipes use: every kind of planks (block id 5).
        registerOre("plankWood", new ur(5, 1, -1));
    }

    /** The live list of stacks under the name (an empty list is made for a new name). */
    public static ArrayList<ur> getOres(String name)
    {
        ArrayList<ur> ores = oreStacks.get(name);
        if (ores == null)
            oreStacks.put(name, ores = new ArrayList<ur>());
        return ores;
    }

    public static void registerOre(String name, ur ore)
    {
        getOres(name).add(ore.l());
    }
}
