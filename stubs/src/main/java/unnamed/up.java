// Stand-in for Minecraft 1.4.7's Item (obf up), with the Forge-patched members the mod uses and the
// vanilla items the mod names (with their vanilla ids).
package unnamed;

import java.util.List;
import java.util.Random;

public class up
{
    /** itemsList, indexed by item id (blocks below 256) */
    public static final up[] e = new up[32000];
    public static final Random itemRand = new Random();

    public static final up IRON_INGOT = new up(265 - 256);
    public static final up GOLD_INGOT = new up(266 - 256);
    public static final up STICK = new up(280 - 256);
    public static final up STRING = new up(287 - 256);
    /** Not vanilla (the iron cable's core): string. */
    public static final up WIRE = STRING;
    public static final up bucketEmpty = new td(325 - 256, 0);
    public static final up bucketWater = new td(326 - 256, 9);
    /** bucketLava */
    public static final up ay = new td(327 - 256, 11);
    public static final up REDSTONE = new up(331 - 256);
    public static final up BRICK = new up(336 - 256);
    /** glassBottle */
    public static final up bt = new up(374 - 256);
    /** Not vanilla (the sprinkler's basin): the cauldron. */
    public static final up BASIN = new up(380 - 256);

    static
    {
        new up(263 - 256); // coal
        new up(337 - 256); // clay ball
        // Every block below 256 also exists as an item (ItemBlock), as in vanilla.
        for (int i = 0; i < 256; i++)
            if (amq.p[i] != null && e[i] == null)
                new vq(i - 256);
    }

    /** itemID */
    public final int cj;
    protected int maxStackSize = 64;
    private int maxDamage;
    protected boolean hasSubtypes;
    protected int iconIndex;
    protected up containerItem;
    public tj tabToDisplayOn;
    private String unlocalizedName;

    public up(int id)
    {
        this.cj = 256 + id;
        e[this.cj] = this;
    }

    /** setHasSubtypes(flag) */
    public up a(boolean flag)
    {
        this.hasSubtypes = flag;
        return this;
    }

    /** getHasSubtypes() */
    public boolean n()
    {
        return hasSubtypes;
    }

    /** setCreativeTab(tab) */
    public up a(tj tab)
    {
        this.tabToDisplayOn = tab;
        return this;
    }

    public up setUnlocalizedName(String name)
    {
        this.unlocalizedName = name;
        return this;
    }

    public up setMaxDamage(int damage)
    {
        this.maxDamage = damage;
        return this;
    }

    public int getMaxDamage()
    {
        return maxDamage;
    }

    /** getItemStackLimit() */
    public int k()
    {
        return maxStackSize;
    }

    /** getIconFromDamage(damage) */
    public int b(int damage)
    {
        return iconIndex;
    }

    /** getItemNameIS(stack): the unlocalized name of a stack */
    public String d(ur stack)
    {
        return "item." + unlocalizedName;
    }

    public String getItemDisplayName(ur stack)
    {
        return bm.a(d(stack) + ".name").trim();
    }

    /** getSubItems(id, tab, list) */
    public void a(int id, tj tab, List list)
    {
        list.add(new ur(id, 1, 0));
    }

    /** onItemUse(stack, player, world, x, y, z, side, hitX, hitY, hitZ): false = nothing done */
    public boolean a(ur stack, qx player, yc world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
        return false;
    }

    public ur onItemRightClick(ur stack, yc world, qx player)
    {
        return stack;
    }

    /** The tooltip lines of a stack; a plain item adds none. */
    public void addInformation(ur stack, qx player, List info, boolean advanced)
    {
    }

    public boolean shouldRotateAroundWhenRendering()
    {
        return false;
    }

    public float getStrVsBlock(ur stack, amq block)
    {
        return 1.0F;
    }

    /** Forge: the mining speed with the block's metadata. */
    public float getStrVsBlock(ur stack, amq block, int meta)
    {
        return getStrVsBlock(stack, block);
    }

    /** Forge: true lets a sneaking click reach the block's activation. */
    public boolean shouldPassSneakingClickToBlock(yc world, int x, int y, int z)
    {
        return false;
    }

    /** Forge: called before the block is activated; true = the use is done. */
    public boolean onItemUseFirst(ur stack, qx player, yc world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
        return false;
    }

    /** Forge: the item sheet. */
    public String getTextureFile()
    {
        return "/gui/items.png";
    }

    public boolean hasContainerItem()
    {
        return containerItem != null;
    }

    /** Forge: what is left after the item is used up in crafting or as fuel (null = nothing). */
    public ur getContainerItemStack(ur stack)
    {
        return hasContainerItem() ? new ur(containerItem) : null;
    }

    /** Forge: the item cannot be repaired by combining. */
    public up setNoRepair()
    {
        return this;
    }

    /**
     * The block the player looks at within reach 5 (liquid source blocks count when liquids is
     * true), or null.
     */
    protected aoh getMovingObjectPositionFromPlayer(yc world, qx player, boolean liquids)
    {
        double x = player.t;
        double y = player.u + 1.62D - player.yOffset;
        double z = player.v;
        aoj start = world.S().a(x, y, z);
        float yawCos = (float) Math.cos(-player.z * 0.017453292F - (float) Math.PI);
        float yawSin = (float) Math.sin(-player.z * 0.017453292F - (float) Math.PI);
        float pitchCos = (float) -Math.cos(-player.A * 0.017453292F);
        float pitchSin = (float) Math.sin(-player.A * 0.017453292F);
        double reach = 5.0D;
        aoj end = start.c(yawSin * pitchCos * reach, pitchSin * reach, yawCos * pitchCos * reach);
        return world.rayTraceBlocks(start, end, liquids);
    }
}
