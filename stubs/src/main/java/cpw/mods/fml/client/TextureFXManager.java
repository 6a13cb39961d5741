// Stand-in for FML's TextureFXManager: size of a bound texture sheet. Every sheet of the
// stand-in is the default texture pack's 256x256 (16x16 tiles of 16 pixels).
package cpw.mods.fml.client;

import java.awt.Dimension;

public class TextureFXManager
{
    private static final TextureFXManager INSTANCE = new TextureFXManager();

    public static TextureFXManager instance()
    {
        return INSTANCE;
    }

    public Dimension getTextureDimensions(int id)
    {
        return new Dimension(256, 256);
    }
}
