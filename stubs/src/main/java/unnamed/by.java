// Stand-in for Minecraft 1.4.7's NBTTagList (obf by): an ordered list of tags.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class by extends NBTBase
{
    private final List<NBTBase> tags = new ArrayList<NBTBase>();

    /** appendTag(tag) */
    public void a(NBTBase tag)
    {
        tags.add(tag);
    }

    /** tagAt(i) */
    public NBTBase b(int i)
    {
        return tags.get(i);
    }

    /** tagCount() */
    public int c()
    {
        return tags.size();
    }

    /** Equal tags in the same order. */
    public boolean equals(Object o)
    {
        return o instanceof by && tags.equals(((by) o).tags);
    }

    public int hashCode()
    {
        return tags.hashCode();
    }

    public NBTBase b()
    {
        by copy = new by();
        for (NBTBase tag : tags)
            copy.a(tag.b());
        return copy;
    }
}
