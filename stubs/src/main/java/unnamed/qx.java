// Stand-in for Minecraft 1.4.7's EntityPlayer (obf qx): inventory, capabilities, chat, the open
// container, and Forge's openGui.
package unnamed;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.Player;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.Event;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public abstract class qx extends md implements Player
{
    /** inventory */
    public qw bJ;
    /** capabilities */
    public PlayerCapabilities cd = new PlayerCapabilities();
    /** The container the player has open (set by openGui on the server side). */
    public Container openContainer;
    /** The last window id given to a container opened on the server. */
    private int currentWindowId;

    public qx(yc world)
    {
        super(world);
        this.bJ = new qw(this);
        this.yOffset = 1.62F;
    }

    /** sendChatToPlayer(text) */
    public abstract void a(String text);

    /** canCommandSenderUseCommand(level, command) */
    public abstract boolean a(int level, String command);

    /** getPlayerCoordinates() */
    public abstract s b();

    /** addChatMessage(key): translated, then sent to the player */
    public void b(String key)
    {
        a(bm.a(key));
    }

    /** canPlayerEdit(x, y, z, side, stack) */
    public boolean a(int x, int y, int z, int side, ur stack)
    {
        return cd.e;
    }

    /** getCurrentEquippedItem() */
    public ur bS()
    {
        return bJ.h();
    }

    /** getEyeHeight(): the player's posY is at eye level less this */
    public float e()
    {
        return 0.12F;
    }

    /**
     * Forge: opens the mod's GUI number id for the block at x, y, z. On the server the handler's
     * container becomes the open container under a new window id; the client player of a
     * connected server player then gets the client screen (its container under the same window
     * id), and the server player watches the container. On a client world only the client screen
     * opens.
     */
    public void openGui(Object mod, int id, yc world, int x, int y, int z)
    {
        IGuiHandler handler = NetworkRegistry.instance().getGuiHandler(mod);
        if (handler == null)
            return;
        if (world.I)
        {
            showScreen(handler.getClientGuiElement(id, this, world, x, y, z), 0);
            return;
        }
        Object element = handler.getServerGuiElement(id, this, world, x, y, z);
        if (!(element instanceof Container))
            return;
        Container container = (Container) element;
        currentWindowId = currentWindowId % 100 + 1;
        container.windowId = currentWindowId;
        openContainer = container;
        if (this instanceof iq && ((iq) this).a.client != null)
        {
            qx client = ((iq) this).a.client;
            client.showScreen(handler.getClientGuiElement(id, client, client.p, x, y, z), currentWindowId);
        }
        if (this instanceof ICrafting)
            container.addCraftingToCrafters((ICrafting) this);
    }

    /** The client's screen becomes screen; a container screen's container becomes the open one. */
    private void showScreen(Object screen, int windowId)
    {
        if (Minecraft.x() == null)
            return;
        Minecraft.x().currentScreen = screen;
        if (screen instanceof avf)
        {
            openContainer = ((avf) screen).d;
            openContainer.windowId = windowId;
        }
    }

    /**
     * Stand-in (ItemInWorldManager.activateBlockOrUseItem): the player right-clicks the face side of
     * the block at x, y, z with the held item: the item's onItemUseFirst, then the block's
     * activation (skipped while sneaking unless the item passes the click on), then the item's
     * onItemUse. Forge's PlayerInteractEvent comes first: a listener may cancel the click or deny
     * the block's activation or the item's use. True when one of them acted.
     */
    public boolean useItemOnBlock(int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
        // The host runs the click on the player's side's thread, so FML's effective side is that side.
        FMLCommonHandler common = FMLCommonHandler.instance();
        Side before = common.effectiveSide;
        common.effectiveSide = p.I ? Side.CLIENT : Side.SERVER;
        try
        {
            return activate(x, y, z, side, hitX, hitY, hitZ);
        }
        finally
        {
            common.effectiveSide = before;
        }
    }

    private boolean activate(int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
        PlayerInteractEvent event = new PlayerInteractEvent(this);
        MinecraftForge.EVENT_BUS.post(event);
        ur stack = bS();
        if (stack != null && stack.b().onItemUseFirst(stack, this, p, x, y, z, side, hitX, hitY, hitZ))
            return true;
        if (event.useBlock != Event.Result.DENY && (!ah() || stack == null || stack.b().shouldPassSneakingClickToBlock(p, x, y, z)))
        {
            amq block = amq.p[p.a(x, y, z)];
            if (block != null && block.a(p, x, y, z, this, side, hitX, hitY, hitZ))
                return true;
        }
        if (stack == null || event.useItem == Event.Result.DENY)
            return false;
        boolean used = stack.b().a(stack, this, p, x, y, z, side, hitX, hitY, hitZ);
        if (stack.a <= 0)
            bJ.a[bJ.c] = null;
        return used;
    }
}
