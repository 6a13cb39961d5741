// Stand-in for Forge's ForgeHooksClient: binds a texture sheet by path through the render engine
// (and in the GL11 stand-in, so glGetInteger(GL_TEXTURE_BINDING_2D) gives it).
package net.minecraftforge.client;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

import unnamed.bba;

public class ForgeHooksClient
{
    public static void bindTexture(String texture, int subsurface)
    {
        bba engine = Minecraft.x().o;
        int id = engine.b(texture);
        engine.b(id);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
    }
}
