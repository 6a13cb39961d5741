// Stand-in for FML's LanguageRegistry: loads a mod's localization file; for the game's language
// en_US, into the game's StringTranslate (bn).
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.FMLLog;

import java.io.InputStream;
import java.util.Properties;
import java.util.logging.Level;

import unnamed.bn;

public class LanguageRegistry
{
    private static final LanguageRegistry INSTANCE = new LanguageRegistry();

    public static LanguageRegistry instance()
    {
        return INSTANCE;
    }

    /** Reads a Java properties file (XML or plain) from the classpath. */
    public void loadLocalization(String localizationFile, String lang, boolean isXML)
    {
        Properties langPack = new Properties();
        try
        {
            InputStream in = LanguageRegistry.class.getResourceAsStream(localizationFile);
            if (in == null)
            {
                FMLLog.log(Level.SEVERE, null, "The language resource %s cannot be located on the classpath", localizationFile);
                return;
            }
            try
            {
                if (isXML)
                    langPack.loadFromXML(in);
                else
                    langPack.load(in);
            }
            finally
            {
                in.close();
            }
        }
        catch (Exception e)
        {
            FMLLog.log(Level.SEVERE, e, "Unable to load localization from file %s", localizationFile);
            return;
        }
        // Other languages are dropped; real FML keeps a table per language and applies the current
        // one.
        if ("en_US".equals(lang))
            for (String key : langPack.stringPropertyNames())
                bn.a().addTranslation(key, langPack.getProperty(key));
    }
}
