package lorvarex.cogs.machine;

/**
 * A tile entity that uses steam. Storages hand it their overflow.
 */
public interface ISteamConsumer
{
  /**
   * Accepts up to what fits and returns the amount not accepted.
   */
  public float addSteam(float steam);
}
