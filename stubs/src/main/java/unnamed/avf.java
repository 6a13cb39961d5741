// Stand-in for Minecraft 1.4.7's GuiContainer (obf avf): the screen of an open container. Its
// textured rectangles go to the Tessellator (which only counts them); text and items draw nothing.
package unnamed;

import net.minecraft.client.Minecraft;

public abstract class avf
{
    /** itemRenderer */
    protected static RenderItem a = new RenderItem();
    /** xSize, ySize: the size of the screen's background */
    protected int b = 176;
    protected int c = 166;
    /** inventorySlots: the container shown */
    public Container d;
    /** mc */
    protected Minecraft f;
    /** width, height of the game window (scaled) */
    protected int g;
    protected int h;
    /** fontRenderer */
    protected FontRenderer l;

    /** Opens on the running client, in its default 854x480 window at GUI scale 2. */
    public avf(Container container)
    {
        this.d = container;
        this.f = Minecraft.x();
        this.l = f != null ? f.fontRenderer : new FontRenderer();
        this.g = 427;
        this.h = 240;
    }

    /** drawGuiContainerBackgroundLayer(partialTicks, mouseX, mouseY) */
    protected abstract void a(float partialTicks, int mouseX, int mouseY);

    /** drawGuiContainerForegroundLayer(mouseX, mouseY) */
    protected void b(int mouseX, int mouseY)
    {
    }

    /** drawScreen(mouseX, mouseY, partialTicks): the background layer, then the foreground layer */
    public void a(int mouseX, int mouseY, float partialTicks)
    {
        a(partialTicks, mouseX, mouseY);
        b(mouseX, mouseY);
    }

    /** updateScreen(): once a client tick; the screen closes when its player has died */
    public void c()
    {
        if (f != null && f.g != null && f.g.isDead)
            f.currentScreen = null;
    }

    /** mouseClicked(x, y, button): clicks on slots are not simulated here */
    protected void mouseClicked(int x, int y, int button)
    {
    }

    /** drawTexturedModalRect(x, y, u, v, width, height): one quad of the bound 256x256 texture */
    public void b(int x, int y, int u, int v, int width, int height)
    {
        float scale = 0.00390625F;
        baz tess = baz.a;
        tess.b();
        tess.a(x, y + height, 0, u * scale, (v + height) * scale);
        tess.a(x + width, y + height, 0, (u + width) * scale, (v + height) * scale);
        tess.a(x + width, y, 0, (u + width) * scale, v * scale);
        tess.a(x, y, 0, u * scale, v * scale);
        tess.a();
    }
}
