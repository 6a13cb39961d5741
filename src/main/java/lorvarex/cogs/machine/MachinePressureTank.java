/*
 * Steam store holding up to MAX_STEAM that trades steam with item containers and with neighbours
 * found through TileEntitySteamPipe. When k.I is false, each g() drains up to 600 from a container
 * in slot 1 and fills a container in slot 0 with up to 600. supplySteam and requestSteam serve the
 * pipe network: both add the tank to exploredEntities before recursing into connected
 * ISteamStorage neighbours, and both skip fromSide, so one call does not revisit a tank. The top
 * and bottom faces reach slot 1, and the four side faces reach slot 0.
 */
package lorvarex.cogs.machine;

import lorvarex.cogs.ModCogs;
import lorvarex.cogs.tools.ItemSteamContainer;
import lorvarex.cogs.util.Couple;
import lorvarex.cogs.util.ItemLoader;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.ISidedInventory;

import unnamed.bq;
import unnamed.by;
import unnamed.qx;
import unnamed.ur;

public class MachinePressureTank extends TileEntityMachine implements ISteamStorage, ISidedInventory
{
  private ur[] inventoryItems = new ur[2];
    
  private float        storedSteam;
  
  /**
   * Cap for storedSteam, enforced by the transfers in g() and the overflow handling in
   * supplySteam.
   */
  public static final float MAX_STEAM = 600000;
  
  public float getStoredSteam()
  {
    return this.storedSteam;
  }
  
  public void setStoredSteam(float storedSteam)
  {
    this.storedSteam = storedSteam;
  }
  
  @Override
  public void a(bq nbtTagCompound)
  {
    super.a(nbtTagCompound);
    // The array is rebuilt before filling, so missing slots end up null and entries whose Slot
    // lies outside 0 to 1 are skipped.
    this.inventoryItems = new ur[2];
    by tagList = nbtTagCompound.m("Items");
    for (int i = 0; i < tagList.c(); ++i)
    {
      bq itemCompound = (bq) tagList.b(i);
      int slot = itemCompound.c("Slot");
      if (slot >= 0 && slot < this.inventoryItems.length)
        this.inventoryItems[slot] = ur.a(itemCompound);
    }
    this.storedSteam = nbtTagCompound.g("StoredSteam");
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
    nbtTagCompound.a("StoredSteam", this.storedSteam);
  }
  
  @Override
  public void g()
  {
    super.manageDeletion();
    if(!this.k.I)
    {
      // Slot 1 drains a steam container into the tank, slot 0 fills one from it
      if(inventoryItems[1] != null && inventoryItems[1].c == ItemLoader.itemSteamContainer.cj && !ItemSteamContainer.isEmpty(inventoryItems[1]) && this.storedSteam < MAX_STEAM)
      {
        // Moves at most 600 a tick and never more than the room left. Example: with 599800 stored
        // and 1000 in the container, min(200, min(1000, 600)) = 200.
        float transfer = Math.min(MAX_STEAM-this.storedSteam, Math.min(ItemSteamContainer.getSteam(inventoryItems[1]), 600));
        storedSteam += transfer;
        ItemSteamContainer.setSteam(inventoryItems[1],ItemSteamContainer.getSteam(inventoryItems[1])-transfer);
      }
      if(inventoryItems[0] != null && this.inventoryItems[0].c == ItemLoader.itemSteamContainer.cj && !ItemSteamContainer.isFull(this.inventoryItems[0]) && this.storedSteam > 0)
      {
        // Example: with 300 stored and a container 5000 short of ItemSteamContainer.MAX_STEAM,
        // min(300, min(5000, 600)) = 300, which leaves the tank at 0.
        float transfer = Math.min(storedSteam, Math.min(ItemSteamContainer.MAX_STEAM-ItemSteamContainer.getSteam(inventoryItems[0]), 600));
        storedSteam -= transfer;
        ItemSteamContainer.setSteam(inventoryItems[0],ItemSteamContainer.getSteam(inventoryItems[0])+transfer);
      }
    }
    super.g();
  }
  
  @Override
  public int getBlockTextureFromSide(int side)
  {
    // Faces 0 and 1, DOWN and UP, use 46, and the rest use 45.
    if(side == 0 || side == 1)
      return 46;
    return 45;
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
      if (this.inventoryItems[slot].a <= amount)
      {
        ur stack = this.inventoryItems[slot];
        this.inventoryItems[slot] = null;
        this.d();
        return stack;
      }
      ur stack = this.inventoryItems[slot].a(amount);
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
    if (stack != null && stack.a > this.c())
    {
      stack.a = this.c();
    }
    this.d();
  }
  
  @Override
  public String b()
  {
    return "container.pressureTank";
  }
  
  @Override
  public void l_()
  {
    
  }
  
  @Override
  public void f()
  {
  }
  
  @Override
  public int getStartInventorySide(ForgeDirection side)
  {
    // Containers put in from the top or bottom land in slot 1 to be emptied; from the sides they
    // land in slot 0 to be filled.
    if (side == ForgeDirection.UP || side == ForgeDirection.DOWN)
      return 1;
    return 0;
  }
  
  @Override
  public int getSizeInventorySide(ForgeDirection side)
  {   
    return 1;
  }
  
  @Override
  public float supplySteam(float steamAdded, int fromSide, List exploredEntities)
  {
    // Registered before any recursion, so neighbours reached later do not call back into this
    // tank.
    exploredEntities.add(this);
    if(this.storedSteam + steamAdded <= MAX_STEAM)
      this.storedSteam += steamAdded;
    else
    {
      // Overflow is passed on to connected storages first, then to consumers
      float additional = storedSteam + steamAdded - MAX_STEAM;
      this.storedSteam = MAX_STEAM;
      List consumers = new ArrayList();
      for (int i = 0; i < 6; i++)
      {
        // Besides skipping fromSide, the Integer in the Couple's second element is passed on as
        // the neighbour's own fromSide.
        if(i == fromSide)
          continue;
        ForgeDirection direction = ForgeDirection.getOrientation(i);
        Couple couple = TileEntitySteamPipe.findConnectedEntity(this.k, this.l + direction.offsetX,
            this.m + direction.offsetY, this.n + direction.offsetZ, i);
        if (couple != null && !exploredEntities.contains(couple.getFirstObject()))
        {
          if (couple.getFirstObject() instanceof ISteamStorage)
            additional = ((ISteamStorage) couple.getFirstObject()).supplySteam(additional,
                ((Integer) couple.getSecondObject()).intValue(), exploredEntities);
          else if (couple.getFirstObject() instanceof ISteamConsumer)
            consumers.add(couple.getFirstObject());
        }
        // Checked after every face, so the call returns 0 as soon as storages absorb all the
        // overflow, and consumers collected so far get nothing.
        if(additional <= 0)
          return 0.0F;
      }
      // Consumers are tried only after every storage, in face order, and each returns what it
      // could not take.
      if (!consumers.isEmpty())
        for (ISteamConsumer consumer : (List<ISteamConsumer>) consumers)
        {
          additional = consumer.addSteam(additional);
          if(additional <= 0)
            return 0.0F;
        }
      // Whatever no storage or consumer took goes back to the caller.
      return additional;
    }
    return 0;
  }
  
  @Override
  public float requestSteam(float steamRequired, int fromSide, List exploredEntities)
  {
    exploredEntities.add(this);
    float availableSteam = this.storedSteam;
    // Keep back what the container in slot 0 is about to receive
    if(inventoryItems[0] != null && this.inventoryItems[0].c == ItemLoader.itemSteamContainer.cj && !ItemSteamContainer.isFull(this.inventoryItems[0]) && this.storedSteam > 0)
    {
      float transfer = Math.min(storedSteam, Math.min(ItemSteamContainer.MAX_STEAM-ItemSteamContainer.getSteam(inventoryItems[0]), 600));
      availableSteam = Math.max(this.storedSteam - transfer,0.0F);
    }
    
    // Example: with 1000 stored and slot 0 able to take 600, 400 is available; a request of 300
    // lowers storedSteam to 700 and returns 300.
    if (steamRequired <= availableSteam)
    {
      this.storedSteam -= steamRequired;
      return steamRequired;
    }
    else
    {
      // Hands out everything available and asks neighbouring ISteamStorage entries, not consumers,
      // for the rest. Example: a request of 500 with 400 available leaves missing at 100 and
      // storedSteam at 600, and then neighbours are asked for 100.
      float missing = steamRequired - availableSteam;
      this.storedSteam -= availableSteam;
      for(int i=0; i < 6; i++)
      {
        if(i==fromSide)
          continue;
        ForgeDirection direction = ForgeDirection.getOrientation(i);
        Couple couple = TileEntitySteamPipe.findConnectedEntity(this.k, this.l + direction.offsetX,
            this.m + direction.offsetY, this.n + direction.offsetZ, i);
        if (couple != null && !exploredEntities.contains(couple.getFirstObject()) && couple.getFirstObject() instanceof ISteamStorage)
          missing -= ((ISteamStorage)couple.getFirstObject()).requestSteam(missing, ((Integer)couple.getSecondObject()).intValue(), exploredEntities);
        if(missing <= 0.0F)
          return steamRequired;
      }
      // The amount actually gathered, which is less than steamRequired when the neighbours ran
      // short.
      return steamRequired-missing;
    }
  }
  
  public int c()
  {
    return 64;
  }
  
  /**
   * False when the tile at its own position is no longer this one; otherwise compares player.e at
   * the block centre with 64.
   */
  public boolean a_(qx player)
  {
    return this.k.q(this.l, this.m, this.n) != this ? false : player.e(this.l + 0.5D, this.m + 0.5D, this.n + 0.5D) <= 64.0D;
  }  

  @Override
  public boolean onActivated(qx player, int side, float hitX, float hitY, float hitZ)
  {
    // Opens GUI 0 unless player.ah() is true; with k.I true it returns true without opening
    // anything.
    if (!player.ah())
    {
      if (this.k.I)
        return true;
      player.openGui(ModCogs.instance, 0, this.k, this.l, this.m, this.n);
      return true;
    }
    return false;
  }
}
