// Stand-in for FML's TextureFXManager: the size of each texture sheet, as the render engine (bba)
// read it when it loaded the sheet.
package cpw.mods.fml.client;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;

public class TextureFXManager
{
    private static final TextureFXManager INSTANCE = new TextureFXManager();
    private final Map<Integer, Dimension> dimensions = new HashMap<Integer, Dimension>();

    public static TextureFXManager instance()
    {
        return INSTANCE;
    }

    public void setTextureDimensions(int id, int width, int height)
    {
        dimensions.put(id, new Dimension(width, height));
    }

    public Dimension getTextureDimensions(int id)
    {
        return dimensions.get(id);
    }
}
