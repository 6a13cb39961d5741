// Stand-in for Minecraft 1.4.7's RenderItem (reached as GuiContainer.a): item drawing in screens,
// which draws nothing here.
package unnamed;

public class RenderItem
{
    /** Whether items are drawn tinted with their colour (GuiServoTable turns it off for its ghost). */
    public boolean a = true;

    /** renderItemAndEffectIntoGUI(font, engine, stack, x, y): nothing is drawn */
    public void b(FontRenderer font, bba engine, ur stack, int x, int y)
    {
    }

    /** renderItemOverlayIntoGUI(font, engine, stack, x, y): nothing is drawn */
    public void c(FontRenderer font, bba engine, ur stack, int x, int y)
    {
    }
}
