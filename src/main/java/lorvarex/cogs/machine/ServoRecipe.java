/*
 * Pairs a recipe object with an integer cost so both are stored and returned together.
 */
package lorvarex.cogs.machine;

import unnamed.wp;

public class ServoRecipe
{
    public wp recipe;
    public int cost;

    public ServoRecipe(wp recipe, int cost) {
        this.recipe=recipe;
        this.cost=cost;
    }
}
