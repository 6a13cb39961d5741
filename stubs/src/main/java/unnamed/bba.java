// Stand-in for Minecraft 1.4.7's RenderEngine (obf bba): texture ids by path and the registered
// animated textures (TextureFX). Nothing is uploaded to a GPU.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
        }
        return id;
    }

    /** bindTexture(id) */
    public void b(int id)
    {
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
