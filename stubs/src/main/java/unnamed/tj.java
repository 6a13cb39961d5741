// Stand-in for Minecraft 1.4.7's CreativeTabs (obf tj): a creative inventory tab.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class tj
{
    /** creativeTabArray */
    public static final List<tj> a = new ArrayList<tj>();

    private final String label;

    public tj(int index, String label)
    {
        this.label = label;
        a.add(this);
    }

    public static int getNextID()
    {
        return a.size();
    }

    public String getTabLabel()
    {
        return label;
    }

    /** The item id shown as the tab's icon. */
    public int getTabIconItemIndex()
    {
        return 1;
    }

    public ur getIconItemStack()
    {
        return new ur(getTabIconItemIndex(), 1, 0);
    }
}
