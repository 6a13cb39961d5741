package lorvarex.cogs.machine;

import lorvarex.cogs.machine.MachineConstants.MachineTypes;
import lorvarex.cogs.material.ItemMaterial.MaterialType;
import lorvarex.cogs.util.ItemLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.minecraftforge.oredict.ShapedOreRecipe;

import unnamed.amq;
import unnamed.ry;
import unnamed.up;
import unnamed.ur;
import unnamed.wp;
import unnamed.wq;
import unnamed.wr;
import unnamed.yc;

public class ServoRecipes
{
    private static ServoRecipes instance;

    public static final ServoRecipes getInstance()
    {
        // Created on first call, without locking; the public constructor allows further instances,
        // each with its own list.
        return instance==null?instance=new ServoRecipes():instance;
    }

    private List recipes = new ArrayList();

    /**
     * Registration order matters: getMatchingRecipe returns the first recipe that matches.
     */
    public ServoRecipes()
    {
        addRecipe(new ShapedOreRecipe(ItemLoader.itemCane, " I "," I "," M ",'I',"ingotBrass",'M',ItemLoader.getMaterial(MaterialType.MECHANICAL_BOARD)), 500000);
        addRecipe(new ShapedOreRecipe(new ur(ItemLoader.itemDrainer), "TCM"," BI"," BI",'T',ItemLoader.getMaterial(MaterialType.TUBE_GALVANIZED_IRON),'C',ItemLoader.getMaterial(MaterialType.CYLINDER),'M',ItemLoader.getMaterial(MaterialType.MECHANICAL_BOARD),'B',up.bt,'I',"ingotBrass"), 720000);
        addRecipe(new ur(ItemLoader.blockMachine,1,MachineTypes.MACHINE_FAN.ordinal()), 720000, "RFR","PLP","RMR",'R',ItemLoader.getMaterial(MaterialType.RIVET_BRASS),'F',amq.bs,'P',ItemLoader.getMaterial(MaterialType.PLATE_BRASS),'L',ItemLoader.getMaterial(MaterialType.PROPELLER),'M',ItemLoader.getMaterial(MaterialType.MECHANICAL_BOARD));
        addRecipe(new ShapedOreRecipe(new ur(ItemLoader.blockMachine,1,MachineTypes.MACHINE_SAW.ordinal()), "BMB","CSC",'B',"ingotBrass",'M',ItemLoader.getMaterial(MaterialType.MECHANICAL_BOARD),'C',ItemLoader.getMaterial(MaterialType.CYLINDER),'S',ItemLoader.getMaterial(MaterialType.SAWBLADE)), 720000);
    }

    public void addRecipe(wp recipe, int cost) {
        recipes.add(new ServoRecipe(recipe,cost));
    }

    // Builds a shaped recipe from pattern rows followed by key/ingredient pairs
    public void addRecipe(ur output, int cost, Object... input)
    {
        String s = "";
        int i = 0;
        int j = 0;
        int k = 0;

        // Rows come either as one String[] or as leading String arguments. Width j is the last
        // row's length, so all rows must be equal length. For example, "RFR","PLP","RMR" gives
        // j=3, k=3 and a 9-character s.
        if (input[i] instanceof String[])
        {
            String[] astring = (String[])(String[])input[i++];
            String[] astring1 = astring;
            int l = astring.length;

            for (int i1 = 0; i1 < l; ++i1)
            {
                String s2 = astring1[i1];
                ++k;
                j = s2.length();
                s = s + s2;
            }
        }
        else
        {
            while (input[i] instanceof String)
            {
                String s1 = (String)input[i++];
                ++k;
                j = s1.length();
                s = s + s1;
            }
        }

        HashMap hashmap;

        // The remaining arguments are Character/ingredient pairs. An odd count or a non-Character
        // key throws. A repeated key keeps the later ingredient.
        for (hashmap = new HashMap(); i < input.length; i += 2)
        {
            Character character = (Character)input[i];
            ur itemstack1 = null;

            if (input[i + 1] instanceof up)
            {
                itemstack1 = new ur((up)input[i + 1]);
            }
            else if (input[i + 1] instanceof amq)
            {
                itemstack1 = new ur((amq)input[i + 1],1,-1);
            }
            else if (input[i + 1] instanceof ur)
            {
                itemstack1 = (ur)input[i + 1];
            }

            // Any other ingredient type stores null here, and a pattern using that key then throws
            // NullPointerException.
            hashmap.put(character, itemstack1);
        }

        ur[] aitemstack = new ur[j * k];

        // Pattern characters with no key, such as spaces, leave their slot null.
        for (int i1 = 0; i1 < j * k; ++i1)
        {
            char c0 = s.charAt(i1);

            if (hashmap.containsKey(Character.valueOf(c0)))
            {
                aitemstack[i1] = ((ur)hashmap.get(Character.valueOf(c0))).l();
            }
            else
            {
                aitemstack[i1] = null;
            }
        }

        recipes.add(new ServoRecipe(new wq(j, k, aitemstack, output),cost));
    }

    /**
     * An empty input is accepted; any argument of another type aborts the whole registration.
     */
    public void addShapelessRecipe(ur output, int cost, Object... input) {
        ArrayList arraylist = new ArrayList();
        Object[] aobject1 = input;
        int j = input.length;

        for (int k = 0; k < j; ++k)
        {
            Object object = aobject1[k];

            if (object instanceof ur)
            {
                arraylist.add(((ur)object).l());
            }
            else if (object instanceof up)
            {
                arraylist.add(new ur((up)object));
            }
            else
            {
                if (!(object instanceof amq))
                {
                    throw new RuntimeException("Invalid shapeless recipe!");
                }

                arraylist.add(new ur((amq)object));
            }
        }

        recipes.add(new ServoRecipe(new wr(output,arraylist),cost));
    }

    /**
     * Checks recipes in insertion order and returns the first match. Returns null when none match
     * or the list is empty.
     */
    public ServoRecipe getMatchingRecipe(ry inv, yc world)
    {
        Iterator iterator = recipes.iterator();
        ServoRecipe irecipe;

        do
        {
            if (!iterator.hasNext())
            {
                return null;
            }

            irecipe = (ServoRecipe)iterator.next();
        }
        while (!irecipe.recipe.a(inv, world));

        return irecipe;
    }
}
