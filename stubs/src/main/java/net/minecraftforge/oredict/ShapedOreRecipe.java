// Stand-in for Forge's ShapedOreRecipe: a shaped crafting recipe (also mirrored) whose
// ingredients may be ore-dictionary names; any stack registered under the name fits.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.amq;
import unnamed.ry;
import unnamed.up;
import unnamed.ur;
import unnamed.wp;
import unnamed.yc;

public class ShapedOreRecipe implements wp
{
    private static final int MAX_CRAFT_GRID_WIDTH = 3;
    private static final int MAX_CRAFT_GRID_HEIGHT = 3;

    private final ur output;
    /** Per grid cell: null, a ur, or the ArrayList of ore stacks of a name. */
    private final Object[] input;
    private int width = 0;
    private int height = 0;

    public ShapedOreRecipe(up result, Object... recipe)
    {
        this(new ur(result), recipe);
    }

    /** recipe: pattern rows, then character/ingredient pairs (ore name, Item, Block or ItemStack). */
    public ShapedOreRecipe(ur result, Object... recipe)
    {
        output = result.l();
        String shape = "";
        int idx = 0;
        // Only pattern rows given as separate strings are read here, while Forge also takes a
        // leading Boolean that turns mirroring off and the rows as a String array.
        while (recipe[idx] instanceof String)
        {
            String row = (String) recipe[idx++];
            shape += row;
            width = row.length();
            height++;
        }
        if (width * height != shape.length())
            throw new RuntimeException("Invalid shaped ore recipe: rows of different length");
        Map<Character, Object> itemMap = new HashMap<Character, Object>();
        for (; idx < recipe.length; idx += 2)
        {
            Character chr = (Character) recipe[idx];
            Object in = recipe[idx + 1];
            if (in instanceof ur)
                itemMap.put(chr, ((ur) in).l());
            else if (in instanceof up)
                itemMap.put(chr, new ur((up) in));
            else if (in instanceof amq)
                itemMap.put(chr, new ur((amq) in, 1, -1));
            else if (in instanceof String)
                itemMap.put(chr, OreDictionary.getOres((String) in));
            else
                throw new RuntimeException("Invalid shaped ore recipe ingredient: " + in);
        }
        input = new Object[width * height];
        for (int i = 0; i < input.length; i++)
            input[i] = itemMap.get(shape.charAt(i));
    }

    @Override
    public boolean a(ry inv, yc world)
    {
        for (int x = 0; x <= MAX_CRAFT_GRID_WIDTH - width; x++)
            for (int y = 0; y <= MAX_CRAFT_GRID_HEIGHT - height; y++)
                if (checkMatch(inv, x, y, false) || checkMatch(inv, x, y, true))
                    return true;
        return false;
    }

    @Override
    public ur b()
    {
        return output;
    }

    private boolean checkMatch(ry inv, int startX, int startY, boolean mirror)
    {
        for (int x = 0; x < MAX_CRAFT_GRID_WIDTH; x++)
            for (int y = 0; y < MAX_CRAFT_GRID_HEIGHT; y++)
            {
                int subX = x - startX;
                int subY = y - startY;
                Object target = null;
                if (subX >= 0 && subY >= 0 && subX < width && subY < height)
                    target = mirror ? input[width - subX - 1 + subY * width] : input[subX + subY * width];
                ur slot = inv.b(x, y);
                if (target instanceof ur)
                {
                    if (!checkItemEquals((ur) target, slot))
                        return false;
                }
                else if (target instanceof ArrayList)
                {
                    boolean matched = false;
                    for (Object item : (ArrayList) target)
                        matched = matched || checkItemEquals((ur) item, slot);
                    if (!matched)
                        return false;
                }
                else if (slot != null)
                    return false;
            }
        return true;
    }

    private static boolean checkItemEquals(ur target, ur input)
    {
        if (input == null)
            return false;
        return target.c == input.c && (target.j() == -1 || target.j() == input.j());
    }
}
