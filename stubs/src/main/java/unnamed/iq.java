// Stand-in for Minecraft 1.4.7's EntityPlayerMP (obf iq): the server's player; its packets go
// through a (NetServerHandler), its chat is kept.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class iq extends qx
{
    /** playerNetServerHandler */
    public NetServerHandler a = new NetServerHandler();
    /** Stand-in: the chat lines the player received. */
    public final List<String> chat = new ArrayList<String>();

    public iq(yc world, String name)
    {
        super(world);
        this.username = name;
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
}
