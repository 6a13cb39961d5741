// Stand-in for Minecraft 1.4.7's NBTTagCompound (obf bq): values by key. Numbers are kept boxed,
// compounds and lists as tags; a getter on a missing key gives 0 / false / an empty tag.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class bq extends NBTBase
{
    private final Map<String, Object> map = new LinkedHashMap<String, Object>();

    /** setTag(key, tag) */
    public void a(String key, NBTBase tag)
    {
        map.put(key, tag);
    }

    /** setBoolean */
    public void a(String key, boolean value)
    {
        map.put(key, Byte.valueOf((byte) (value ? 1 : 0)));
    }

    /** setByte */
    public void a(String key, byte value)
    {
        map.put(key, Byte.valueOf(value));
    }

    /** setShort */
    public void a(String key, short value)
    {
        map.put(key, Short.valueOf(value));
    }

    /** setInteger */
    public void a(String key, int value)
    {
        map.put(key, Integer.valueOf(value));
    }

    /** setFloat */
    public void a(String key, float value)
    {
        map.put(key, Float.valueOf(value));
    }

    /** setString */
    public void a(String key, String value)
    {
        map.put(key, value);
    }

    /** copy() */
    public NBTBase b()
    {
        bq copy = new bq();
        for (Map.Entry<String, Object> entry : map.entrySet())
        {
            Object value = entry.getValue();
            copy.map.put(entry.getKey(), value instanceof NBTBase ? ((NBTBase) value).b() : value);
        }
        return copy;
    }

    /** hasKey(key) */
    public boolean b(String key)
    {
        return map.containsKey(key);
    }

    private Number number(String key)
    {
        Object value = map.get(key);
        return value instanceof Number ? (Number) value : Integer.valueOf(0);
    }

    /** getByte */
    public byte c(String key)
    {
        return number(key).byteValue();
    }

    /** getShort */
    public short d(String key)
    {
        return number(key).shortValue();
    }

    /** getInteger */
    public int e(String key)
    {
        return number(key).intValue();
    }

    /** getFloat */
    public float g(String key)
    {
        return number(key).floatValue();
    }

    /** getCompoundTag: an empty compound when the key is missing */
    public bq l(String key)
    {
        Object value = map.get(key);
        return value instanceof bq ? (bq) value : new bq();
    }

    /** getTagList: an empty list when the key is missing */
    public by m(String key)
    {
        Object value = map.get(key);
        return value instanceof by ? (by) value : new by();
    }

    /** getBoolean */
    public boolean n(String key)
    {
        return c(key) != 0;
    }

    /** Same keys with equal values (compared deeply). */
    public boolean equals(Object o)
    {
        return o instanceof bq && map.equals(((bq) o).map);
    }

    public int hashCode()
    {
        return map.hashCode();
    }

    /** getString: "" when the key is missing */
    public String i(String key)
    {
        Object value = map.get(key);
        return value instanceof String ? (String) value : "";
    }

    /** getTag(key): the compound or list stored under the key, null when there is none. */
    public NBTBase getTag(String key)
    {
        Object value = map.get(key);
        return value instanceof NBTBase ? (NBTBase) value : null;
    }
}
