// Stand-in for Minecraft 1.4.7's ItemBucket (obf td): the empty, water and lava buckets.
package unnamed;

public class td extends up
{
    public td(int id, int liquidId)
    {
        super(id);
        this.maxStackSize = 1;
        if (liquidId != 0)
            this.containerItem = up.e[325];
    }
}
