// Stand-in for Minecraft 1.4.7's WorldGenMinable (obf aby) with Forge's metadata constructor: an
// ore vein that replaces stone.
package unnamed;

import java.util.Random;

/**
 * Generates an ore vein by walking numberOfBlocks + 1 steps along a random line centred near x+8,
 * z+8. At each step it fills an ellipsoid with minableBlockId and minableBlockMeta, but only where
 * the world's block id is 1.
 */
public class aby extends abm
{
    private final int minableBlockId;
    private final int minableBlockMeta;
    private final int numberOfBlocks;

    public aby(int blockId, int meta, int count)
    {
        this.minableBlockId = blockId;
        this.minableBlockMeta = meta;
        this.numberOfBlocks = count;
    }

    /** generate(world, rand, x, y, z): a vein of about numberOfBlocks blocks near x+8, y, z+8 */
    public boolean a(yc world, Random rand, int x, int y, int z)
    {
        int n = numberOfBlocks;
        float angle = rand.nextFloat() * (float) Math.PI;
        double x1 = x + 8 + Math.sin(angle) * n / 8.0F;
        double x2 = x + 8 - Math.sin(angle) * n / 8.0F;
        double z1 = z + 8 + Math.cos(angle) * n / 8.0F;
        double z2 = z + 8 - Math.cos(angle) * n / 8.0F;
        double y1 = y + rand.nextInt(3) - 2;
        double y2 = y + rand.nextInt(3) - 2;
        for (int l = 0; l <= n; ++l)
        {
            double cx = x1 + (x2 - x1) * l / n;
            double cy = y1 + (y2 - y1) * l / n;
            double cz = z1 + (z2 - z1) * l / n;
            double size = rand.nextDouble() * n / 16.0D;
            double w = (Math.sin(l * Math.PI / n) + 1.0F) * size + 1.0D;
            double h = (Math.sin(l * Math.PI / n) + 1.0F) * size + 1.0D;
            for (int bx = ke.c(cx - w / 2.0D); bx <= ke.c(cx + w / 2.0D); ++bx)
            {
                double fx = (bx + 0.5D - cx) / (w / 2.0D);
                if (fx * fx >= 1.0D)
                    continue;
                for (int by = ke.c(cy - h / 2.0D); by <= ke.c(cy + h / 2.0D); ++by)
                {
                    double fy = (by + 0.5D - cy) / (h / 2.0D);
                    if (fx * fx + fy * fy >= 1.0D)
                        continue;
                    for (int bz = ke.c(cz - w / 2.0D); bz <= ke.c(cz + w / 2.0D); ++bz)
                    {
                        double fz = (bz + 0.5D - cz) / (w / 2.0D);
                        if (fx * fx + fy * fy + fz * fz < 1.0D && world.a(bx, by, bz) == 1)
                            world.d(bx, by, bz, minableBlockId, minableBlockMeta);
                    }
                }
            }
        }
        return true;
    }
}
