package lorvarex.cogs.machine;

import lorvarex.cogs.util.Couple;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeDirection;

import unnamed.any;
import unnamed.yc;

/**
 * A pipe holds no steam. It only joins steam storages and consumers: findConnectedEntity follows
 * the pipes to the machine at their end.
 */
public class TileEntitySteamPipe extends any
{
  /**
   * Looks at the block at x,y,z, reached by a step in direction side. A steam storage or consumer
   * there is returned with the side of it that faces back. A pipe is followed, depth first in
   * side order and never back the way it came, to the first storage or consumer. Returns null when
   * nothing is found.
   */
  public static Couple findConnectedEntity(yc world, int x, int y, int z, int side)
  {
    return findConnectedEntity(world, x, y, z, side, new ArrayList());
  }
  
  private static Couple findConnectedEntity(yc world, int x, int y, int z, int side, List visitedPipes)
  {
    any te = world.q(x, y, z);
    int back = ForgeDirection.getOrientation(side).getOpposite().ordinal();
    if (te instanceof ISteamStorage || te instanceof ISteamConsumer)
      return new Couple(te, Integer.valueOf(back));
    if (te instanceof TileEntitySteamPipe && !visitedPipes.contains(te))
    {
      // Each pipe is entered once, so a loop of pipes ends.
      visitedPipes.add(te);
      for (int i = 0; i < 6; i++)
      {
        if (i == back)
          continue;
        ForgeDirection direction = ForgeDirection.getOrientation(i);
        Couple couple = findConnectedEntity(world, x + direction.offsetX, y + direction.offsetY, z + direction.offsetZ, i, visitedPipes);
        if (couple != null)
          return couple;
      }
    }
    return null;
  }
  
  /**
   * True when the neighbour on this side is a pipe, a steam storage or a steam consumer.
   */
  public boolean isConnected(int side)
  {
    ForgeDirection direction = ForgeDirection.getOrientation(side);
    any te = this.k.q(this.l + direction.offsetX, this.m + direction.offsetY, this.n + direction.offsetZ);
    return te instanceof TileEntitySteamPipe || te instanceof ISteamStorage || te instanceof ISteamConsumer;
  }
}
