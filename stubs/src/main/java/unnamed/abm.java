// Stand-in for Minecraft 1.4.7's WorldGenerator (obf abm).
package unnamed;

import java.util.Random;

public abstract class abm
{
    /** generate(world, rand, x, y, z) */
    public abstract boolean a(yc world, Random rand, int x, int y, int z);
}
