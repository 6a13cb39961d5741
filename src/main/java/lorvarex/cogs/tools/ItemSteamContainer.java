package lorvarex.cogs.tools;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lorvarex.cogs.util.ItemLoader;
import lorvarex.cogs.util.ResourceConstants;

import unnamed.bq;
import unnamed.up;
import unnamed.ur;

/**
 * A portable steam cell holding up to MAX_STEAM. The steam is a float in the stack's NBT under
 * "Steam"; the item damage follows it for the durability bar, from MAX_DAMAGE when empty down to
 * 0 when full.
 */
public class ItemSteamContainer extends up
{
  /**
   * MachinePressureTank uses the same figure as the container capacity.
   */
  public static final float MAX_STEAM = 150000;
  
  public static final int MAX_DAMAGE = 100;
  
  public ItemSteamContainer(int itemID)
  {
    super(itemID);
    this.a(ItemLoader.cogsTab);
    this.setMaxDamage(MAX_DAMAGE);
    // The damage is a gauge, so two containers must not be combined by the repair recipe.
    this.setNoRepair();
  }
  
  /**
   * The damage of an empty container, so a newly crafted one reads as empty.
   */
  public int getDefaultMetadata()
  {
    return MAX_DAMAGE;
  }
  
  public static float getSteam(ur stack)
  {
    if (stack.o() && stack.p().b("Steam"))
      return stack.p().g("Steam");
    return 0;
  }
  
  /**
   * Stores the amount, kept within 0..MAX_STEAM, and moves the damage bar with it.
   */
  public static void setSteam(ur stack, float steam)
  {
    steam = Math.max(0, Math.min(steam, MAX_STEAM));
    if (!stack.o())
      stack.d(new bq());
    stack.p().a("Steam", steam);
    stack.setItemDamage(Math.round(MAX_DAMAGE * (1 - steam / MAX_STEAM)));
  }
  
  public static boolean isEmpty(ur stack)
  {
    return getSteam(stack) <= 0;
  }
  
  public static boolean isFull(ur stack)
  {
    return getSteam(stack) >= MAX_STEAM;
  }
  
  /**
   * The content belongs to one stack, so containers do not stack.
   */
  @Override
  public int k()
  {
    return 1;
  }
  
  @Override
  @SideOnly(Side.CLIENT)
  public String getTextureFile()
  {
    return ResourceConstants.IMG_ITEMS;
  }
  
  @Override
  @SideOnly(Side.CLIENT)
  public int b(int damage)
  {
    return 45;
  }
}
