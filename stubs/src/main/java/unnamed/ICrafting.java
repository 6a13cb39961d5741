// Stand-in for Minecraft 1.4.7's ICrafting: whoever watches an open container (the server player)
// and is told about its slot and progress-bar changes.
package unnamed;

public interface ICrafting
{
    /** A slot of the container now holds stack (a copy, or null). */
    void sendSlotContents(Container container, int slot, ur stack);

    /** Window property (progress bar) id of the container now has value. */
    void sendProgressBarUpdate(Container container, int id, int value);
}
