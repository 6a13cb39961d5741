// Stand-in for Forge's config Property: one typed entry of a Configuration category.
package net.minecraftforge.common;

public class Property
{
    private final String name;
    /** 'I' integer, 'B' boolean or 'S' string, as written in the file. */
    final char type;
    public String value;
    public String comment;

    Property(String name, String value, char type)
    {
        this.name = name;
        this.value = value;
        this.type = type;
    }

    public String getName()
    {
        return name;
    }

    /** -1 when the value is not an integer. */
    public int getInt()
    {
        try
        {
            return Integer.parseInt(value);
        }
        catch (NumberFormatException e)
        {
            return -1;
        }
    }

    public boolean getBoolean(boolean defaultValue)
    {
        if ("true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value))
            return Boolean.parseBoolean(value);
        return defaultValue;
    }
}
