// Stand-in for Minecraft 1.4.7's TileEntitySpecialRenderer (obf bdx): draws one kind of tile entity.
package unnamed;

import net.minecraft.client.Minecraft;

public abstract class bdx
{
    /** renderTileEntityAt(tile, x, y, z, partialTicks): x, y, z relative to the camera */
    public abstract void a(any tile, double x, double y, double z, float partialTicks);

    /** bindTextureByName(path) */
    protected void a(String path)
    {
        bba engine = Minecraft.x().o;
        engine.b(engine.b(path));
    }
}
