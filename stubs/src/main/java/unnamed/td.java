// Stand-in for Minecraft 1.4.7's ItemBucket (obf td): the empty, water and lava buckets.
package unnamed;

public class td extends up
{
    /** The still liquid block it holds, 0 when empty. */
    public final int isFull;

    public td(int id, int liquidId)
    {
        super(id);
        this.isFull = liquidId;
        this.maxStackSize = 1;
        if (liquidId != 0)
            this.containerItem = up.e[325];
    }
}
