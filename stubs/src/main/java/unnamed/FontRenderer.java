// Stand-in for Minecraft 1.4.7's FontRenderer (reached as GuiContainer.l): text drawing, which draws
// nothing here.
package unnamed;

public class FontRenderer
{
    /** drawString(text, x, y, colour): nothing is drawn */
    public void b(String text, int x, int y, int colour)
    {
    }
}
