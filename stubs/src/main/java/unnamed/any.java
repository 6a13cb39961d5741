// Stand-in for Minecraft 1.4.7's TileEntity (obf any): the world and position of a block's tile
// entity, its NBT form, and the save-name registry GameRegistry.registerTileEntity fills.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class any
{
    /** Stand-in: save name -> class, and class -> save name. */
    public static Map<String, Class> nameToClass = new HashMap<String, Class>();
    public static Map<Class, String> classToName = new HashMap<Class, String>();

    /** worldObj */
    public yc k;
    /** xCoord, yCoord, zCoord */
    public int l;
    public int m;
    public int n;
    private boolean invalid;

    /** readFromNBT(tag) */
    public void a(bq tag)
    {
        this.l = tag.e("x");
        this.m = tag.e("y");
        this.n = tag.e("z");
    }

    /** writeToNBT(tag) */
    public void b(bq tag)
    {
        String name = classToName.get(getClass());
        if (name == null)
            throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
        tag.a("id", name);
        tag.a("x", this.l);
        tag.a("y", this.m);
        tag.a("z", this.n);
    }

    /** Stand-in (createAndLoad): a new tile entity of the class saved under tag "id", read from the tag; null if unknown. */
    public static any createAndLoad(bq tag)
    {
        Class type = nameToClass.get(tag.i("id"));
        if (type == null)
            return null;
        try
        {
            any tile = (any) type.newInstance();
            tile.a(tag);
            return tile;
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    /** updateEntity(): called every world tick; a plain tile entity does nothing. */
    public void g()
    {
    }

    /** onInventoryChanged(): vanilla marks the chunk for saving; the stand-in saves no chunks. */
    public void d()
    {
    }

    public void invalidate()
    {
        this.invalid = true;
    }

    public boolean isInvalid()
    {
        return invalid;
    }

    public void validate()
    {
        this.invalid = false;
    }
}
