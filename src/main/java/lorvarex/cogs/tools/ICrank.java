/*
 * Single-method contract for a produced speed: ItemCane returns 60 and ItemCrank returns 40.
 */
package lorvarex.cogs.tools;

public interface ICrank {
	public float getProducedSpeed();
}
