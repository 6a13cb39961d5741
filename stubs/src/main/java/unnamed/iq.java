// Stand-in for Minecraft 1.4.7's EntityPlayerMP (obf iq): the server's player; its packets go
// through a (NetServerHandler), its chat is kept, and it watches its open container (ICrafting),
// passing slot and progress-bar changes to the open container of its client player.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class iq extends qx implements ICrafting
{
    /** playerNetServerHandler */
    public NetServerHandler a = new NetServerHandler();
    /** Stand-in: the chat lines the player received. */
    public final List<String> chat = new ArrayList<String>();

    public iq(yc world, String name)
    {
        super(world);
        this.yOffset = 0.0F;
    }

    public void a(String text)
    {
        chat.add(text);
    }

    /** No player is an operator here. */
    public boolean a(int level, String command)
    {
        return false;
    }

    public s b()
    {
        return new s(ke.c(t), ke.c(u + 0.5D), ke.c(v));
    }

    public float e()
    {
        return 1.62F;
    }

    /** Each tick the open container sends what changed. */
    public void j_()
    {
        super.j_();
        if (openContainer != null)
            openContainer.detectAndSendChanges();
    }

    public void sendSlotContents(Container container, int slot, ur stack)
    {
        Container remote = clientContainer(container);
        if (remote != null)
            remote.putStackInSlot(slot, stack);
    }

    public void sendProgressBarUpdate(Container container, int id, int value)
    {
        Container remote = clientContainer(container);
        if (remote != null)
            remote.updateProgressBar(id, value);
    }

    /** The client player's open container, if it is the counterpart of container (same window). */
    private Container clientContainer(Container container)
    {
        qx client = a.client;
        if (client == null || client.openContainer == null || client.openContainer.windowId != container.windowId)
            return null;
        return client.openContainer;
    }
}
