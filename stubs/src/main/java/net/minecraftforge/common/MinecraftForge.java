// Stand-in for Forge's MinecraftForge: the event bus, tool classes and block harvest levels.
package net.minecraftforge.common;

import java.util.Arrays;

import net.minecraftforge.event.EventBus;

import unnamed.amq;
import unnamed.up;

public class MinecraftForge
{
    public static final EventBus EVENT_BUS = new EventBus();

    public static void setToolClass(up tool, String toolClass, int harvestLevel)
    {
        ForgeHooks.toolClasses.put(tool, toolClass);
        ForgeHooks.toolLevels.put(tool, harvestLevel);
    }

    /** For every metadata of the block. */
    public static void setBlockHarvestLevel(amq block, String toolClass, int harvestLevel)
    {
        for (int metadata = 0; metadata < 16; metadata++)
            setBlockHarvestLevel(block, metadata, toolClass, harvestLevel);
    }

    public static void setBlockHarvestLevel(amq block, int metadata, String toolClass, int harvestLevel)
    {
        ForgeHooks.harvestLevels.put(Arrays.<Object>asList(block, metadata, toolClass), harvestLevel);
    }
}
