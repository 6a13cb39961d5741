// Stand-in for Minecraft 1.4.7's IRecipe (obf wp): a crafting recipe matched against a grid.
package unnamed;

public interface wp
{
    /** matches(craftingGrid, world) */
    boolean a(ry inventory, yc world);

    /** getRecipeOutput() */
    ur b();
}
