// Stand-in for Minecraft 1.4.7's PositionTextureVertex (obf axq): a model vertex and its texture
// coordinates.
package unnamed;

public class axq
{
    /** vector3D */
    public aoj a;
    /** texturePositionX (u), texturePositionY (v) */
    public float b;
    public float c;

    public axq(aoj vector, float u, float v)
    {
        this.a = vector;
        this.b = u;
        this.c = v;
    }
}
