// Stand-in for Forge's ForgeHooksClient: binds a texture sheet by path through the render engine.
package net.minecraftforge.client;

import net.minecraft.client.Minecraft;

import unnamed.bba;

public class ForgeHooksClient
{
    public static void bindTexture(String texture, int subsurface)
    {
        bba engine = Minecraft.x().o;
        engine.b(engine.b(texture));
    }
}
