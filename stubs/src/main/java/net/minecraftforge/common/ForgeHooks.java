// Stand-in for Forge's ForgeHooks: tool classes and harvest levels (set through MinecraftForge).
package net.minecraftforge.common;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.amq;
import unnamed.up;
import unnamed.ur;

public class ForgeHooks
{
    static final Map<up, String> toolClasses = new HashMap<up, String>();
    static final Map<up, Integer> toolLevels = new HashMap<up, Integer>();
    /** (block, metadata, tool class) to the least tool level that is effective. */
    static final Map<List<Object>, Integer> harvestLevels = new HashMap<List<Object>, Integer>();

    /** True when the stack's tool class is one the block needs at that metadata, at a high enough level. */
    public static boolean isToolEffective(ur stack, amq block, int metadata)
    {
        up item = stack.b();
        String toolClass = toolClasses.get(item);
        if (toolClass == null)
            return false;
        Integer needed = harvestLevels.get(Arrays.<Object>asList(block, metadata, toolClass));
        return needed != null && toolLevels.get(item) >= needed;
    }
}
