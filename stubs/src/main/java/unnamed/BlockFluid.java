// Stand-in for Minecraft 1.4.7's BlockFluid: a liquid block (used as is for flowing water and lava).
package unnamed;

public class BlockFluid extends amq
{
    public BlockFluid(int id, agi material)
    {
        super(id, material);
        c(100.0F);
        notNormal(false);
    }

    /** A liquid drops nothing. */
    public int quantityDropped(java.util.Random rand)
    {
        return 0;
    }
}
