// Stand-in for Minecraft 1.4.7's TextureFX: an animated 16x16 texture tile whose RGBA pixels
// (imageData) the render engine takes after each onTick.
package unnamed;

public class TextureFX
{
    /** RGBA, 4 bytes per pixel of the 16x16 tile */
    public byte[] imageData = new byte[1024];
    public int iconIndex;
    /** 0 = terrain.png, 1 = gui/items.png */
    public int tileImage = 0;

    public TextureFX(int iconIndex)
    {
        this.iconIndex = iconIndex;
    }

    /** Computes the next frame into imageData; the plain texture does not change. */
    public void onTick()
    {
    }

    /** Binds the sheet the tile lives on. */
    public void bindImage(bba engine)
    {
        engine.b(engine.b(tileImage == 0 ? "/terrain.png" : "/gui/items.png"));
    }
}
