package lorvarex.cogs.machine;

import buildcraft.api.inventory.ISpecialInventory;
import buildcraft.api.transport.IPipeConnection;

import lorvarex.cogs.ModCogs;
import lorvarex.cogs.gears.ITurnConsumer;
import lorvarex.cogs.gears.TileEntityGear;
import lorvarex.cogs.util.InventoryUtil;
import lorvarex.cogs.util.ItemLoader;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.ISidedInventory;

import unnamed.amq;
import unnamed.bq;
import unnamed.by;
import unnamed.ke;
import unnamed.md;
import unnamed.px;
import unnamed.qx;
import unnamed.s;
import unnamed.ur;
import unnamed.vq;
import unnamed.yc;

public class MachinePounder extends TileEntityMachine implements ITurnConsumer, ISpecialInventory, ISidedInventory, IPipeConnection
{
  /**
   * Ten slots: index 0 is the input fed from the top, and 1 to 9 hold pounded outputs.
   */
  private ur[] inventoryItems;
  private int              smashTime;
  private float            smashFraction;
  
  /**
   * Created in g() the first time it is needed and reused after that.
   */
  private qx                 fakePlayer;
  
  private Random           random  = new Random();
  
  public MachinePounder()
  {
    this.inventoryItems = new ur[10];
    this.smashTime = 0;
  }
  
  @Override
  public void onBlockPlacedBy(yc world, int x, int y, int z, md entityLiving)
  {
    // The & 3 keeps the result in 0 to 3 even for negative values, so every value hits a case.
    // Example: 5 & 3 = 1, which gives facing 5.
    int side = ke.c(entityLiving.z * 4.0F / 360.0F + 0.5) & 3;
    switch (side)
    {
        case 0:
          side = 2;
          break;
        case 1:
          side = 5;
          break;
        case 2:
          side = 3;
          break;
        case 3:
          side = 4;
          break;
    }
    this.setFacingDirection(side);
  }
  
  @Override
  public void a(bq nbtTagCompound)
  {
    super.a(nbtTagCompound);
    // The array is rebuilt before filling, so slots missing from "Items" end up null, and entries
    // whose Slot lies outside 0 to 9 are skipped.
    this.inventoryItems = new ur[10];
    by tagList = nbtTagCompound.m("Items");
    for (int i = 0; i < tagList.c(); ++i)
    {
      bq itemCompound = (bq) tagList.b(i);
      int slot = itemCompound.c("Slot");
      if (slot >= 0 && slot < this.inventoryItems.length)
        this.inventoryItems[slot] = ur.a(itemCompound);
    }
    this.smashTime = nbtTagCompound.e("SmashTime");
  }
  
  /**
   * Writes only non-null slots, each tagged with its index as a byte under "Slot", so that a can
   * put it back in the same place.
   */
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
    nbtTagCompound.a("SmashTime", this.smashTime);
  }
  
  /**
   * smashTime is the only field sent, and readPartialPacket must read it back as the same int.
   */
  @Override
  public void writePacket(DataOutputStream dataStream) throws IOException
  {
    super.writePacket(dataStream);
    dataStream.writeInt(this.smashTime);
  }
  
  @Override
  public void readPartialPacket(DataInputStream dataStream) throws IOException
  {
    this.smashTime = dataStream.readInt();
  }
  
  @Override
  public float getConsumedSpeed()
  {
    return 3.0F;
  }
  
  @Override
  public int getBlockTextureFromSide(int side)
  {
    return 255;
  }
  
  public int getSmashTime()
  {
    return this.smashTime;
  }
  
  public void setSmashTime(int smashTime)
  {
    this.smashTime = smashTime;
  }
  
  @Override
  public void g()
  {
    
    this.manageDeletion();
    float speed = 0;
    
    // Take the fastest gear among the horizontal neighbours
    for (int i = 2; i < 6; i++)
    {
      ForgeDirection direction = ForgeDirection.getOrientation(i);
      if (this.k.a(this.l + direction.offsetX, this.m + direction.offsetY, this.n
          + direction.offsetZ) == ItemLoader.blockCog.cm)
      {
        TileEntityGear te = (TileEntityGear) this.k.q(this.l + direction.offsetX, this.m
            + direction.offsetY, this.n + direction.offsetZ);
        // Only the gear at index i of that neighbour counts, where i is the direction from the
        // pounder to it; the maximum is kept, not a sum.
        if (te.gears[i] != null)
          speed = Math.max(te.gears[i].getActualSpeed(), speed);
      }
    }
    // The fraction is carried to the next tick, neither saved nor sent: 1.5 a tick adds 1, then 2.
    this.smashFraction += speed;
    this.smashTime += (int) this.smashFraction;
    this.smashFraction -= (int) this.smashFraction;
    // The pounding itself runs only when k.I is false, but the wrap at the end of this block runs
    // on both sides.
    if (this.smashTime >= 2400)
    {
      if (!this.k.I)
      {
        
        int blockID = this.k.a(this.l, this.m - 1, this.n);
        // Skips id 0 and proceeds only when the m(...) value of amq.p[blockID] lies between 0 and
        // 10 inclusive.
        if (blockID != 0 && amq.p[blockID].m(this.k, this.l, this.m - 1, this.n) <= 10.0F && amq.p[blockID].m(this.k, this.l, this.m - 1, this.n) >= 0.0F)
        {
          // The recipe is looked up while the position still holds the block, before k.d is called
          // on it with zeros.
          List stackList = PounderRecipes.getInstance().pound(this.k, this.l, this.m - 1, this.n);
          this.k.d(this.l, this.m - 1, this.n, 0, 0);
          this.k.a(this.l + 0.5F, this.m - 0.5F, this.n + 0.5F,
              amq.p[blockID].cz.e(), (amq.p[blockID].cz.c() + 1.0F) / 2.0F,
              amq.p[blockID].cz.d());
          
          for (ur stack : (List<ur>) stackList)
          {
            // A copy is offered to the slots from 1 onward through InventoryUtil; when that call
            // returns non-null, a px holding the copy is created at (l + 0.5, m - 0.5, n + 0.5),
            // with w, x and y zeroed and b set to 10.
            ur remainingStack = stack.l();
            if (InventoryUtil.addStackToInventory(this, 1, 9, remainingStack) != null)
            {
              px entityItem = new px(this.k, this.l + 0.5, this.m - 0.5, this.n + 0.5,
                  remainingStack);
              entityItem.w = 0.0;
              entityItem.x = 0.0;
              entityItem.y = 0.0;
              entityItem.b = 10;
              this.k.d(entityItem);
            }
          }
        }
        this.setMarkedForResend(true);
      }
      // Keeps the overshoot: smashTime 2401 becomes 1.
      this.smashTime %= 2400;
    }
    // Once smashTime reaches 800 with any speed, the attempt repeats on every tick until the next
    // wrap at 2400.
    if (speed > 0 && this.smashTime >= 800)
    {
      // Needs a vq in slot 0 and k.I false.
      if (this.inventoryItems[0] != null && !this.k.I && this.inventoryItems[0].b() instanceof vq)
      {
        if (this.fakePlayer == null)
        {
          // Stand-in player used to place the block held in the input slot
          this.fakePlayer = new qx(this.k) {
            @Override
            public void a(String message)
            {
              
            }
            
            @Override
            public boolean a(int permissionLevel, String command)
            {
              return false;
            }
            
            @Override
            public s b()
            {
              return null;
            }
          };
        }
        vq itemBlock = (vq) this.inventoryItems[0].b();
        // When the vq's a returns true and the slot's a field is then 0, slot 0 is emptied through
        // a(0, null), so d() runs as well.
        if (itemBlock.a(this.inventoryItems[0], this.fakePlayer, this.k, this.l, this.m, this.n, 0, 0.5F, 0, 0.5F)
            && this.inventoryItems[0].a == 0)
          this.a(0, null);
      }
    }
    super.g();
  }
  
  @Override
  public void onBreak()
  {
    // Each non-null slot becomes a px at a random point 0.1 to 0.9 inside the block, with small
    // Gaussian w, x and y values and 0.2 added to x. The new ur copies c, a and j(), and when o()
    // is true, p().b() is passed on too.
    for (int i = 0; i < this.inventoryItems.length; i++)
    {
      ur stack = this.inventoryItems[i];
      if (stack != null)
      {
        float randx = this.random.nextFloat() * 0.8F + 0.1F;
        float randy = this.random.nextFloat() * 0.8F + 0.1F;
        float randz = this.random.nextFloat() * 0.8F + 0.1F;
        
        px entItem = new px(this.k, this.l + randx, this.m + randy, this.n + randz, new ur(
            stack.c, stack.a, stack.j()));
        
        entItem.w = (float) this.random.nextGaussian() * 0.05F;
        entItem.x = (float) this.random.nextGaussian() * 0.05F + 0.2F;
        entItem.y = (float) this.random.nextGaussian() * 0.05F;
        
        if (stack.o())
          entItem.d().d((bq) stack.p().b());
        this.k.d(entItem);
      }
    }
  }
  
  @Override
  public boolean onActivated(qx player, int side, float hitX, float hitY, float hitZ)
  {
    // Opens GUI 0 unless player.ah() is true or the item id of player.bS() equals itemCogwheel.cj,
    // in which case it returns false; with k.I true it returns true without opening anything.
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
      // A request at least as large as the slot's a field takes the whole object and empties the
      // slot. Otherwise a(amount) splits off part, and the slot clears if its a field drops to 0.
      // Both paths call d().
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
    // Unlike a(slot, amount), this empties the slot without calling d().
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
    
    // The given object is stored as is, with its a field cut down to c(), which is 64.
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
    return "container.pounder";
  }
  
  @Override
  public void l_()
  {
    
  }
  
  @Override
  public void f()
  {
  }
  
  /**
   * Works out how many items go into slot 0 and adds them only when doAdd is true, so a false
   * doAdd just reports the amount. Only vq items from any face but DOWN count. An empty slot takes
   * up to c() = 64; a filled one takes items only when its a(stack) and e() are both true, up to
   * d() minus its a field. Example: 60 held, d() of 64 and 10 offered gives 4.
   */
  @Override
  public int addItem(ur stack, boolean doAdd, ForgeDirection from)
  {
    int result = 0;
    if (from != ForgeDirection.DOWN && stack.b() instanceof vq)
    {
      if (this.inventoryItems[0] == null
          || this.inventoryItems[0].a(stack) && this.inventoryItems[0].e())
        if (this.inventoryItems[0] == null)
          result = Math.min(stack.a, this.c());
        else
          result = Math.min(stack.a, this.inventoryItems[0].d() - this.inventoryItems[0].a);
      if (result != 0 && doAdd)
        if (this.inventoryItems[0] == null)
        {
          this.inventoryItems[0] = stack.l();
          this.inventoryItems[0].a = result;
        }
        else
          this.inventoryItems[0].a += result;
    }
    return result;
  }
  
  /**
   * Walks slots 1 to 9 in order, taking whole slot objects while they fit in maxItemCount, then
   * splitting the first one that does not fit. Example: with a maximum of 10, slot 1 holding 6 and
   * slot 2 holding 8, it returns slot 1 whole and 4 from slot 2. Without doRemove the whole-slot
   * entries are the live objects and the partial one is a new ur, so the slots stay as they were;
   * DOWN gets null rather than an empty array.
   */
  @Override
  public ur[] extractItem(boolean doRemove, ForgeDirection from, int maxItemCount)
  {
    if (from == ForgeDirection.DOWN)
      return null;
    List resultList = new ArrayList();
    int remainingCount = maxItemCount;
    for (int i = 1; i < 10 && remainingCount > 0; i++)
    {
      if (this.inventoryItems[i] != null)
        if (this.inventoryItems[i].a <= remainingCount)
        {
          resultList.add(this.inventoryItems[i]);
          remainingCount -= this.inventoryItems[i].a;
          if (doRemove)
            this.inventoryItems[i] = null;
        }
        else
        {
          if (doRemove)
            resultList.add(this.inventoryItems[i].a(remainingCount));
          else
            resultList.add(new ur(this.inventoryItems[i].c, remainingCount, this.inventoryItems[i].j()));
          remainingCount = 0;
        }
    }
    return (ur[]) resultList.toArray(new ur[resultList.size()]);
  }
  
  /**
   * The top reaches slot 0 alone, every other face reaches slots 1 to 9, and DOWN reaches none,
   * since its size is 0.
   */
  @Override
  public int getStartInventorySide(ForgeDirection side)
  {
    if (side == ForgeDirection.UP)
      return 0;
    return 1;
  }
  
  @Override
  public int getSizeInventorySide(ForgeDirection side)
  {
    if (side == ForgeDirection.UP)
      return 1;
    return side == ForgeDirection.DOWN ? 0 : 9;
  }
  
  @Override
  public boolean isPipeConnected(ForgeDirection with)
  {
    // Pipes connect on every face except DOWN.
    if (with == ForgeDirection.DOWN)
      return false;
    return true;
  }
  
  @Override
  public boolean isSolidOnSide(ForgeDirection side)
  {
    // Solid on the four horizontal faces only.
    return side != ForgeDirection.UP && side != ForgeDirection.DOWN;
  }

  public int c()
  {
    return 64;
  }

  public boolean a_(qx player)
  {
    // False when the tile at its own position is no longer this one; otherwise compares player.e
    // at the block centre with 64.
    return this.k.q(this.l, this.m, this.n) != this ? false : player.e(this.l + 0.5D, this.m + 0.5D, this.n + 0.5D) <= 64.0D;
  }
}
