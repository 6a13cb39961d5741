// Stand-in for FML's GameRegistry: blocks with their item, tile-entity names, recipes, and the
// fuel, crafting and world-generator handlers (with stand-in entry points that call them).
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.ICraftingHandler;
import cpw.mods.fml.common.IFuelHandler;
import cpw.mods.fml.common.IWorldGenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import unnamed.CraftingManager;
import unnamed.amq;
import unnamed.any;
import unnamed.la;
import unnamed.qx;
import unnamed.up;
import unnamed.ur;
import unnamed.vq;
import unnamed.wp;
import unnamed.wq;
import unnamed.wr;
import unnamed.yc;

public class GameRegistry
{
    private static final List<IWorldGenerator> worldGenerators = new ArrayList<IWorldGenerator>();
    private static final List<IFuelHandler> fuelHandlers = new ArrayList<IFuelHandler>();
    private static final List<ICraftingHandler> craftingHandlers = new ArrayList<ICraftingHandler>();
    private static final Map<String, amq> blocks = new LinkedHashMap<String, amq>();

    public static void registerBlock(amq block, String name)
    {
        registerBlock(block, vq.class, name);
    }

    /** Creates the block's item through the (int) constructor of itemclass, with id block.cm - 256. */
    public static void registerBlock(amq block, Class<? extends vq> itemclass, String name)
    {
        try
        {
            itemclass.getConstructor(int.class).newInstance(block.cm - 256);
        }
        catch (Exception e)
        {
            throw new RuntimeException("Cannot create the item block " + itemclass.getName() + " for " + name, e);
        }
        blocks.put(name, block);
    }

    /** Registering a save id twice fails, as in Minecraft. */
    public static void registerTileEntity(Class<? extends any> tileEntityClass, String id)
    {
        if (any.nameToClass.containsKey(id))
            throw new IllegalArgumentException("Duplicate id: " + id);
        any.nameToClass.put(id, tileEntityClass);
        any.classToName.put(tileEntityClass, id);
    }

    public static void addRecipe(wp recipe)
    {
        CraftingManager.getInstance().getRecipeList().add(recipe);
    }

    /** Vanilla shaped recipe: pattern rows, then character/ingredient pairs (Item, Block or ItemStack). */
    public static void addRecipe(ur output, Object... params)
    {
        String shape = "";
        int i = 0, width = 0, height = 0;
        while (params[i] instanceof String)
        {
            String row = (String) params[i++];
            width = row.length();
            height++;
            shape += row;
        }
        Map<Character, ur> keys = new HashMap<Character, ur>();
        for (; i < params.length; i += 2)
            keys.put((Character) params[i], toStack(params[i + 1]));
        ur[] items = new ur[width * height];
        for (int k = 0; k < items.length; k++)
        {
            ur stack = keys.get(shape.charAt(k));
            items[k] = stack == null ? null : stack.l();
        }
        addRecipe(new wq(width, height, items, output));
    }

    public static void addShapelessRecipe(ur output, Object... params)
    {
        List<ur> items = new ArrayList<ur>();
        for (Object param : params)
            items.add(toStack(param));
        addRecipe(new wr(output, items));
    }

    /** A Block stands for every metadata (damage -1), an Item for damage 0, as in vanilla. */
    private static ur toStack(Object ingredient)
    {
        if (ingredient instanceof ur)
            return ((ur) ingredient).l();
        if (ingredient instanceof up)
            return new ur((up) ingredient);
        if (ingredient instanceof amq)
            return new ur((amq) ingredient, 1, -1);
        throw new IllegalArgumentException("Invalid recipe ingredient " + ingredient);
    }

    public static void registerFuelHandler(IFuelHandler handler)
    {
        fuelHandlers.add(handler);
    }

    /** Stand-in entry point (FML's): the largest burn time any fuel handler gives the stack. */
    public static int getFuelValue(ur itemStack)
    {
        int fuelValue = 0;
        for (IFuelHandler handler : fuelHandlers)
            fuelValue = Math.max(fuelValue, handler.getBurnTime(itemStack));
        return fuelValue;
    }

    public static void registerCraftingHandler(ICraftingHandler handler)
    {
        craftingHandlers.add(handler);
    }

    /** Stand-in entry point (FML's): the crafting output slot calls it when a result is taken. */
    public static void onItemCrafted(qx player, ur item, la craftMatrix)
    {
        for (ICraftingHandler handler : craftingHandlers)
            handler.onCrafting(player, item, craftMatrix);
    }

    public static void registerWorldGenerator(IWorldGenerator generator)
    {
        worldGenerators.add(generator);
    }

    /** Stand-in entry point: populates one new chunk with every registered generator. */
    public static void generate(Random random, int chunkX, int chunkZ, yc world)
    {
        for (IWorldGenerator generator : worldGenerators)
            generator.generate(random, chunkX, chunkZ, world, null, null);
    }

    /** Stand-in getters for the start's report. */
    public static Map<String, amq> getBlocks()
    {
        return blocks;
    }

    public static List<IWorldGenerator> getWorldGenerators()
    {
        return worldGenerators;
    }

    public static List<IFuelHandler> getFuelHandlers()
    {
        return fuelHandlers;
    }

    public static List<ICraftingHandler> getCraftingHandlers()
    {
        return craftingHandlers;
    }
}
