// Stand-in for Minecraft 1.4.7's StatCollector (obf bm): static translation through
// StringTranslate (bn).
package unnamed;

public class bm
{
    /** translateToLocal(key) */
    public static String a(String key)
    {
        return bn.a().translateKey(key);
    }

    /** translateToLocalFormatted(key, args) */
    public static String a(String key, Object... args)
    {
        return bn.a().translateKeyFormat(key, args);
    }
}
