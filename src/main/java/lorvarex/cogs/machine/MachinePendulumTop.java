/*
 * Turn provider that feeds a connected Gear at a fixed speed of 30 through one face, picked at
 * right angles to its facing when it is placed. A crank use steps its state: the first sets
 * turnDirection, the next clears it and moves providingSide to the opposite face. Each change is
 * marked for resend, so writePacket and readPartialPacket carry both fields. A direction change
 * asks the gear's mechanism to recalculate, while a side change reattaches gears through GearUtil
 * on the server. animationFrame only counts ticks in g(); b does not store it and writePacket does
 * not send it.
 */
package lorvarex.cogs.machine;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import lorvarex.cogs.gears.Gear;
import lorvarex.cogs.gears.ITurnProvider;
import lorvarex.cogs.tools.ICrank;
import lorvarex.cogs.util.GearUtil;
import lorvarex.cogs.util.ItemLoader;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import net.minecraftforge.common.ForgeDirection;

import unnamed.bq;
import unnamed.md;
import unnamed.qx;
import unnamed.ur;
import unnamed.yc;

public class MachinePendulumTop extends TileEntityMachine implements ITurnProvider
{
  /**
   * The gear this provider drives, set from outside through setConnectedGear; it may be null,
   * which setTurnDirection checks before reaching the mechanism.
   */
  private Gear  connectedGear;
  
  /**
   * ForgeDirection ordinal of the face that delivers turn; b stores it as a byte, so it is
   * expected to hold 0 to 5.
   */
  private int   providingSide;
  
  private boolean turnDirection;
  
  private int   animationFrame;
  
  public int getAnimationFrame()
  {
    return this.animationFrame;
  }
  
  public void setAnimationFrame(int animationFrame)
  {
    this.animationFrame = animationFrame;
  }
  
  /**
   * Uses the same "provide" and "turn" keys that b writes, so the key names must stay in step with
   * b.
   */
  @Override
  public void a(bq nbtTagCompound)
  {
    super.a(nbtTagCompound);
    this.providingSide = nbtTagCompound.c("provide");
    this.turnDirection = nbtTagCompound.n("turn");
  }
  
  @Override
  public void b(bq nbtTagCompound)
  {
    super.b(nbtTagCompound);
    nbtTagCompound.a("provide", (byte) this.providingSide);
    nbtTagCompound.a("turn", this.turnDirection);
  }
  
  @Override
  public void writePacket(DataOutputStream dataStream) throws IOException
  {
    super.writePacket(dataStream);
    dataStream.writeByte(this.providingSide);
    dataStream.writeBoolean(this.turnDirection);
  }
  
  /**
   * Reads only this class's fields, in the order writePacket appends them after super.writePacket:
   * providingSide as a byte, then turnDirection.
   */
  @Override
  public void readPartialPacket(DataInputStream dataStream) throws IOException
  {
    this.providingSide = dataStream.readByte();
    this.turnDirection = dataStream.readBoolean();
  }
  
  @Override
  public boolean isSolidOnSide(ForgeDirection side)
  {
    return ForgeDirection.getOrientation(this.facingDirection) != side;
  }
  
  /**
   * Maps facingDirection 2 to 5, 3 to 4, 4 to 2 and 5 to 3, a horizontal face at right angles to
   * the facing; any other facingDirection leaves providingSide as it was.
   */
  @Override
  public void onBlockPlacedBy(yc world, int x, int y, int z, md entityLiving)
  {
    switch (this.facingDirection)
    {
        case 2:
          this.providingSide = 5;
          break;
        case 3:
          this.providingSide = 4;
          break;
        case 4:
          this.providingSide = 2;
          break;
        case 5:
          this.providingSide = 3;
          break;
    }
    this.turnDirection = false;
  }
  
  @Override
  public void g()
  {
    this.manageDeletion();
    // Counts 0 to 39 and wraps, so frame 39 becomes 0 on the next tick.
    this.animationFrame = (this.animationFrame + 1) % 40;
    super.g();
  }
  
  @Override
  public boolean getTurnDirection()
  {
    return this.turnDirection;
  }
  
  public void setTurnDirection(boolean turnDirection)
  {
    this.turnDirection = turnDirection;
    // The mechanism is asked to recalculate only when k.I is false and both the gear and its
    // mechanism exist, so a new direction reaches the connected gears.
    if (!this.k.I && this.connectedGear != null && this.connectedGear.getMechanism() != null)
      this.connectedGear.getMechanism().recalculateSpeed(false);
  }
  
  @Override
  public float getProvidingSpeed()
  {
    return 30.0F;
  }
  
  @Override
  public int getProvidingSide()
  {
    return this.providingSide;
  }
  
  public void setProvidingSide(int providingSide)
  {
    this.providingSide = providingSide;
    // GearUtil attaches gears only on the effective server side; on the client only the field
    // changes.
    if (FMLCommonHandler.instance().getEffectiveSide() == Side.SERVER)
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
    // Acts only when player.bS() is non-null and its b() is an ICrank; otherwise returns false.
    // Example: providingSide 5 with turnDirection true becomes turnDirection false and
    // providingSide 4.
    if (player.bS() != null && player.bS().b() instanceof ICrank)
    {
      if (!this.turnDirection)
      {
        this.setTurnDirection(true);
      }
      else
      {
        // Second crank use flips the providing side back to the opposite face
        this.turnDirection = false;
        this.setProvidingSide(ForgeDirection.getOrientation(this.getProvidingSide()).getOpposite().ordinal());
      }
      player.bS().a(1, player);
      // Flags the tile so the new side and direction are sent again through writePacket.
      this.setMarkedForResend(true);
      return true;
    }
    return false;
  }
  
  @Override
  public void onBreak()
  {
    // Only when the position one below holds blockMachine and its tile entity is a
    // MACHINE_PENDULUM does k.d run on that position with zeros.
    if (this.k.a(this.l, this.m - 1, this.n) == ItemLoader.blockMachine.cm)
    {
      TileEntityMachine te = (TileEntityMachine) this.k.q(this.l, this.m - 1, this.n);
      if (te != null && te.getMachineType() == MachineConstants.MachineTypes.MACHINE_PENDULUM.ordinal())
        this.k.d(this.l, this.m - 1, this.n, 0, 0);
    }
  }
  
  @Override
  public ArrayList getBlockDropped()
  {
    // One ur built from blockMachine, 1 and the MACHINE_PENDULUM ordinal, the same machine type
    // that onBreak looks for below.
    ArrayList result = new ArrayList();
    result.add(new ur(ItemLoader.blockMachine, 1, MachineConstants.MachineTypes.MACHINE_PENDULUM.ordinal()));
    return result;
  }
  
  @Override
  public float getHardness()
  {
    return 2.0F;
  }
}
