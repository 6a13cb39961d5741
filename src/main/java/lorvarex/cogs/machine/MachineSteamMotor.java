package lorvarex.cogs.machine;

import lorvarex.cogs.ModCogs;
import lorvarex.cogs.gears.Gear;
import lorvarex.cogs.gears.ITurnProvider;
import lorvarex.cogs.tools.ICrank;
import lorvarex.cogs.tools.ItemSteamContainer;
import lorvarex.cogs.util.Couple;
import lorvarex.cogs.util.GearUtil;
import lorvarex.cogs.util.ItemLoader;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraftforge.common.ForgeDirection;

import unnamed.bq;
import unnamed.by;
import unnamed.la;
import unnamed.md;
import unnamed.px;
import unnamed.qx;
import unnamed.ur;
import unnamed.yc;

/**
 * Turns steam into rotation on its facing axis. Steam comes from the container in slot 0 and from
 * the steam storages joined to it, which also hand it their overflow through addSteam. While a
 * gear is linked, every tick uses up to STEAM_PER_TICK and provides SPEED_PER_STEAM rpm per unit
 * used, so a fed motor gives 60. A crank toggles the turn direction and the providing side as on
 * the pendulum top.
 */
public class MachineSteamMotor extends TileEntityMachine implements ITurnProvider, ISteamConsumer, la
{
  public static final float MAX_STEAM       = 2000;
  
  public static final float STEAM_PER_TICK  = 40;
  
  public static final float SPEED_PER_STEAM = 1.5F;
  
  /**
   * The gauge value, 0 (empty) to 200 (full). The server's value is mirrored to the client by
   * ContainerSteamMotor.
   */
  public int                displayedSteam;
  
  private ur[]              inventoryItems  = new ur[1];
  
  private float             storedSteam;
  
  private float             providingSpeed;
  
  private Gear              connectedGear;
  
  private int               providingSide;
  
  private boolean           turnDirection;
  
  private float             frame;
  
  private Random            random          = new Random();
  
  public float getFrame()
  {
    return this.frame;
  }
  
  @Override
  public void a(bq nbtTagCompound)
  {
    super.a(nbtTagCompound);
    this.inventoryItems = new ur[1];
    by tagList = nbtTagCompound.m("Items");
    for (int i = 0; i < tagList.c(); ++i)
    {
      bq itemCompound = (bq) tagList.b(i);
      int slot = itemCompound.c("Slot");
      if (slot >= 0 && slot < this.inventoryItems.length)
        this.inventoryItems[slot] = ur.a(itemCompound);
    }
    this.storedSteam = nbtTagCompound.g("StoredSteam");
    this.providingSide = nbtTagCompound.c("provide");
    this.turnDirection = nbtTagCompound.n("turn");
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
    nbtTagCompound.a("provide", (byte) this.providingSide);
    nbtTagCompound.a("turn", this.turnDirection);
  }
  
  @Override
  public void writePacket(DataOutputStream dataStream) throws IOException
  {
    super.writePacket(dataStream);
    dataStream.writeByte(this.providingSide);
    dataStream.writeBoolean(this.turnDirection);
    dataStream.writeFloat(this.providingSpeed);
  }
  
  @Override
  public void readPartialPacket(DataInputStream dataStream) throws IOException
  {
    // Same order as writePacket after its super call.
    this.providingSide = dataStream.readByte();
    this.turnDirection = dataStream.readBoolean();
    this.providingSpeed = dataStream.readFloat();
  }
  
  @Override
  public void onBlockPlacedBy(yc world, int x, int y, int z, md entityLiving)
  {
    // The front faces the player, and the turbine's axle comes out of the front.
    super.onBlockPlacedBy(world, x, y, z, entityLiving);
    this.providingSide = this.facingDirection;
    this.turnDirection = false;
  }
  
  @Override
  public void g()
  {
    this.manageDeletion();
    if (!this.k.I)
    {
      // Slot 0 drains a steam container into the motor, 600 per tick at most.
      if (this.inventoryItems[0] != null && this.inventoryItems[0].c == ItemLoader.itemSteamContainer.cj && !ItemSteamContainer.isEmpty(this.inventoryItems[0]) && this.storedSteam < MAX_STEAM)
      {
        float transfer = Math.min(MAX_STEAM - this.storedSteam, Math.min(ItemSteamContainer.getSteam(this.inventoryItems[0]), 600));
        this.storedSteam += transfer;
        ItemSteamContainer.setSteam(this.inventoryItems[0], ItemSteamContainer.getSteam(this.inventoryItems[0]) - transfer);
      }
      // The rest is asked of the joined storages, 600 per tick at most.
      if (this.storedSteam < MAX_STEAM)
      {
        float missing = Math.min(MAX_STEAM - this.storedSteam, 600);
        List exploredEntities = new ArrayList();
        exploredEntities.add(this);
        for (int i = 0; i < 6 && missing > 0; i++)
        {
          ForgeDirection direction = ForgeDirection.getOrientation(i);
          Couple couple = TileEntitySteamPipe.findConnectedEntity(this.k, this.l + direction.offsetX,
              this.m + direction.offsetY, this.n + direction.offsetZ, i);
          if (couple != null && !exploredEntities.contains(couple.getFirstObject()) && couple.getFirstObject() instanceof ISteamStorage)
          {
            float supplied = ((ISteamStorage) couple.getFirstObject()).requestSteam(missing, ((Integer) couple.getSecondObject()).intValue(), exploredEntities);
            this.storedSteam += supplied;
            missing -= supplied;
          }
        }
      }
      // Steam is used only while a gear takes the turn. The speed follows the steam used.
      float used = 0;
      if (this.connectedGear != null)
      {
        used = Math.min(this.storedSteam, STEAM_PER_TICK);
        this.storedSteam -= used;
      }
      this.setProvidingSpeed(used * SPEED_PER_STEAM);
      this.displayedSteam = (int) (this.storedSteam * 200 / MAX_STEAM);
    }
    else
    {
      // The turbine turns half a degree per rpm each tick, backwards for the other direction.
      this.frame += this.providingSpeed * 0.5F * (this.turnDirection ? -1 : 1);
      if (this.frame > 360)
        this.frame -= 360;
      if (this.frame < 0)
        this.frame += 360;
    }
    super.g();
  }
  
  @Override
  public float addSteam(float steam)
  {
    float accepted = Math.min(steam, MAX_STEAM - this.storedSteam);
    this.storedSteam += accepted;
    return steam - accepted;
  }
  
  @Override
  public boolean getTurnDirection()
  {
    return this.turnDirection;
  }
  
  public void setTurnDirection(boolean turnDirection)
  {
    this.turnDirection = turnDirection;
    if (!this.k.I && this.connectedGear != null && this.connectedGear.getMechanism() != null)
      this.connectedGear.getMechanism().recalculateSpeed(false);
  }
  
  @Override
  public float getProvidingSpeed()
  {
    return this.providingSpeed;
  }
  
  /**
   * A new speed is sent to the clients and given to the mechanism at once.
   */
  private void setProvidingSpeed(float providingSpeed)
  {
    if (this.providingSpeed == providingSpeed)
      return;
    this.providingSpeed = providingSpeed;
    this.setMarkedForResend(true);
    if (this.connectedGear != null && this.connectedGear.getMechanism() != null)
      this.connectedGear.getMechanism().recalculateSpeed(false);
  }
  
  @Override
  public int getProvidingSide()
  {
    return this.providingSide;
  }
  
  public void setProvidingSide(int providingSide)
  {
    this.providingSide = providingSide;
    if (!this.k.I)
      GearUtil.setGearOnProvider(this, this.k, this.l, this.m, this.n);
  }
  
  @Override
  public Gear getConnectedGear()
  {
    return this.connectedGear;
  }
  
  @Override
  public void setConnectedGear(Gear connectedGear)
  {
    this.connectedGear = connectedGear;
  }
  
  @Override
  public boolean onActivated(qx player, int side, float hitX, float hitY, float hitZ)
  {
    // A crank cycles as on the pendulum top: false→true keeps the side, true→false also moves
    // the providing side to the back of the axle, or to the front again.
    if (player.bS() != null && player.bS().b() instanceof ICrank)
    {
      if (!this.turnDirection)
      {
        this.setTurnDirection(true);
      }
      else
      {
        this.turnDirection = false;
        this.setProvidingSide(ForgeDirection.getOrientation(this.getProvidingSide()).getOpposite().ordinal());
      }
      player.bS().a(1, player);
      this.setMarkedForResend(true);
      return true;
    }
    // Otherwise the GUI opens, unless the player sneaks or holds a cogwheel to mount.
    if (!player.ah() && (player.bS() == null || player.bS().c != ItemLoader.itemCogwheel.cj))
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
        float randx = this.random.nextFloat() * 0.8F + 0.1F;
        float randy = this.random.nextFloat() * 0.8F + 0.1F;
        float randz = this.random.nextFloat() * 0.8F + 0.1F;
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
      stack.a = this.c();
    this.d();
  }
  
  @Override
  public String b()
  {
    return "container.steamMotor";
  }
  
  @Override
  public int c()
  {
    return 64;
  }
  
  @Override
  public boolean a_(qx player)
  {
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
