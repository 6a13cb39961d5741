// Stand-in for Minecraft 1.4.7's PlayerCapabilities (reached as qx.cd).
package unnamed;

public class PlayerCapabilities
{
    /** isCreativeMode */
    public boolean d = false;
    /** allowEdit */
    public boolean e = true;
}
