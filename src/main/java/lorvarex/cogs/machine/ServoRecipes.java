/*
 * Keeps a shared list of recipes, each paired with an integer cost, and finds the first one that
 * matches a given inventory. The constructor registers four recipes. More can be added as an
 * existing recipe object, as a shaped grid built from pattern rows and key/ingredient pairs, or as
 * a shapeless ingredient list. getMatchingRecipe searches the list in insertion order, so a recipe
 * registered earlier takes precedence over a later one that also matches.
 */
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
        // Creates the instance on the first call and returns that same instance on later calls.
        return instance==null?instance=new ServoRecipes():instance;
    }

    /**
     * Holds ServoRecipe entries in the order they were added; getMatchingRecipe relies on this
     * order.
     */
    private List recipes = new ArrayList();

    public ServoRecipes()
    {
        addRecipe(new ShapedOreRecipe(ItemLoader.itemCane, " I "," I "," M ",'I',"ingotBrass",'M',ItemLoader.getMaterial(MaterialType.MECHANICAL_BOARD)), 500000);
        addRecipe(new ShapedOreRecipe(new ur(ItemLoader.itemDrainer), "TCM"," BI"," BI",'T',ItemLoader.getMaterial(MaterialType.TUBE_GALVANIZED_IRON),'C',ItemLoader.getMaterial(MaterialType.CYLINDER),'M',ItemLoader.getMaterial(MaterialType.MECHANICAL_BOARD),'B',up.bt,'I',"ingotBrass"), 720000);
        // Goes through the pattern-based overload, so every key here maps to an item stack built
        // from a block or a material item rather than an ore-dictionary name.
        addRecipe(new ur(ItemLoader.blockMachine,1,MachineTypes.MACHINE_FAN.ordinal()), 720000, "RFR","PLP","RMR",'R',ItemLoader.getMaterial(MaterialType.RIVET_BRASS),'F',amq.bs,'P',ItemLoader.getMaterial(MaterialType.PLATE_BRASS),'L',ItemLoader.getMaterial(MaterialType.PROPELLER),'M',ItemLoader.getMaterial(MaterialType.MECHANICAL_BOARD));
        addRecipe(new ShapedOreRecipe(new ur(ItemLoader.blockMachine,1,MachineTypes.MACHINE_SAW.ordinal()), "BMB","CSC",'B',"ingotBrass",'M',ItemLoader.getMaterial(MaterialType.MECHANICAL_BOARD),'C',ItemLoader.getMaterial(MaterialType.CYLINDER),'S',ItemLoader.getMaterial(MaterialType.SAWBLADE)), 720000);
    }

    public void addRecipe(wp recipe, int cost) {
        recipes.add(new ServoRecipe(recipe,cost));
    }

    // Builds a shaped recipe from pattern rows followed by key/ingredient pairs
    public void addRecipe(ur output, int cost, Object... input)
    {
        String pattern = "";
        int index = 0;
        int width = 0;
        int height = 0;

        // Rows come either as one String[] or as leading String arguments. Width is the last
        // row's length, so all rows must be equal length. For example, "RFR","PLP","RMR" gives
        // width 3, height 3 and a 9-character pattern.
        if (input[index] instanceof String[])
        {
            String[] rows = (String[])input[index++];

            for (int rowIndex = 0; rowIndex < rows.length; ++rowIndex)
            {
                String row = rows[rowIndex];
                ++height;
                width = row.length();
                pattern = pattern + row;
            }
        }
        else
        {
            // Reading stops at the first argument that is not a String, which is expected to be
            // the first key Character.
            while (input[index] instanceof String)
            {
                String row = (String)input[index++];
                ++height;
                width = row.length();
                pattern = pattern + row;
            }
        }

        HashMap keyMap;

        // The remaining arguments are read as key/ingredient pairs, so index advances by two each
        // time; for example, 'R', rivet, 'F', block yields two map entries.
        for (keyMap = new HashMap(); index < input.length; index += 2)
        {
            Character key = (Character)input[index];
            ur ingredient = null;

            // An up is wrapped as a single stack, an amq becomes a stack of 1 with damage -1, and
            // a ur is used as given; any other type maps the key to null.
            if (input[index + 1] instanceof up)
            {
                ingredient = new ur((up)input[index + 1]);
            }
            else if (input[index + 1] instanceof amq)
            {
                ingredient = new ur((amq)input[index + 1],1,-1);
            }
            else if (input[index + 1] instanceof ur)
            {
                ingredient = (ur)input[index + 1];
            }

            keyMap.put(key, ingredient);
        }

        ur[] grid = new ur[width * height];

        // Walks the flattened pattern row by row; for a 3x3 pattern, slot 4 is the centre
        // character.
        for (int slot = 0; slot < width * height; ++slot)
        {
            char symbol = pattern.charAt(slot);

            // Characters that have no key, such as the spaces used for padding, leave that slot
            // null.
            if (keyMap.containsKey(symbol))
            {
                grid[slot] = ((ur)keyMap.get(symbol)).l();
            }
            else
            {
                grid[slot] = null;
            }
        }

        // Stores the grid as a wq using the computed width and height, paired with the given cost.
        recipes.add(new ServoRecipe(new wq(width, height, grid, output),cost));
    }

    /**
     * Converts each argument to a stack: a ur is passed through l(), and an up or amq is wrapped
     * in a new stack. Any other type throws a RuntimeException.
     */
    public void addShapelessRecipe(ur output, int cost, Object... input) {
        ArrayList ingredients = new ArrayList();

        for (int index = 0; index < input.length; ++index)
        {
            Object ingredient = input[index];

            if (ingredient instanceof ur)
            {
                ingredients.add(((ur)ingredient).l());
            }
            else if (ingredient instanceof up)
            {
                ingredients.add(new ur((up)ingredient));
            }
            else
            {
                if (!(ingredient instanceof amq))
                {
                    throw new RuntimeException("Invalid shapeless recipe!");
                }

                ingredients.add(new ur((amq)ingredient));
            }
        }

        recipes.add(new ServoRecipe(new wr(output,ingredients),cost));
    }

    /**
     * Returns the first entry whose recipe reports a match through a(inv, world), or null if no
     * entry matches or the list is empty.
     */
    public ServoRecipe getMatchingRecipe(ry inv, yc world)
    {
        Iterator iterator = recipes.iterator();
        ServoRecipe servoRecipe;

        do
        {
            if (!iterator.hasNext())
            {
                return null;
            }

            servoRecipe = (ServoRecipe)iterator.next();
        }
        while (!servoRecipe.recipe.a(inv, world));

        return servoRecipe;
    }
}
