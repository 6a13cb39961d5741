/*
 * Mod entry point driven by FML's lifecycle. preInit runs first: it creates the ItemLoader, loads
 * every localization file that exists for the known locales, and reads the configuration. initMod
 * then registers the GUI handler and the event handler, and runs the ItemLoader load steps, the
 * fuel handler and the proxy's renderers. postInit creates the recipe singletons and registers the
 * drainer. initMod reads fields set in preInit, so that order is required.
 */
package lorvarex.cogs;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;

import lorvarex.cogs.machine.FoundryRecipes;
import lorvarex.cogs.machine.PounderRecipes;
import lorvarex.cogs.machine.ServoRecipes;
import lorvarex.cogs.network.PacketHandler;
import lorvarex.cogs.tools.ItemDrainer;
import lorvarex.cogs.util.ItemLoader;
import lorvarex.cogs.util.ResourceConstants;

import java.util.logging.Level;

import net.minecraftforge.common.Configuration;
import net.minecraftforge.common.MinecraftForge;

import unnamed.bn;

@Mod(modid = "Cogs", name = "Cogs of the machine", version = "0.1.2b")
@NetworkMod(channels={"CogsChannel"}, clientSideRequired= true, serverSideRequired = false,packetHandler=PacketHandler.class)
public class ModCogs{
    
    @Mod.Instance("Cogs")
    public static ModCogs instance;
    
    // The same proxy object handles the side-specific setup and is also the GUI handler registered
    // in initMod.
    @SidedProxy(clientSide="lorvarex.cogs.ClientProxy", serverSide="lorvarex.cogs.CommonProxy")
    public static CommonProxy proxy;
    
    private ItemLoader itemLoader;
    
    
    
    
    @Mod.Init
    public void initMod(FMLInitializationEvent initEvent){
    		NetworkRegistry.instance().registerGuiHandler(this, proxy);
    		MinecraftForge.EVENT_BUS.register(new EventHandler());
    		
    		// itemLoader is set only in preInit, so these steps depend on preInit having run; the
    		// five load steps run in this order.
    		itemLoader.loadItems();
    		itemLoader.loadBlocks();
    		itemLoader.loadCrafts();
    		itemLoader.loadEntities();
    		itemLoader.loadWorldGen();
    		
    		GameRegistry.registerFuelHandler(new FuelHandler());
    		
    		// Runs last so that ClientProxy can read the ItemLoader fields touched by the steps
    		// above.
    		proxy.registerRenderInformation();
    }
    @Mod.PostInit
    public void postInit(FMLPostInitializationEvent postInitEvent){
        // The returned instances are discarded; only the effects of these calls matter here.
        PounderRecipes.getInstance();
        FoundryRecipes.getInstance();
        ServoRecipes.getInstance();
        ((ItemDrainer) ItemLoader.itemDrainer).registerDrainer();
    }
    @Mod.ServerStarting
    public void serverStarting(FMLServerStartingEvent event) {
        
    }
    
    @Mod.PreInit
    public void preInit(FMLPreInitializationEvent preInitEvent){
        itemLoader = new ItemLoader();
        
        try {
            // A key that is not a String makes the cast throw, which ends pre-init through the
            // RuntimeException below.
            for (Object locale : bn.a().b().keySet())
                    {
                        String localeString = (String) locale;
                        // A locale with no file under LOCALIZATION_FOLDER is skipped rather than
                        // causing a failure.
                        if (this.getClass().getResource(ResourceConstants.LOCALIZATION_FOLDER+localeString+".xml") != null)
                        {
                            LanguageRegistry.instance().loadLocalization(ResourceConstants.LOCALIZATION_FOLDER+localeString+".xml", localeString, true);
                        }
                    }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        
        Configuration config = new Configuration(preInitEvent.getSuggestedConfigurationFile());
        
        try{
            itemLoader.loadConfiguration(config);
            
        } catch (Exception e)
        {
            FMLLog.log(Level.SEVERE, e, "Unable to load configuration file");
            // The return still runs the finally block, so config.save() happens on both success
            // and failure.
            return;
        } finally{config.save();}
    }
    

}
