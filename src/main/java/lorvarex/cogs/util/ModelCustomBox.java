package lorvarex.cogs.util;

import unnamed.baz;

/**
 * A textured box whose six faces each take their own texel rectangle, can be hidden or have their
 * picture turned. Quads: 0 +X, 1 -X, 2 -Y (bottom), 3 +Y (top), 4 -Z (front), 5 +Z (back). Each
 * face is mapped as it looks from outside: u1 to u2 runs left to right and v1 to v2 top to bottom,
 * with +Y up on the side faces, +Z up on the top face and -Z up on the bottom face.
 */
public class ModelCustomBox
{
    /** Outward normal of each quad, in quad order. */
    private static final float[][] NORMALS = {{1, 0, 0}, {-1, 0, 0}, {0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}};

    /** The four vertices of each quad, counter-clockwise seen from outside. */
    private AdvancedPositionTextureVertex[][] quads = new AdvancedPositionTextureVertex[6][];

    private boolean[] renderQuad = {true, true, true, true, true, true};

    private int textureWidth;
    private int textureHeight;

    public ModelCustomBox(int texOffX, int texOffY, int texWidth, int texHeight, float x, float y, float z, int dx, int dy, int dz, float inflate)
    {
        this.textureWidth = texWidth;
        this.textureHeight = texHeight;
        float x1 = x - inflate;
        float y1 = y - inflate;
        float z1 = z - inflate;
        float x2 = x + dx + inflate;
        float y2 = y + dy + inflate;
        float z2 = z + dz + inflate;
        AdvancedPositionTextureVertex v111 = new AdvancedPositionTextureVertex(x1, y1, z1, 0, 0);
        AdvancedPositionTextureVertex v211 = new AdvancedPositionTextureVertex(x2, y1, z1, 0, 0);
        AdvancedPositionTextureVertex v221 = new AdvancedPositionTextureVertex(x2, y2, z1, 0, 0);
        AdvancedPositionTextureVertex v121 = new AdvancedPositionTextureVertex(x1, y2, z1, 0, 0);
        AdvancedPositionTextureVertex v112 = new AdvancedPositionTextureVertex(x1, y1, z2, 0, 0);
        AdvancedPositionTextureVertex v212 = new AdvancedPositionTextureVertex(x2, y1, z2, 0, 0);
        AdvancedPositionTextureVertex v222 = new AdvancedPositionTextureVertex(x2, y2, z2, 0, 0);
        AdvancedPositionTextureVertex v122 = new AdvancedPositionTextureVertex(x1, y2, z2, 0, 0);
        this.quads[0] = new AdvancedPositionTextureVertex[]{v212, v211, v221, v222};
        this.quads[1] = new AdvancedPositionTextureVertex[]{v111, v112, v122, v121};
        this.quads[2] = new AdvancedPositionTextureVertex[]{v212, v112, v111, v211};
        this.quads[3] = new AdvancedPositionTextureVertex[]{v221, v121, v122, v222};
        this.quads[4] = new AdvancedPositionTextureVertex[]{v211, v111, v121, v221};
        this.quads[5] = new AdvancedPositionTextureVertex[]{v112, v212, v222, v122};
        // Default layout: the vanilla unwrap from the texture offset, replaced by setQuadTexCoords.
        setQuadTexCoords(0, texOffX + dz + dx, texOffY + dz, texOffX + dz + dx + dz, texOffY + dz + dy);
        setQuadTexCoords(1, texOffX, texOffY + dz, texOffX + dz, texOffY + dz + dy);
        setQuadTexCoords(2, texOffX + dz, texOffY, texOffX + dz + dx, texOffY + dz);
        setQuadTexCoords(3, texOffX + dz + dx, texOffY, texOffX + dz + dx + dx, texOffY + dz);
        setQuadTexCoords(4, texOffX + dz, texOffY + dz, texOffX + dz + dx, texOffY + dz + dy);
        setQuadTexCoords(5, texOffX + dz + dx + dz, texOffY + dz, texOffX + dz + dx + dz + dx, texOffY + dz + dy);
    }

    /**
     * Maps the texel rectangle (u1,v1)-(u2,v2) onto a quad, as seen from outside. u1 > u2 mirrors
     * the picture.
     */
    public void setQuadTexCoords(int quad, double u1, double v1, double u2, double v2)
    {
        AdvancedPositionTextureVertex[] vertices = this.quads[quad];
        u1 /= this.textureWidth;
        u2 /= this.textureWidth;
        v1 /= this.textureHeight;
        v2 /= this.textureHeight;
        vertices[0] = vertices[0].setTexturePosition(u1, v2);
        vertices[1] = vertices[1].setTexturePosition(u2, v2);
        vertices[2] = vertices[2].setTexturePosition(u2, v1);
        vertices[3] = vertices[3].setTexturePosition(u1, v1);
    }

    public void shouldRenderQuad(int quad, boolean render)
    {
        this.renderQuad[quad] = render;
    }

    /**
     * Turns a quad's picture by quarter turns, clockwise seen from outside.
     */
    public void rotateQuad(int quad, int quarterTurns)
    {
        AdvancedPositionTextureVertex[] vertices = this.quads[quad];
        for (int turn = 0; turn < (quarterTurns & 3); turn++)
        {
            AdvancedPositionTextureVertex first = vertices[0];
            for (int k = 0; k < 3; k++)
            {
                vertices[k] = vertices[k].setTexturePosition(vertices[k + 1].texturePositionX, vertices[k + 1].texturePositionY);
            }
            vertices[3] = vertices[3].setTexturePosition(first.texturePositionX, first.texturePositionY);
        }
    }

    /**
     * Draws every visible quad at once; binds no texture and leaves the GL matrix alone.
     */
    public void render(baz tessellator, float scale)
    {
        for (int quad = 0; quad < 6; quad++)
        {
            if (!this.renderQuad[quad])
            {
                continue;
            }
            tessellator.b();
            tessellator.b(NORMALS[quad][0], NORMALS[quad][1], NORMALS[quad][2]);
            for (AdvancedPositionTextureVertex vertex : this.quads[quad])
            {
                tessellator.a(vertex.vector3D.c * scale, vertex.vector3D.d * scale, vertex.vector3D.e * scale, vertex.texturePositionX, vertex.texturePositionY);
            }
            tessellator.a();
        }
    }
}
