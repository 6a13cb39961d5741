// Stand-in for LWJGL 2.9.3's GL11 (no OpenGL context here): the calls draw nothing; only the
// bound 2D texture is remembered, so glGetInteger(GL_TEXTURE_BINDING_2D) answers, and the angle of
// the last glRotatef about the z axis. Constants keep their real values.
package org.lwjgl.opengl;

public final class GL11
{
    public static final int GL_SRC_ALPHA = 770;
    public static final int GL_ONE_MINUS_SRC_ALPHA = 771;
    public static final int GL_LIGHTING = 2896;
    public static final int GL_DEPTH_TEST = 2929;
    public static final int GL_ALPHA_TEST = 3008;
    public static final int GL_BLEND = 3042;
    public static final int GL_TEXTURE_2D = 3553;
    public static final int GL_FLAT = 7424;
    public static final int GL_TEXTURE_BINDING_2D = 32873;

    private static int boundTexture2D;
    public static float lastAngleZ;

    public static void glPushMatrix()
    {
    }

    public static void glPopMatrix()
    {
    }

    public static void glEnable(int cap)
    {
    }

    public static void glDisable(int cap)
    {
    }

    public static void glColor4f(float red, float green, float blue, float alpha)
    {
    }

    public static void glTranslatef(float x, float y, float z)
    {
    }

    public static void glTranslated(double x, double y, double z)
    {
    }

    public static void glRotatef(float angle, float x, float y, float z)
    {
        if (x == 0 && y == 0)
            lastAngleZ = angle;
    }

    public static void glScalef(float x, float y, float z)
    {
    }

    public static void glBlendFunc(int sfactor, int dfactor)
    {
    }

    public static void glShadeModel(int mode)
    {
    }

    public static void glBindTexture(int target, int texture)
    {
        if (target == GL_TEXTURE_2D)
            boundTexture2D = texture;
    }

    /** Only GL_TEXTURE_BINDING_2D is kept; any other query gives 0. */
    public static int glGetInteger(int pname)
    {
        return pname == GL_TEXTURE_BINDING_2D ? boundTexture2D : 0;
    }
}
