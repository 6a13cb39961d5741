// Stand-in for Minecraft 1.4.7's RenderEngine (obf bba): texture ids by path, read from the
// classpath for their size (FML's TextureFXManager keeps it), binding through the GL11 stand-in,
// and the registered animated textures (TextureFX). Nothing is uploaded to a GPU.
package unnamed;

import cpw.mods.fml.client.TextureFXManager;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.lwjgl.opengl.GL11;

public class bba
{
    private final Map<String, Integer> textureMap = new HashMap<String, Integer>();
    private int nextTextureId = 1;
    /** textureList: the registered animated textures */
    public final List<TextureFX> textureList = new ArrayList<TextureFX>();

    /** getTexture(path): the path's texture id, given out on first use */
    public int b(String path)
    {
        Integer id = textureMap.get(path);
        if (id == null)
        {
            id = nextTextureId++;
            textureMap.put(path, id);
            try
            {
                // The game's own sheets (/terrain.png, /gui/items.png) are not shipped here; they
                // are the default texture pack's 256x256.
                InputStream in = bba.class.getResourceAsStream(path);
                BufferedImage image = in == null ? null : ImageIO.read(in);
                TextureFXManager.instance().setTextureDimensions(id, image == null ? 256 : image.getWidth(), image == null ? 256 : image.getHeight());
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        return id;
    }

    /** bindTexture(id) */
    public void b(int id)
    {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
    }

    /** registerTextureFX(fx): keeps it and makes its first frame */
    public void a(TextureFX fx)
    {
        textureList.add(fx);
        fx.bindImage(this);
        fx.onTick();
    }

    /** updateDynamicTextures(): every animated texture makes its next frame (once a client tick) */
    public void updateDynamicTextures()
    {
        for (TextureFX fx : textureList)
        {
            fx.onTick();
            fx.bindImage(this);
        }
    }
}
