// Stand-in for FML's FMLCommonHandler: tells which side the running code belongs to.
package cpw.mods.fml.common;

import cpw.mods.fml.relauncher.Side;

public class FMLCommonHandler
{
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    /**
     * Stand-in: the side of the code running now. Real FML reads it from the thread; here the
     * start sets it (SERVER while it ticks the server world, CLIENT for the client world) and
     * NetworkRegistry.deliver sets it to the receiving player's side.
     */
    public Side effectiveSide = Side.SERVER;

    public static FMLCommonHandler instance()
    {
        return INSTANCE;
    }

    public Side getEffectiveSide()
    {
        return effectiveSide;
    }
}
