// Stand-in for Minecraft 1.4.7's WorldType (obf yn): the default and the flat world type.
package unnamed;

public class yn
{
    /** DEFAULT */
    public static final yn b = new yn();
    /** FLAT */
    public static final yn c = new yn();
}
