/*
 * Keeps a water tank, a steam store and three item slots, and g() drives them each tick: it
 * empties a water item into the tank, lights and burns fuel, boils water into steam, tops up a
 * steam item and spreads what is left over the pipe network. storedSteam is the shared state that
 * boiling, supplySteam, requestSteam and spreadSteam all read and change, and boiling and
 * supplySteam keep it at or below MAX_STEAM. spreadSteam and supplySteam call each other through
 * joined storages, sharing one exploredEntities list so that each storage is visited once per
 * spread. The a and b methods save and restore slots, burn counters, steam and the water amount
 * under fixed tag names.
 */
package lorvarex.cogs.machine;

import lorvarex.cogs.ModCogs;
import lorvarex.cogs.tools.ItemSteamContainer;
import lorvarex.cogs.util.Couple;
import lorvarex.cogs.util.ItemLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.ILiquidTank;
import net.minecraftforge.liquids.ITankContainer;
import net.minecraftforge.liquids.LiquidContainerRegistry;
import net.minecraftforge.liquids.LiquidStack;
import net.minecraftforge.liquids.LiquidTank;

import unnamed.amq;
import unnamed.anr;
import unnamed.bq;
import unnamed.by;
import unnamed.la;
import unnamed.px;
import unnamed.qx;
import unnamed.ur;

/**
 * Burns the fuel in slot 0 to boil water from its tank into steam. Slot 2 empties water
 * containers into the tank, slot 1 fills a steam container at most 600 per tick, and the rest of
 * the steam is pushed to the steam storages and consumers joined to it, as the pressure tank
 * passes on its overflow. All of this runs only when k.I is false.
 */
public class MachineSteamGenerator extends TileEntityMachine implements ISteamStorage, ITankContainer, la
{
  /**
   * The GUI draws 10000 liquid as a full column.
   */
  public static final int    WATER_CAPACITY = 10000;
  
  /**
   * Cap on storedSteam: supplySteam fills only up to it, and boiling stops once one more tick's
   * steam would pass it.
   */
  public static final float  MAX_STEAM      = 6000;
  
  /**
   * Each burning tick with water boils WATER_PER_TICK water into STEAM_PER_TICK steam. A coal
   * (1600 ticks) gives 96000 steam from 1600 water.
   */
  public static final int    WATER_PER_TICK = 1;
  
  /**
   * With nothing drawn off, 100 boiling ticks fill the 6000 store from empty.
   */
  public static final float  STEAM_PER_TICK = 60;
  
  /**
   * Slot 0 holds fuel, slot 1 the steam item being filled and slot 2 the water item being emptied,
   * matching the indices used in g() and refuel().
   */
  private ur[]               inventoryItems = new ur[3];
  
  /**
   * Kept as a one-element array because getTanks hands out this array as it is.
   */
  private LiquidTank[]       waterTank      = new LiquidTank[] { new LiquidTank(WATER_CAPACITY) };
  
  /**
   * Counts down by one each tick while above zero; only at zero can refuel() take a new fuel item.
   */
  private int                burnTime;
  
  /**
   * Burn length of the last fuel taken, kept so the burn gauge can be scaled against it.
   */
  private int                maxBurnTime;
  
  /**
   * Ranges from 0 to MAX_STEAM; a float because container and network transfers can move
   * fractional amounts.
   */
  private float              storedSteam;
  
  private Random             random         = new Random();
  
  public int getBurnTime()
  {
    return this.burnTime;
  }
  
  public void setBurnTime(int burnTime)
  {
    this.burnTime = burnTime;
  }
  
  public int getMaxBurnTime()
  {
    return this.maxBurnTime;
  }
  
  public void setMaxBurnTime(int maxBurnTime)
  {
    this.maxBurnTime = maxBurnTime;
  }
  
  public int getBurnTimeScaled(int maxSize)
  {
    // An unknown maximum counts as 200, so the division never sees zero.
    int max = this.maxBurnTime == 0 ? 200 : this.maxBurnTime;
    // Example: burnTime 800, maxBurnTime 1600 and maxSize 14 give 800 * 14 / 1600 = 7.
    return this.burnTime * maxSize / max;
  }
  
  @Override
  public void a(bq nbtTagCompound)
  {
    super.a(nbtTagCompound);
    // Cleared first so a slot missing from the saved list ends up empty instead of keeping an
    // older stack.
    this.inventoryItems = new ur[3];
    by tagList = nbtTagCompound.m("Items");
    for (int i = 0; i < tagList.c(); ++i)
    {
      bq itemCompound = (bq) tagList.b(i);
      int slot = itemCompound.c("Slot");
      // Saved entries whose slot falls outside the three slots are dropped.
      if (slot >= 0 && slot < this.inventoryItems.length)
        this.inventoryItems[slot] = ur.a(itemCompound);
    }
    this.burnTime = nbtTagCompound.e("BurnTime");
    this.maxBurnTime = nbtTagCompound.e("MaxBurnTime");
    this.storedSteam = nbtTagCompound.g("StoredSteam");
    int water = nbtTagCompound.e("Water");
    // An amount of 0 leaves the tank empty instead of holding a zero-sized stack.
    this.waterTank[0].setLiquid(water > 0 ? new LiquidStack(amq.E.cm, water, 0) : null);
  }
  
  @Override
  public void b(bq nbtTagCompound)
  {
    super.b(nbtTagCompound);
    by tagList = new by();
    for (int i = 0; i < this.inventoryItems.length; ++i)
    {
      if (this.inventoryItems[i] != null)
      {
        bq itemCompound = new bq();
        itemCompound.a("Slot", (byte) i);
        this.inventoryItems[i].b(itemCompound);
        tagList.a(itemCompound);
      }
    }
    nbtTagCompound.a("Items", tagList);
    nbtTagCompound.a("BurnTime", this.burnTime);
    nbtTagCompound.a("MaxBurnTime", this.maxBurnTime);
    nbtTagCompound.a("StoredSteam", this.storedSteam);
    // Only the amount is written, because fill accepts a single liquid and a restores it with that
    // id.
    nbtTagCompound.a("Water", this.waterTank[0].getLiquid() != null ? this.waterTank[0].getLiquid().amount : 0);
  }
  
  @Override
  public void g()
  {
    this.manageDeletion();
    if (!this.k.I)
    {
      // Slot 2: a water container is emptied only if all of its water fits, and the last item is
      // replaced by its container item.
      if (this.inventoryItems[2] != null)
      {
        LiquidStack stack = LiquidContainerRegistry.getLiquidForFilledItem(this.inventoryItems[2]);
        // fill returns 0 for a null stack, so an item that is not a filled container never reaches
        // the stack.amount check. The simulated fill comes first so that a container whose water
        // only partly fits stays untouched: with 9500 in the tank, a 1000 container simulates to
        // 500 and is skipped.
        int fillAmount = this.fill(0, stack, false);
        if (stack != null && fillAmount > 0 && fillAmount == stack.amount)
        {
          this.fill(0, stack, true);
          if (this.inventoryItems[2].a == 1)
            this.inventoryItems[2] = this.inventoryItems[2].b().getContainerItemStack(this.inventoryItems[2]);
          else
            this.inventoryItems[2].a--;
          this.d();
        }
      }
      // New fuel is lit only when there is water to boil and room for the steam. Lit fuel burns
      // down whatever happens.
      LiquidStack water = this.waterTank[0].getLiquid();
      // Worked out once, before refuel, so with 5950 stored (5950 + 60 > 6000) no new fuel is lit.
      boolean canBoil = water != null && water.amount >= WATER_PER_TICK && this.storedSteam + STEAM_PER_TICK <= MAX_STEAM;
      if (this.burnTime == 0 && canBoil)
        this.refuel();
      if (this.burnTime > 0)
      {
        this.burnTime--;
        if (canBoil)
        {
          // The tank's own stack is changed in place; it is set to null at zero so the tank reads
          // as empty.
          water.amount -= WATER_PER_TICK;
          if (water.amount <= 0)
            this.waterTank[0].setLiquid(null);
          this.storedSteam += STEAM_PER_TICK;
        }
      }
      // Slot 1: the steam container is filled first, 600 per tick at most.
      if (this.inventoryItems[1] != null && this.inventoryItems[1].c == ItemLoader.itemSteamContainer.cj && !ItemSteamContainer.isFull(this.inventoryItems[1]) && this.storedSteam > 0)
      {
        // Example: 1000 stored and 200 room left in the item give min(1000, min(200, 600)) = 200.
        float transfer = Math.min(this.storedSteam, Math.min(ItemSteamContainer.MAX_STEAM - ItemSteamContainer.getSteam(this.inventoryItems[1]), 600));
        this.storedSteam -= transfer;
        ItemSteamContainer.setSteam(this.inventoryItems[1], ItemSteamContainer.getSteam(this.inventoryItems[1]) + transfer);
      }
      // The rest goes to the network. The generator starts the explored list with itself.
      if (this.storedSteam > 0)
      {
        List exploredEntities = new ArrayList();
        exploredEntities.add(this);
        // The -1 side matches no direction, so all six are tried. Whatever nobody takes stays
        // stored.
        this.storedSteam = this.spreadSteam(this.storedSteam, -1, exploredEntities);
      }
    }
    super.g();
  }
  
  private void refuel()
  {
    if (this.inventoryItems[0] != null && anr.b(this.inventoryItems[0]))
    {
      this.burnTime = anr.a(this.inventoryItems[0]);
      // Set to the new burn so getBurnTimeScaled starts from full for this fuel.
      this.maxBurnTime = this.burnTime;
      this.inventoryItems[0].a--;
      if (this.inventoryItems[0].a <= 0)
        this.inventoryItems[0] = this.inventoryItems[0].b().getContainerItemStack(this.inventoryItems[0]);
      this.d();
    }
  }
  
  /**
   * Offers the steam to the storages joined on every side but fromSide, then to the consumers,
   * and returns what nobody took.
   */
  private float spreadSteam(float additional, int fromSide, List exploredEntities)
  {
    List consumers = new ArrayList();
    for (int i = 0; i < 6; i++)
    {
      // Skips the side the steam arrived from, so it is not handed straight back.
      if (i == fromSide)
        continue;
      ForgeDirection direction = ForgeDirection.getOrientation(i);
      Couple couple = TileEntitySteamPipe.findConnectedEntity(this.k, this.l + direction.offsetX,
          this.m + direction.offsetY, this.n + direction.offsetZ, i);
      // Entities already in the list are skipped. Every storage adds itself in supplySteam before
      // spreading, so loops in the network end.
      if (couple != null && !exploredEntities.contains(couple.getFirstObject()))
      {
        // Storages are served first, in side order 0 to 5, and each can pass steam further on.
        // Consumers are only collected here and get what all storages leave.
        if (couple.getFirstObject() instanceof ISteamStorage)
          additional = ((ISteamStorage) couple.getFirstObject()).supplySteam(additional,
              ((Integer) couple.getSecondObject()).intValue(), exploredEntities);
        else if (couple.getFirstObject() instanceof ISteamConsumer)
          consumers.add(couple.getFirstObject());
      }
      // Stops scanning once everything has been taken.
      if (additional <= 0)
        return 0.0F;
    }
    for (Object consumer : consumers)
    {
      additional = ((ISteamConsumer) consumer).addSteam(additional);
      if (additional <= 0)
        return 0.0F;
    }
    return additional;
  }
  
  @Override
  public float supplySteam(float steamAdded, int fromSide, List exploredEntities)
  {
    exploredEntities.add(this);
    // Example: with 5000 stored and 1500 offered, 1000 is kept and 500 is spread onward.
    float accepted = Math.min(steamAdded, MAX_STEAM - this.storedSteam);
    this.storedSteam += accepted;
    // Returning early skips a pointless scan of the neighbours when all the steam fitted.
    if (steamAdded - accepted <= 0)
      return 0.0F;
    return this.spreadSteam(steamAdded - accepted, fromSide, exploredEntities);
  }
  
  @Override
  public float requestSteam(float steamRequired, int fromSide, List exploredEntities)
  {
    // Only the generator's own steam is given; it does not ask its neighbours.
    exploredEntities.add(this);
    // Example: asked for 600 with 250 stored, it returns 250 and is left with 0.
    float supplied = Math.min(steamRequired, this.storedSteam);
    this.storedSteam -= supplied;
    return supplied;
  }
  
  @Override
  public int getBlockTextureFromSide(int side)
  {
    // In ForgeDirection order, sides 0 and 1 are the bottom and top faces.
    if (side == 0 || side == 1)
      return 46;
    return 47;
  }
  
  @Override
  public boolean onActivated(qx player, int side, float hitX, float hitY, float hitZ)
  {
    if (!player.ah())
    {
      if (this.k.I)
        return true;
      player.openGui(ModCogs.instance, 0, this.k, this.l, this.m, this.n);
      return true;
    }
    return false;
  }
  
  @Override
  public void onBreak()
  {
    for (int i = 0; i < this.inventoryItems.length; i++)
    {
      ur stack = this.inventoryItems[i];
      if (stack != null)
      {
        // Offsets of 0.1 to 0.9 keep each drop inside the block's space.
        float randx = this.random.nextFloat() * 0.8F + 0.1F;
        float randy = this.random.nextFloat() * 0.8F + 0.1F;
        float randz = this.random.nextFloat() * 0.8F + 0.1F;
        // A new stack is built from the old one's values, and its tag is copied separately below.
        px entItem = new px(this.k, this.l + randx, this.m + randy, this.n + randz, new ur(stack.c, stack.a, stack.j()));
        entItem.w = (float) this.random.nextGaussian() * 0.05F;
        entItem.x = (float) this.random.nextGaussian() * 0.05F + 0.2F;
        entItem.y = (float) this.random.nextGaussian() * 0.05F;
        // The steam container keeps its steam.
        if (stack.o())
          entItem.d().d((bq) stack.p().b());
        this.k.d(entItem);
      }
    }
  }
  
  @Override
  public int fill(ForgeDirection from, LiquidStack resource, boolean doFill)
  {
    // The side is ignored, so every side fills the same tank.
    return this.fill(0, resource, doFill);
  }
  
  @Override
  public int fill(int tankIndex, LiquidStack resource, boolean doFill)
  {
    // Only still water with metadata 0 is accepted.
    if (resource == null || resource.itemID != amq.E.cm || resource.itemMeta != 0)
      return 0;
    // LiquidTank.fill accepts no more than the remaining capacity and returns the amount it took;
    // with doFill false it only measures.
    return this.waterTank[0].fill(resource, doFill);
  }
  
  @Override
  public LiquidStack drain(ForgeDirection from, int maxDrain, boolean doDrain)
  {
    // The water can never be drained from outside.
    return null;
  }
  
  @Override
  public LiquidStack drain(int tankIndex, int maxDrain, boolean doDrain)
  {
    return null;
  }
  
  @Override
  public ILiquidTank[] getTanks(ForgeDirection direction)
  {
    return this.waterTank;
  }
  
  @Override
  public ILiquidTank getTank(ForgeDirection direction, LiquidStack type)
  {
    // Matches on id alone, so this returns the tank for any metadata, while fill still rejects
    // anything but 0.
    if (type.itemID == amq.E.cm)
      return this.waterTank[0];
    return null;
  }
  
  @Override
  public int k_()
  {
    return this.inventoryItems.length;
  }
  
  @Override
  public ur a(int slot)
  {
    return this.inventoryItems[slot];
  }
  
  @Override
  public ur a(int slot, int amount)
  {
    if (this.inventoryItems[slot] != null)
    {
      // When the request covers what the slot holds, the stack object itself is removed and
      // returned instead of being split.
      if (this.inventoryItems[slot].a <= amount)
      {
        ur stack = this.inventoryItems[slot];
        this.inventoryItems[slot] = null;
        this.d();
        return stack;
      }
      ur stack = this.inventoryItems[slot].a(amount);
      // If the split leaves nothing in the slot, the slot is cleared rather than keeping an
      // emptied stack.
      if (this.inventoryItems[slot].a == 0)
        this.inventoryItems[slot] = null;
      this.d();
      return stack;
    }
    else
      return null;
  }
  
  @Override
  public ur a_(int slot)
  {
    if (this.inventoryItems[slot] != null)
    {
      // Empties the slot and returns its stack as it is.
      ur stack = this.inventoryItems[slot];
      this.inventoryItems[slot] = null;
      return stack;
    }
    else
      return null;
  }
  
  @Override
  public void a(int slot, ur stack)
  {
    this.inventoryItems[slot] = stack;
    // Stacks placed here are cut down to c(), which is 64.
    if (stack != null && stack.a > this.c())
      stack.a = this.c();
    this.d();
  }
  
  @Override
  public String b()
  {
    return "container.steamGenerator";
  }
  
  @Override
  public int c()
  {
    return 64;
  }
  
  @Override
  public boolean a_(qx player)
  {
    // False once another tile occupies this position; otherwise player.e at the block centre is
    // compared with 64.
    return this.k.q(this.l, this.m, this.n) != this ? false : player.e(this.l + 0.5D, this.m + 0.5D, this.n + 0.5D) <= 64.0D;
  }
  
  @Override
  public void l_()
  {
  }
  
  @Override
  public void f()
  {
  }
}
