// Stand-in for Minecraft 1.4.7's EntityClientPlayerMP: the client's own player; its packets go
// through a (NetClientHandler), its chat is kept. Its posY is at eye level (yOffset 1.62).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EntityClientPlayerMP extends qx
{
    /** sendQueue */
    public NetClientHandler a = new NetClientHandler();
    /** Stand-in: the chat lines the player received. */
    public final List<String> chat = new ArrayList<String>();

    public EntityClientPlayerMP(yc world, String name)
    {
        super(world);
    }

    public void a(String text)
    {
        chat.add(text);
    }

    /** The client never runs commands itself. */
    public boolean a(int level, String command)
    {
        return false;
    }

    public s b()
    {
        return new s(ke.c(t), ke.c(u + 0.5D), ke.c(v));
    }
}
