// Stand-in for Forge's Configuration: a config file of categories ("block", "item", "general")
// holding typed entries, in Forge's layout:  category {  # comment  I:key=value  }
package net.minecraftforge.common;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class Configuration
{
    private final File file;
    private final Map<String, Map<String, Property>> categories = new TreeMap<String, Map<String, Property>>();

    public Configuration(File file)
    {
        this.file = file;
        load();
    }

    /** Reads the file again if it exists; entries not in the file keep what get() gave them. */
    public void load()
    {
        // A missing file is left missing here, while Forge's load creates it empty.
        if (!file.exists())
            return;
        try
        {
            BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            try
            {
                Map<String, Property> category = null;
                String line;
                while ((line = in.readLine()) != null)
                {
                    line = line.trim();
                    if (line.isEmpty() || line.startsWith("#"))
                        continue;
                    // Lines of any other form are skipped silently, while Forge's parser throws on
                    // a character it does not expect.
                    if (line.endsWith("{"))
                        category = category(line.substring(0, line.length() - 1).trim());
                    else if (line.equals("}"))
                        category = null;
                    else if (category != null && line.length() > 2 && line.charAt(1) == ':' && line.indexOf('=') > 2)
                    {
                        int eq = line.indexOf('=');
                        String key = line.substring(2, eq);
                        category.put(key, new Property(key, line.substring(eq + 1), line.charAt(0)));
                    }
                }
            }
            finally
            {
                in.close();
            }
        }
        catch (IOException e)
        {
            // This stub throws, while Forge's load prints the stack trace and goes on.
            throw new RuntimeException("Cannot read configuration " + file, e);
        }
    }

    public void save()
    {
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null)
            dir.mkdirs();
        try
        {
            PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
            try
            {
                out.println("# Configuration file");
                for (Map.Entry<String, Map<String, Property>> category : categories.entrySet())
                {
                    out.println();
                    out.println(category.getKey() + " {");
                    for (Property property : category.getValue().values())
                    {
                        if (property.comment != null)
                            out.println("    # " + property.comment);
                        out.println("    " + property.type + ":" + property.getName() + "=" + property.value);
                    }
                    out.println("}");
                }
            }
            finally
            {
                out.close();
            }
        }
        catch (IOException e)
        {
            throw new RuntimeException("Cannot write configuration " + file, e);
        }
    }

    public Property getItem(String key, int defaultId)
    {
        return get("item", key, String.valueOf(defaultId), 'I');
    }

    public Property getBlock(String key, int defaultId)
    {
        // This stub stores the default id as given, while Forge's getBlock moves a default already
        // used by a block, or already claimed in this config, to a free block id.
        return get("block", key, String.valueOf(defaultId), 'I');
    }

    public Property get(String category, String key, boolean defaultValue)
    {
        return get(category, key, String.valueOf(defaultValue), 'B');
    }

    public Property get(String category, String key, String defaultValue)
    {
        return get(category, key, defaultValue, 'S');
    }

    /** The entry read from the file, else a new one holding the default. */
    private Property get(String category, String key, String defaultValue, char type)
    {
        Map<String, Property> entries = category(category);
        Property property = entries.get(key);
        if (property == null)
            entries.put(key, property = new Property(key, defaultValue, type));
        return property;
    }

    private Map<String, Property> category(String name)
    {
        Map<String, Property> category = categories.get(name);
        if (category == null)
            categories.put(name, category = new LinkedHashMap<String, Property>());
        return category;
    }
}
