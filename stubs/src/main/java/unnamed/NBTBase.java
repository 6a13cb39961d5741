// Stand-in for Minecraft 1.4.7's NBTBase: common supertype of the compound bq and the list by.
package unnamed;

public abstract class NBTBase
{
    /** copy(): a deep copy */
    public abstract NBTBase b();
}
