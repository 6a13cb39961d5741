// Stand-in for Minecraft 1.4.7's WorldType (obf yn): the default and the flat world type.
package unnamed;

public class yn
{
    /** DEFAULT */
    public static final yn b = new yn("default");
    /** FLAT */
    public static final yn c = new yn("flat");

    private final String name;

    public yn(String name)
    {
        this.name = name;
    }

    public String toString()
    {
        return name;
    }
}
