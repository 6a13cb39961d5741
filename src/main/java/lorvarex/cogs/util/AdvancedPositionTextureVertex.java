package lorvarex.cogs.util;

import unnamed.aoj;

public class AdvancedPositionTextureVertex
{
    /** The vector coordinate of this PositionTextureVertex in 3D space. */
    public aoj vector3D;

    /** U texture coordinate of the vertex. */
    public double texturePositionX;

    /** V texture coordinate of the vertex. */
    public double texturePositionY;

    public AdvancedPositionTextureVertex(float x, float y, float z, double u, double v)
    {
        this(aoj.a(x, y, z), u, v);
    }

    /**
     * Returns a new vertex with the same position and the given texture coordinates; this vertex
     * is left unchanged despite the setter-style name.
     */
    public AdvancedPositionTextureVertex setTexturePosition(double u, double v)
    {
        return new AdvancedPositionTextureVertex(this, u, v);
    }

    public AdvancedPositionTextureVertex(AdvancedPositionTextureVertex vertex, double u, double v)
    {
        // The position object is shared, not copied, so both vertices refer to the same vector3D.
        this.vector3D = vertex.vector3D;
        this.texturePositionX = u;
        this.texturePositionY = v;
    }

    public AdvancedPositionTextureVertex(aoj vector, double u, double v)
    {
        this.vector3D = vector;
        this.texturePositionX = u;
        this.texturePositionY = v;
    }
}
