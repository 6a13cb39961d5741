// Stand-in for Minecraft 1.4.7's RenderBlocks (obf bbb): sends block faces as quads (with the
// texture tile's UVs, turned by the uvRotate fields) to the Tessellator, which only counts them.
package unnamed;

public class bbb
{
    /** blockAccess */
    public ym blockAccess;
    /** renderMinX .. renderMaxZ */
    public double renderMinX, renderMinY, renderMinZ, renderMaxX = 1, renderMaxY = 1, renderMaxZ = 1;
    /** uvRotateEast (face 2), West (3), South (5), North (4), Top (1), Bottom (0): quarter turns */
    public int n;
    public int o;
    public int p;
    public int q;
    public int r;
    public int s;

    public bbb()
    {
    }

    public bbb(ym world)
    {
        this.blockAccess = world;
    }

    /** setRenderBoundsFromBlock(block) */
    public void a(amq block)
    {
        renderMinX = block.minX;
        renderMinY = block.minY;
        renderMinZ = block.minZ;
        renderMaxX = block.maxX;
        renderMaxY = block.maxY;
        renderMaxZ = block.maxZ;
    }

    /** renderStandardBlock(block, x, y, z): the six faces with the world's textures */
    public boolean q(amq block, int x, int y, int z)
    {
        a(block, x, y, z, block.getBlockTexture(blockAccess, x, y, z, 0));
        b(block, x, y, z, block.getBlockTexture(blockAccess, x, y, z, 1));
        c(block, x, y, z, block.getBlockTexture(blockAccess, x, y, z, 2));
        d(block, x, y, z, block.getBlockTexture(blockAccess, x, y, z, 3));
        e(block, x, y, z, block.getBlockTexture(blockAccess, x, y, z, 4));
        f(block, x, y, z, block.getBlockTexture(blockAccess, x, y, z, 5));
        return true;
    }

    /** renderBottomFace (face 0, y = min) */
    public void a(amq block, double x, double y, double z, int icon)
    {
        double y0 = y + renderMinY;
        face(icon, s, renderMinX, renderMinZ, renderMaxX, renderMaxZ,
                x + renderMinX, y0, z + renderMaxZ, x + renderMinX, y0, z + renderMinZ,
                x + renderMaxX, y0, z + renderMinZ, x + renderMaxX, y0, z + renderMaxZ);
    }

    /** renderTopFace (face 1, y = max) */
    public void b(amq block, double x, double y, double z, int icon)
    {
        double y1 = y + renderMaxY;
        face(icon, r, renderMinX, renderMinZ, renderMaxX, renderMaxZ,
                x + renderMaxX, y1, z + renderMaxZ, x + renderMaxX, y1, z + renderMinZ,
                x + renderMinX, y1, z + renderMinZ, x + renderMinX, y1, z + renderMaxZ);
    }

    /** renderEastFace (face 2, z = min) */
    public void c(amq block, double x, double y, double z, int icon)
    {
        double z0 = z + renderMinZ;
        face(icon, n, 1 - renderMaxX, 1 - renderMaxY, 1 - renderMinX, 1 - renderMinY,
                x + renderMinX, y + renderMaxY, z0, x + renderMaxX, y + renderMaxY, z0,
                x + renderMaxX, y + renderMinY, z0, x + renderMinX, y + renderMinY, z0);
    }

    /** renderWestFace (face 3, z = max) */
    public void d(amq block, double x, double y, double z, int icon)
    {
        double z1 = z + renderMaxZ;
        face(icon, o, renderMinX, 1 - renderMaxY, renderMaxX, 1 - renderMinY,
                x + renderMinX, y + renderMaxY, z1, x + renderMinX, y + renderMinY, z1,
                x + renderMaxX, y + renderMinY, z1, x + renderMaxX, y + renderMaxY, z1);
    }

    /** renderNorthFace (face 4, x = min) */
    public void e(amq block, double x, double y, double z, int icon)
    {
        double x0 = x + renderMinX;
        face(icon, q, renderMinZ, 1 - renderMaxY, renderMaxZ, 1 - renderMinY,
                x0, y + renderMaxY, z + renderMaxZ, x0, y + renderMaxY, z + renderMinZ,
                x0, y + renderMinY, z + renderMinZ, x0, y + renderMinY, z + renderMaxZ);
    }

    /** renderSouthFace (face 5, x = max) */
    public void f(amq block, double x, double y, double z, int icon)
    {
        double x1 = x + renderMaxX;
        face(icon, p, 1 - renderMaxZ, 1 - renderMaxY, 1 - renderMinZ, 1 - renderMinY,
                x1, y + renderMinY, z + renderMaxZ, x1, y + renderMinY, z + renderMinZ,
                x1, y + renderMaxY, z + renderMinZ, x1, y + renderMaxY, z + renderMaxZ);
    }

    /**
     * One quad: the four corners in order, with the part (u0,v0)-(u1,v1) of the icon's 16x16 tile
     * (as fractions of the tile), its corners turned by rotate quarter turns.
     */
    private void face(int icon, int rotate, double u0, double v0, double u1, double v1,
            double x1, double y1, double z1, double x2, double y2, double z2,
            double x3, double y3, double z3, double x4, double y4, double z4)
    {
        double tileU = (icon & 15) / 16.0D;
        double tileV = (icon >> 4) / 16.0D;
        double[] us = {tileU + u0 / 16.0D, tileU + u0 / 16.0D, tileU + u1 / 16.0D, tileU + u1 / 16.0D};
        double[] vs = {tileV + v1 / 16.0D, tileV + v0 / 16.0D, tileV + v0 / 16.0D, tileV + v1 / 16.0D};
        int k = rotate & 3;
        baz tess = baz.a;
        tess.a(x1, y1, z1, us[k], vs[k]);
        tess.a(x2, y2, z2, us[(k + 1) & 3], vs[(k + 1) & 3]);
        tess.a(x3, y3, z3, us[(k + 2) & 3], vs[(k + 2) & 3]);
        tess.a(x4, y4, z4, us[(k + 3) & 3], vs[(k + 3) & 3]);
    }
}
