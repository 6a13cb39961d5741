// Stand-in for Minecraft 1.4.7's Tessellator (obf baz): draws nothing, but counts what it is given
// (stand-in fields vertexCount and drawCount) so tests can see quads arrive.
package unnamed;

public class baz
{
    /** instance */
    public static final baz a = new baz();
    /** Stand-in: vertices received and draw() calls made since start. */
    public int vertexCount;
    public int drawCount;
    private boolean isDrawing;
    private int drawVertices;

    /** draw(): ends the current drawing; returns its number of vertices */
    public int a()
    {
        if (!isDrawing)
            throw new IllegalStateException("Not tesselating!");
        isDrawing = false;
        drawCount++;
        int drawn = drawVertices;
        drawVertices = 0;
        return drawn;
    }

    /** startDrawingQuads() */
    public void b()
    {
        b(7);
    }

    /** startDrawing(glMode): 7 = quads, 4 = triangles */
    public void b(int mode)
    {
        if (isDrawing)
            throw new IllegalStateException("Already tesselating!");
        isDrawing = true;
        drawVertices = 0;
    }

    /** setNormal(x, y, z): only lighting uses it, and nothing is lit here. */
    public void b(float x, float y, float z)
    {
    }

    /** addVertexWithUV(x, y, z, u, v) */
    public void a(double x, double y, double z, double u, double v)
    {
        vertexCount++;
        drawVertices++;
    }
}
