// Stand-in for Minecraft 1.4.7's GameSettings (reached as Minecraft.y): the options the mod reads.
package unnamed;

public class GameSettings
{
    /** particleSetting: 0 all, 1 decreased, 2 minimal */
    public int ai = 0;
    /** fancyGraphics (Minecraft.t()) */
    public boolean fancyGraphics = true;
}
