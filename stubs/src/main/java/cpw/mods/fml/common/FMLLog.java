// Stand-in for FML's FMLLog: String.format-style messages to the "ForgeModLoader" logger.
package cpw.mods.fml.common;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logs String.format-formatted messages through java.util.logging.
 */
public class FMLLog
{
    private static final Logger log = Logger.getLogger("ForgeModLoader");

    public static void log(Level level, Throwable ex, String format, Object... data)
    {
        log.log(level, String.format(format, data), ex);
    }

    public static void warning(String format, Object... data)
    {
        log.log(Level.WARNING, String.format(format, data));
    }
}
