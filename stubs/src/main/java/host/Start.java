// Stand-in for FML's loader: the start. Creates the mod, fills its @Mod.Instance and @SidedProxy
// fields, registers its @NetworkMod channels, builds the worlds and players, runs its lifecycle
// methods, and reports what got registered.
package host;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.IWorldGenerator;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import net.minecraft.client.Minecraft;

import unnamed.CraftingManager;
import unnamed.EntityClientPlayerMP;
import unnamed.FurnaceRecipes;
import unnamed.amq;
import unnamed.any;
import unnamed.iq;
import unnamed.up;
import unnamed.ur;
import unnamed.vq;
import unnamed.wp;
import unnamed.yc;

/**
 * Unlike FML, which finds every mod by scanning the mods folder and classpath, it loads a single
 * class named by the caller and runs all loading phases in one call.
 */
public class Start
{
    public Object mod;
    public Side side;
    public yc serverWorld;
    public iq serverPlayer;
    /** null on the SERVER side. */
    public yc clientWorld;
    public EntityClientPlayerMP clientPlayer;

    // What the host held before the mod loaded, so the report lists only the mod's additions.
    private final Set<Integer> itemsBefore = new HashSet<Integer>();
    private final Set<String> tileEntitiesBefore = new HashSet<String>();
    private int recipesBefore;
    private final Set<Object> smeltingBefore = new HashSet<Object>();

    public static void main(String[] args) throws Exception
    {
        System.out.print(load(Class.forName(args[0]), Side.valueOf(args[1]), new File(".")).registrations());
    }

    public static Start load(Class<?> modClass, Side side, File dir) throws Exception
    {
        Start start = new Start();
        start.side = side;
        FMLCommonHandler.instance().effectiveSide = side;
        for (int id = 0; id < up.e.length; id++)
            if (up.e[id] != null)
                start.itemsBefore.add(id);
        start.tileEntitiesBefore.addAll(any.nameToClass.keySet());
        start.recipesBefore = CraftingManager.getInstance().getRecipeList().size();
        start.smeltingBefore.addAll(FurnaceRecipes.getInstance().getSmeltingList().keySet());
        start.smeltingBefore.addAll(FurnaceRecipes.getInstance().getMetaSmeltingList().keySet());

        Object mod = modClass.newInstance();
        start.mod = mod;
        for (Field field : modClass.getDeclaredFields())
        {
            Object target = Modifier.isStatic(field.getModifiers()) ? null : mod;
            field.setAccessible(true);
            if (field.isAnnotationPresent(Mod.Instance.class))
                field.set(target, mod);
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            // A non-static proxy field is filled on the mod object here, while real FML requires
            // proxy fields to be static.
            if (proxy != null)
                field.set(target, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).newInstance());
        }
        NetworkMod network = modClass.getAnnotation(NetworkMod.class);
        // The clientSideRequired and serverSideRequired flags are ignored; real FML checks them
        // when a connection is made.
        if (network != null)
        {
            IPacketHandler handler = network.packetHandler().newInstance();
            for (String channel : network.channels())
                NetworkRegistry.instance().registerChannel(handler, channel);
        }

        // Worlds and players exist before PreInit here, whereas real FML runs the loading phases
        // before any world is created.
        start.serverWorld = new yc(false);
        start.serverPlayer = new iq(start.serverWorld, "Player");
        start.serverWorld.d(start.serverPlayer);
        if (side == Side.CLIENT)
        {
            start.clientWorld = new yc(true);
            start.serverWorld.clientMirror = start.clientWorld;
            start.clientPlayer = new EntityClientPlayerMP(start.clientWorld, "Player");
            start.clientWorld.d(start.clientPlayer);
            new Minecraft(start.clientWorld, start.clientPlayer);
            start.serverPlayer.a.client = start.clientPlayer;
            start.clientPlayer.a.server = start.serverPlayer;
        }

        String modid = modClass.getAnnotation(Mod.class).modid();
        run(mod, Mod.PreInit.class, new FMLPreInitializationEvent(new File(dir, "config/" + modid + ".cfg")));
        run(mod, Mod.Init.class, new FMLInitializationEvent());
        run(mod, Mod.PostInit.class, new FMLPostInitializationEvent());
        // The server starts on its own thread, also in a client.
        FMLCommonHandler.instance().effectiveSide = Side.SERVER;
        // ServerStarting fires right after PostInit; real FML fires it only when a server is
        // actually started.
        run(mod, Mod.ServerStarting.class, new FMLServerStartingEvent());
        FMLCommonHandler.instance().effectiveSide = side;
        return start;
    }

    /** Calls the mod's methods carrying the annotation with the event. */
    private static void run(Object mod, Class<? extends Annotation> annotation, Object event) throws Exception
    {
        for (Method method : mod.getClass().getDeclaredMethods())
            if (method.isAnnotationPresent(annotation))
            {
                method.setAccessible(true);
                try
                {
                    method.invoke(mod, event);
                }
                catch (InvocationTargetException e)
                {
                    if (e.getCause() instanceof Exception)
                        throw (Exception) e.getCause();
                    throw e;
                }
            }
    }

    /** Ticks the server world, then the client world and the client's screen, textures and particles, n times. */
    public void tick(int n)
    {
        FMLCommonHandler common = FMLCommonHandler.instance();
        // Both worlds tick in turn on the calling thread, while a real client runs its integrated
        // server on a separate thread.
        for (int i = 0; i < n; i++)
        {
            common.effectiveSide = Side.SERVER;
            serverWorld.tickAll();
            if (clientWorld != null)
            {
                common.effectiveSide = Side.CLIENT;
                clientWorld.tickAll();
                Minecraft.x().runTick();
            }
        }
        common.effectiveSide = side;
    }

    /** Everything the mod registered while loading, one entry a line. */
    public String registrations()
    {
        StringBuilder out = new StringBuilder();
        for (int id = 0; id < up.e.length; id++)
            if (up.e[id] != null && !itemsBefore.contains(id))
                out.append(up.e[id] instanceof vq ? "block item " : "item ").append(id).append(' ').append(up.e[id].getClass().getName()).append('\n');
        for (Map.Entry<String, amq> block : GameRegistry.getBlocks().entrySet())
            out.append("block ").append(block.getValue().cm).append(' ').append(block.getKey()).append(' ').append(block.getValue().getClass().getName()).append('\n');
        for (Map.Entry<String, Class> tile : new TreeMap<String, Class>(any.nameToClass).entrySet())
            if (!tileEntitiesBefore.contains(tile.getKey()))
                out.append("tile entity ").append(tile.getKey()).append(' ').append(tile.getValue().getName()).append('\n');
        List<wp> recipes = CraftingManager.getInstance().getRecipeList();
        for (wp recipe : recipes.subList(recipesBefore, recipes.size()))
            out.append("recipe ").append(recipe.getClass().getSimpleName()).append(" -> ").append(stack(recipe.b())).append('\n');
        Map<Object, ur> smeltings = new LinkedHashMap<Object, ur>(FurnaceRecipes.getInstance().getSmeltingList());
        smeltings.putAll(FurnaceRecipes.getInstance().getMetaSmeltingList());
        for (Map.Entry<Object, ur> smelting : smeltings.entrySet())
            if (!smeltingBefore.contains(smelting.getKey()))
                out.append("smelting ").append(smelting.getKey()).append(" -> ").append(stack(smelting.getValue())).append('\n');
        for (EntityRegistry.EntityRegistration entity : EntityRegistry.getModEntities())
            out.append("entity ").append(entity.id).append(' ').append(entity.name).append(' ').append(entity.entityClass.getName())
                    .append(" range ").append(entity.trackingRange).append(" every ").append(entity.updateFrequency)
                    .append(" velocity ").append(entity.sendsVelocityUpdates).append('\n');
        for (IWorldGenerator generator : GameRegistry.getWorldGenerators())
            out.append("world generator ").append(generator.getClass().getName()).append('\n');
        for (Object handler : GameRegistry.getFuelHandlers())
            out.append("fuel handler ").append(handler.getClass().getName()).append('\n');
        for (Object handler : GameRegistry.getCraftingHandlers())
            out.append("crafting handler ").append(handler.getClass().getName()).append('\n');
        if (NetworkRegistry.instance().getGuiHandler(mod) != null)
            out.append("gui handler ").append(NetworkRegistry.instance().getGuiHandler(mod).getClass().getName()).append('\n');
        for (Map.Entry<String, IPacketHandler> channel : NetworkRegistry.instance().getChannels().entrySet())
            out.append("packet channel ").append(channel.getKey()).append(' ').append(channel.getValue().getClass().getName()).append('\n');
        return out.toString();
    }

    private static String stack(ur stack)
    {
        return stack == null ? "nothing" : stack.a + " x " + stack.c + ":" + stack.j();
    }
}
