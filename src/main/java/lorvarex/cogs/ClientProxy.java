/*
 * Client-side rendering setup and one client-to-server request. registerRenderInformation wires up
 * the renderers: one block handler, special renderers for the gear, the steam pipe and eight
 * Machine tile entity classes, a renderer for EntityRock, item renderers for four items or blocks,
 * and five TextureMoltenFX instances. requestTileEntityInfo packs a small byte payload and sends
 * it on "CogsChannel", the channel ModCogs declares in @NetworkMod.
 */
package lorvarex.cogs;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lorvarex.cogs.gears.ItemCogwheelRenderer;
import lorvarex.cogs.gears.RenderRod;
import lorvarex.cogs.gears.TileEntityGear;
import lorvarex.cogs.gears.TileEntityGearRenderer;
import lorvarex.cogs.gui.TextureMoltenFX;
import lorvarex.cogs.machine.ItemBlockMachineRenderer;
import lorvarex.cogs.machine.ItemBlockSteamPipeRenderer;
import lorvarex.cogs.machine.MachineFan;
import lorvarex.cogs.machine.MachineFoundry;
import lorvarex.cogs.machine.MachinePendulumTop;
import lorvarex.cogs.machine.MachinePounder;
import lorvarex.cogs.machine.MachineSaw;
import lorvarex.cogs.machine.MachineServoTable;
import lorvarex.cogs.machine.MachineSprinkler;
import lorvarex.cogs.machine.MachineSteamMotor;
import lorvarex.cogs.machine.RenderFan;
import lorvarex.cogs.machine.RenderFoundry;
import lorvarex.cogs.machine.RenderPendulum;
import lorvarex.cogs.machine.RenderPounder;
import lorvarex.cogs.machine.RenderSaw;
import lorvarex.cogs.machine.RenderServoTable;
import lorvarex.cogs.machine.RenderSprinkler;
import lorvarex.cogs.machine.RenderSteamMotor;
import lorvarex.cogs.machine.RenderSteamPipe;
import lorvarex.cogs.machine.TileEntitySteamPipe;
import lorvarex.cogs.material.EntityRock;
import lorvarex.cogs.material.ItemMaterial;
import lorvarex.cogs.material.RenderRock;
import lorvarex.cogs.tools.ItemDrainerRenderer;
import lorvarex.cogs.util.ItemLoader;
import lorvarex.cogs.util.ResourceConstants;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.MinecraftForgeClient;

import unnamed.any;
import unnamed.bba;
import unnamed.bbu;
import unnamed.bbv;
import unnamed.di;

@SuppressWarnings("deprecation")
public class ClientProxy extends CommonProxy {
    /**
     * ModCogs.initMod calls this last, after the ItemLoader load steps, because the item renderer
     * registrations below read ItemLoader fields.
     */
    @Override
    public void registerRenderInformation() {
        MinecraftForgeClient.preloadTexture(ResourceConstants.IMG_ITEMS);
        MinecraftForgeClient.preloadTexture(ResourceConstants.IMG_BLOCKS);
        
        RenderingRegistry.registerBlockHandler(new RenderRod());
        // Ten classes are bound in this block, each to its own new renderer instance.
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntityGear.class, new TileEntityGearRenderer());
        ClientRegistry.bindTileEntitySpecialRenderer(MachinePendulumTop.class, new RenderPendulum());
        ClientRegistry.bindTileEntitySpecialRenderer(MachinePounder.class, new RenderPounder());
        ClientRegistry.bindTileEntitySpecialRenderer(MachineFoundry.class, new RenderFoundry());
        ClientRegistry.bindTileEntitySpecialRenderer(MachineSteamMotor.class, new RenderSteamMotor());
        ClientRegistry.bindTileEntitySpecialRenderer(MachineSprinkler.class, new RenderSprinkler());
        ClientRegistry.bindTileEntitySpecialRenderer(MachineServoTable.class, new RenderServoTable());
        ClientRegistry.bindTileEntitySpecialRenderer(MachineFan.class, new RenderFan());
        ClientRegistry.bindTileEntitySpecialRenderer(MachineSaw.class, new RenderSaw());
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntitySteamPipe.class, new RenderSteamPipe());
        
        // The EntityRock renderer is built with the ROCK material's icon and stored directly in
        // the map at bbu.a.p, keyed by class, instead of going through RenderingRegistry.
        // render.a(bbu.a) then hands it bbu.a.
        bbv render = new RenderRock(ItemMaterial.MaterialType.ROCK.getIcon());
        bbu.a.p.put(EntityRock.class, render);
        render.a(bbu.a);
        
        // itemCogwheel and itemDrainer are keyed by their cj field, while blockMachine and
        // blockSteamPipe are keyed by cm.
        MinecraftForgeClient.registerItemRenderer(ItemLoader.itemCogwheel.cj, new ItemCogwheelRenderer());
        MinecraftForgeClient.registerItemRenderer(ItemLoader.blockMachine.cm, new ItemBlockMachineRenderer());
        MinecraftForgeClient.registerItemRenderer(ItemLoader.itemDrainer.cj, new ItemDrainerRenderer());
        MinecraftForgeClient.registerItemRenderer(ItemLoader.blockSteamPipe.cm, new ItemBlockSteamPipeRenderer());
        
        // engine is the o field of the running client, and each engine.a call below takes one
        // TextureMoltenFX.
        bba engine = FMLClientHandler.instance().getClient().o;
        // Indices 200 to 204 all use IMG_ITEMS. In each pair of three-int arrays, every value in
        // the second is larger than the matching value in the first, for example 104 and 216.
        engine.a(new TextureMoltenFX(200, ResourceConstants.IMG_ITEMS, new int[]{104, 104, 104}, new int[]{216, 216, 216}));
        engine.a(new TextureMoltenFX(201, ResourceConstants.IMG_ITEMS, new int[]{164, 73, 8}, new int[]{244, 123, 37}));
        engine.a(new TextureMoltenFX(202, ResourceConstants.IMG_ITEMS, new int[]{76, 76, 105}, new int[]{232, 232, 248}));
        engine.a(new TextureMoltenFX(203, ResourceConstants.IMG_ITEMS, new int[]{166, 150, 62}, new int[]{250, 231, 127}));
        engine.a(new TextureMoltenFX(204, ResourceConstants.IMG_ITEMS, new int[]{134, 134, 0}, new int[]{255, 255, 139}));
    }
    
    @SideOnly(Side.CLIENT)
    public void requestTileEntityInfo( any tileEntity) {
        // The payload is the byte 20 followed by the ints tileEntity.l, m and n, which makes 1 +
        // 3×4 = 13 bytes.
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        DataOutputStream dataStream = new DataOutputStream(byteStream);
        try {
            dataStream.write(20);
            dataStream.writeInt(tileEntity.l);
            dataStream.writeInt(tileEntity.m);
            dataStream.writeInt(tileEntity.n);
        } catch (IOException e) {
            // On an IOException the trace is printed, and the packet is still sent with whatever
            // bytes were written.
            e.printStackTrace();
        }
        di packet = new di();
        // This name must match the channel listed in ModCogs' @NetworkMod, which is the channel
        // PacketHandler is registered for.
        packet.a = "CogsChannel";
        packet.c = byteStream.toByteArray();
        // b holds the byte count (13 here), taken from the same stream that filled c.
        packet.b = byteStream.size();
        Minecraft.x().g.a.c(packet);
    }

    
}
