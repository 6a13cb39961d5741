/*
 * Machines a gear links to when getProvidingSide equals its side; setConnectedGear keeps the back
 * reference.
 */
package lorvarex.cogs.gears;

public interface ITurnProvider {
	public boolean getTurnDirection();
	public float getProvidingSpeed();
	public int getProvidingSide();
	public Gear getConnectedGear();
	public void setConnectedGear(Gear connectedGear);
}
