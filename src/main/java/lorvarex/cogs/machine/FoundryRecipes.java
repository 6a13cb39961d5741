package lorvarex.cogs.machine;

import lorvarex.cogs.material.BlockNewOre.BlockType;
import lorvarex.cogs.material.ItemMaterial.MaterialType;
import lorvarex.cogs.util.ItemLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.amq;
import unnamed.up;
import unnamed.ur;

/**
 * What the foundry melts, alloys, casts and dips. Built at postInit (ModCogs), once ItemLoader
 * has filled the custom ingot stacks. Every input melts into one ingot's worth of metal.
 */
public class FoundryRecipes
{
    private static FoundryRecipes instance;

    public static final FoundryRecipes getInstance()
    {
        return instance==null?instance=new FoundryRecipes():instance;
    }

    /**
     * One ingot's worth of molten metal; MachineFoundry.MAX_STORAGE holds nine.
     */
    public final static float INGOT_SIZE = 2800;
    /**
     * Molten metal used up by one dip.
     */
    public final static float DIP_COST = 700;

    /**
     * Indexed by ore id. The ids are saved and sent, so their order must not change; the icon of
     * each (200 + id) is the matching TextureMoltenFX colour in ClientProxy.
     */
    private MoltenOre[] ores;
    /** (item id, damage) to the MoltenStack it melts into */
    private Map smeltList = new HashMap();
    private Set ingotList = new HashSet();
    /** {first component, second component, alloy}, mixed in equal parts */
    private List alloyList = new ArrayList();
    private Map dipOres = new HashMap();
    private Map dipResults = new HashMap();

    public FoundryRecipes()
    {
        ores = new MoltenOre[5];
        for (int i = 0; i < ores.length; i++)
        {
            ores[i] = new MoltenOre(i);
        }
        MoltenOre iron = ores[0];
        MoltenOre copper = ores[1];
        MoltenOre zinc = ores[2];
        MoltenOre brass = ores[3];
        MoltenOre gold = ores[4];

        iron.setCast(CastType.INGOT, new ur(up.IRON_INGOT));
        iron.setCast(CastType.PLATE, ItemLoader.getMaterial(MaterialType.PLATE_IRON));
        copper.setCast(CastType.INGOT, ItemLoader.customIngotCopper);
        copper.setCast(CastType.PLATE, ItemLoader.getMaterial(MaterialType.PLATE_COPPER));
        zinc.setCast(CastType.INGOT, ItemLoader.customIngotZinc);
        zinc.setCast(CastType.PLATE, ItemLoader.getMaterial(MaterialType.PLATE_ZINC));
        brass.setCast(CastType.INGOT, ItemLoader.customIngotBrass);
        brass.setCast(CastType.PLATE, ItemLoader.getMaterial(MaterialType.PLATE_BRASS));
        gold.setCast(CastType.INGOT, new ur(up.GOLD_INGOT));
        gold.setCast(CastType.PLATE, ItemLoader.getMaterial(MaterialType.PLATE_GOLD));

        addSmelting(new ur(amq.K), iron, false);
        addSmelting(ItemLoader.getMaterial(MaterialType.FRAGMENT_IRON), iron, false);
        addSmelting(new ur(up.IRON_INGOT), iron, true);
        addSmelting(new ur(ItemLoader.blockNewOre, 1, BlockType.COPPER_ORE.ordinal()), copper, false);
        addSmelting(ItemLoader.getMaterial(MaterialType.FRAGMENT_COPPER), copper, false);
        addSmelting(ItemLoader.getMaterial(MaterialType.INGOT_COPPER), copper, true);
        addSmelting(ItemLoader.customIngotCopper, copper, true);
        addSmelting(new ur(ItemLoader.blockNewOre, 1, BlockType.ZINC_ORE.ordinal()), zinc, false);
        addSmelting(ItemLoader.getMaterial(MaterialType.FRAGMENT_ZINC), zinc, false);
        addSmelting(ItemLoader.getMaterial(MaterialType.INGOT_ZINC), zinc, true);
        addSmelting(ItemLoader.customIngotZinc, zinc, true);
        addSmelting(ItemLoader.getMaterial(MaterialType.INGOT_BRASS), brass, true);
        addSmelting(ItemLoader.customIngotBrass, brass, true);
        addSmelting(new ur(amq.J), gold, false);
        addSmelting(ItemLoader.getMaterial(MaterialType.FRAGMENT_GOLD), gold, false);
        addSmelting(new ur(up.GOLD_INGOT), gold, true);

        alloyList.add(new MoltenOre[] {copper, zinc, brass});

        addDip(new ur(up.IRON_INGOT), zinc, ItemLoader.getMaterial(MaterialType.INGOT_GALVANIZED_IRON));
    }

    private List getKey(ur stack)
    {
        return Arrays.asList(stack.c, stack.j());
    }

    public void addSmelting(ur input, MoltenOre ore, boolean ingot)
    {
        smeltList.put(getKey(input), new MoltenStack(ore, INGOT_SIZE));
        if (ingot)
        {
            ingotList.add(getKey(input));
        }
    }

    public void addDip(ur input, MoltenOre ore, ur result)
    {
        dipOres.put(getKey(input), ore);
        dipResults.put(getKey(input), result);
    }

    public MoltenOre getOreByID(int oreID)
    {
        return ores[oreID];
    }

    /**
     * Returns the shared template (callers copy it before changing it), or null when the item
     * does not melt.
     */
    public MoltenStack smelt(ur item)
    {
        return (MoltenStack) smeltList.get(getKey(item));
    }

    public boolean canSmelt(ur item)
    {
        return smelt(item) != null;
    }

    public boolean isIngot(ur item)
    {
        return ingotList.contains(getKey(item));
    }

    private MoltenOre getAlloy(MoltenOre first, MoltenOre second)
    {
        for (Iterator it = alloyList.iterator(); it.hasNext();)
        {
            MoltenOre[] alloy = (MoltenOre[]) it.next();
            if (alloy[0] == first && alloy[1] == second || alloy[0] == second && alloy[1] == first)
            {
                return alloy[2];
            }
        }
        return null;
    }

    public boolean canCombine(MoltenStack first, MoltenStack second)
    {
        return getAlloy(first.getOre(), second.getOre()) != null;
    }

    /**
     * The same metal, or an alloy and one of its components, may share the foundry.
     */
    public boolean isCompatible(MoltenStack first, MoltenStack second)
    {
        if (first.getOre() == second.getOre())
        {
            return true;
        }
        for (Iterator it = alloyList.iterator(); it.hasNext();)
        {
            MoltenOre[] alloy = (MoltenOre[]) it.next();
            if (alloy[2] == first.getOre() && (alloy[0] == second.getOre() || alloy[1] == second.getOre())
                    || alloy[2] == second.getOre() && (alloy[0] == first.getOre() || alloy[1] == first.getOre()))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Equal parts of both components become the alloy; the excess of one stays as it is. For
     * example, 5600 copper and 2800 zinc give 5600 brass and 2800 copper.
     */
    public List combineOres(MoltenStack newStack, MoltenStack contentStack)
    {
        List result = new ArrayList();
        float used = Math.min(newStack.getStackSize(), contentStack.getStackSize());
        result.add(new MoltenStack(getAlloy(newStack.getOre(), contentStack.getOre()), used * 2));
        if (newStack.getStackSize() > used)
        {
            result.add(new MoltenStack(newStack.getOre(), newStack.getStackSize() - used));
        }
        if (contentStack.getStackSize() > used)
        {
            result.add(new MoltenStack(contentStack.getOre(), contentStack.getStackSize() - used));
        }
        return result;
    }

    /**
     * Returns a stack of one when the item can be dipped into this metal, else null. With doDip,
     * one item is taken from the given stack and DIP_COST from the molten stack.
     */
    public ur dip(ur item, MoltenStack molten, boolean doDip)
    {
        if (dipOres.get(getKey(item)) != molten.getOre() || molten.getStackSize() < DIP_COST)
        {
            return null;
        }
        if (doDip)
        {
            item.a--;
            molten.setStackSize(molten.getStackSize() - DIP_COST);
        }
        return ((ur) dipResults.get(getKey(item))).l();
    }
}
