// Stand-in for Minecraft 1.4.7's BlockStationary: a still liquid (water 9, lava 11).
package unnamed;

public class BlockStationary extends BlockFluid
{
    public BlockStationary(int id, agi material)
    {
        super(id, material);
    }
}
