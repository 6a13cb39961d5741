// Stand-in for LWJGL 2.9.3's GL12 (no OpenGL context here): only the constant the mod uses.
package org.lwjgl.opengl;

public final class GL12
{
    public static final int GL_RESCALE_NORMAL = 32826;
}
