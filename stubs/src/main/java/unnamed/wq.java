// Stand-in for Minecraft 1.4.7's ShapedRecipes (obf wq): a width x height pattern placed anywhere
// in the 3x3 grid, plain or mirrored; a pattern damage of -1 matches any damage.
package unnamed;

public class wq implements wp
{
    /** recipeWidth, recipeHeight, recipeItems (row by row, null for an empty cell) */
    public final int b;
    public final int c;
    public final ur[] d;
    private final ur recipeOutput;

    public wq(int width, int height, ur[] items, ur output)
    {
        this.b = width;
        this.c = height;
        this.d = items;
        this.recipeOutput = output;
    }

    public ur b()
    {
        return recipeOutput;
    }

    public boolean a(ry inventory, yc world)
    {
        for (int x = 0; x <= 3 - b; x++)
            for (int y = 0; y <= 3 - c; y++)
                if (checkMatch(inventory, x, y, true) || checkMatch(inventory, x, y, false))
                    return true;
        return false;
    }

    /** Every cell outside the pattern must be empty. */
    private boolean checkMatch(ry inventory, int offsetX, int offsetY, boolean mirrored)
    {
        for (int x = 0; x < 3; x++)
        {
            for (int y = 0; y < 3; y++)
            {
                int recipeX = x - offsetX;
                int recipeY = y - offsetY;
                ur wanted = null;
                if (recipeX >= 0 && recipeY >= 0 && recipeX < b && recipeY < c)
                    wanted = mirrored ? d[b - recipeX - 1 + recipeY * b] : d[recipeX + recipeY * b];
                ur given = inventory.b(x, y);
                if (wanted == null || given == null)
                {
                    if (wanted != given)
                        return false;
                }
                else if (wanted.c != given.c || wanted.j() != -1 && wanted.j() != given.j())
                    return false;
            }
        }
        return true;
    }
}
