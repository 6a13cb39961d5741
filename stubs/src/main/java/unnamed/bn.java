// Stand-in for Minecraft 1.4.7's StringTranslate (obf bn): the game's translation table for its one
// language, en_US, filled through FML's LanguageRegistry.
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class bn
{
    private static final bn instance = new bn();
    private final Map<String, String> translateTable = new HashMap<String, String>();
    private final Map<String, String> languageList = new TreeMap<String, String>();

    private bn()
    {
        languageList.put("en_US", "English (US)");
    }

    /** getInstance() */
    public static bn a()
    {
        return instance;
    }

    /** getLanguageList(): language code to name */
    public Map b()
    {
        return languageList;
    }

    /** Stand-in: sets the text of a key (what loading a language file does). */
    public void addTranslation(String key, String value)
    {
        translateTable.put(key, value);
    }

    /** translateKey(key): the text, or the key itself when there is none */
    public String translateKey(String key)
    {
        String value = translateTable.get(key);
        return value == null ? key : value;
    }

    /** translateKeyFormat(key, args): the text used as a String.format pattern */
    public String translateKeyFormat(String key, Object... args)
    {
        return String.format(translateKey(key), args);
    }
}
