// Stand-in for Minecraft 1.4.7's ShapelessRecipes (obf wr): a list of ingredients in any cells;
// an ingredient damage of -1 matches any damage.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class wr implements wp
{
    private final ur recipeOutput;
    /** recipeItems (ur) */
    public final List b;

    public wr(ur output, List items)
    {
        this.recipeOutput = output;
        this.b = items;
    }

    public ur b()
    {
        return recipeOutput;
    }

    /** Each filled cell uses up one equal ingredient; all must be used. */
    public boolean a(ry inventory, yc world)
    {
        List left = new ArrayList(b);
        for (int y = 0; y < 3; y++)
        {
            for (int x = 0; x < 3; x++)
            {
                ur given = inventory.b(x, y);
                if (given == null)
                    continue;
                boolean found = false;
                for (Object o : left)
                {
                    ur wanted = (ur) o;
                    if (given.c == wanted.c && (wanted.j() == -1 || given.j() == wanted.j()))
                    {
                        found = true;
                        left.remove(wanted);
                        break;
                    }
                }
                if (!found)
                    return false;
            }
        }
        return left.isEmpty();
    }
}
