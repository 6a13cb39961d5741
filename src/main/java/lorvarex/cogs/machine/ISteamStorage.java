package lorvarex.cogs.machine;

import java.util.List;

/**
 * A tile entity that holds steam and passes it on through pipes. Every call adds the storage to
 * exploredEntities before it spreads, so a loop of storages never visits one twice. A caller
 * starts with a fresh list that already holds itself.
 */
public interface ISteamStorage
{
  /**
   * Takes steamAdded arriving on fromSide and returns what nobody took.
   */
  public float supplySteam(float steamAdded, int fromSide, List exploredEntities);
  
  /**
   * Asks for steamRequired through fromSide and returns the amount actually supplied.
   */
  public float requestSteam(float steamRequired, int fromSide, List exploredEntities);
}
