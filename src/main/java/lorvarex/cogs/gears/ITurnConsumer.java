/*
 * Implemented by machines that checkLinks attaches to a gear as its consumer.
 */
package lorvarex.cogs.gears;

public interface ITurnConsumer {
	public float getConsumedSpeed();
}
