/*
 * Reads item and block IDs and two boolean switches from a Forge Configuration into two maps. The
 * later load methods use those maps to build and register the mod's items, blocks, tile entities,
 * recipes, smelting, a rock entity and ore world generation. loadConfiguration must run before
 * every other load method, because each of them reads configID or booleanConfig, or fields that
 * loadConfiguration sets. loadItems and loadBlocks must run before loadCrafts, whose recipes read
 * the static item and block fields. The three custom ingot stacks come from config strings when
 * those are valid. Otherwise loadItems fills them with the mod's own ingots, and they become the
 * smelting outputs.
 */
package lorvarex.cogs.util;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import lorvarex.cogs.CogsWorldGen;
import lorvarex.cogs.CraftingHandler;
import lorvarex.cogs.ModCogs;
import lorvarex.cogs.gears.BlockGear;
import lorvarex.cogs.gears.BlockRod;
import lorvarex.cogs.gears.GearConstants;
import lorvarex.cogs.gears.GearConstants.GearBaseType;
import lorvarex.cogs.gears.GearConstants.GearExtensionType;
import lorvarex.cogs.gears.ItemCogwheel;
import lorvarex.cogs.gears.TileEntityGear;
import lorvarex.cogs.gui.CreativeTabCogs;
import lorvarex.cogs.machine.BlockMachine;
import lorvarex.cogs.machine.BlockSteamPipe;
import lorvarex.cogs.machine.ItemBlockMachine;
import lorvarex.cogs.machine.MachineConstants.MachineTypes;
import lorvarex.cogs.machine.TileEntityMachine;
import lorvarex.cogs.machine.TileEntitySteamPipe;
import lorvarex.cogs.material.BlockNewOre;
import lorvarex.cogs.material.BlockNewOre.BlockType;
import lorvarex.cogs.material.EntityRock;
import lorvarex.cogs.material.ItemBlockNewOre;
import lorvarex.cogs.material.ItemMaterial;
import lorvarex.cogs.material.ItemMaterial.MaterialType;
import lorvarex.cogs.tools.ItemCane;
import lorvarex.cogs.tools.ItemCrank;
import lorvarex.cogs.tools.ItemDrainer;
import lorvarex.cogs.tools.ItemGyrometer;
import lorvarex.cogs.tools.ItemRuler;
import lorvarex.cogs.tools.ItemSteamContainer;

import java.util.HashMap;
import java.util.Map;

import unnamed.amq;
import unnamed.agi;
import unnamed.tj;
import unnamed.up;
import unnamed.ur;
import unnamed.FurnaceRecipes;

import net.minecraftforge.common.Configuration;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.Property;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;

public class ItemLoader
{
	/**
	 * configID maps config key names to Integer IDs and booleanConfig maps them to Boolean flags.
	 * Both are replaced in loadConfiguration and unboxed through casts in the load methods. A key
	 * missing from the map therefore fails with a NullPointerException on unboxing.
	 */
	private Map configID, booleanConfig;
	
	public static CreativeTabCogs cogsTab;
	/**
	 * Static so other classes can reach the items after loading. Each stays null until loadItems
	 * assigns it.
	 */
	public static up itemCogwheel, itemMaterial, itemCrank, itemSteamContainer, itemDrainer, itemGyrometer, itemCane, itemRuler;
	/**
	 * Smelting outputs for copper, zinc and brass. loadConfiguration sets them from config strings
	 * and may leave them null. loadItems then fills any null one with the matching material ingot.
	 */
	public static ur customIngotCopper, customIngotZinc, customIngotBrass;
	
	/**
	 * Null until loadBlocks assigns them, so loadCrafts and getMaterial-style lookups depend on
	 * that call order.
	 */
	public static amq blockCog, blockRod, blockNewOre, blockMachine, blockSteamPipe;
	
	public ItemLoader()
	{
		
	}
	
	/**
	 * Builds each item from the ID stored under its key. An unknown key would unbox null and
	 * throw.
	 */
	public void loadItems()
	{
		itemCogwheel = new ItemCogwheel(((Integer) configID.get("cogwheel")).intValue());
		
		itemMaterial = new ItemMaterial(((Integer) configID.get("material")).intValue());
		// A custom ingot already parsed from the config takes precedence and is kept. For example,
		// "300:2" yields a stack with ID 300 and metadata 2, and that stack is then what copper
		// ore smelts into.
		if (customIngotCopper == null)
			customIngotCopper = new ur(itemMaterial, 1, MaterialType.INGOT_COPPER.ordinal());
		if (customIngotZinc == null)
			customIngotZinc = new ur(itemMaterial, 1, MaterialType.INGOT_ZINC.ordinal());
		if (customIngotBrass == null)
			customIngotBrass = new ur(itemMaterial, 1, MaterialType.INGOT_BRASS.ordinal());
		// The ore dictionary always gets the mod's own ingots, whatever the custom settings are.
		// This lets recipes that name "ingotBrass" accept both the mod's ingot and any other ingot
		// registered under that name.
		OreDictionary.registerOre("ingotCopper", new ur(itemMaterial, 1, MaterialType.INGOT_COPPER.ordinal()));
		OreDictionary.registerOre("ingotZinc", new ur(itemMaterial, 1, MaterialType.INGOT_ZINC.ordinal()));
		OreDictionary.registerOre("ingotBrass", new ur(itemMaterial, 1, MaterialType.INGOT_BRASS.ordinal()));
		
		// The crank has 60 durability. Its tool class "crank" at level 0 matches the harvest level
		// that loadBlocks gives blockCog, and the cane below gets level 1 in the same class.
		itemCrank = (new ItemCrank(((Integer) configID.get("crank")).intValue())).setUnlocalizedName("woodenCrank").setMaxDamage(60);
		MinecraftForge.setToolClass(itemCrank, "crank", 0);
		
		itemSteamContainer = (new ItemSteamContainer(((Integer) configID.get("steamContainer")).intValue())).setUnlocalizedName("steamContainer");
		
		// cogsTab is created in loadConfiguration, and only on the client side. Only the gyrometer
		// is assigned to it here.
		itemGyrometer = (new ItemGyrometer(((Integer) configID.get("gyrometer")).intValue())).a(cogsTab).setUnlocalizedName("gyrometer");		
		
		itemDrainer = new ItemDrainer(((Integer) configID.get("liquidDrainer")).intValue());
		
		itemCane = (new ItemCane(((Integer) configID.get("clockworkCane")).intValue())).setUnlocalizedName("clockworkCane");
		MinecraftForge.setToolClass(itemCane, "crank", 1);
		
		itemRuler = (new ItemRuler(((Integer) configID.get("foldingRuler")).intValue())).setUnlocalizedName("foldingRuler");
	}
	
	/**
	 * Creates each block from its configured ID, registers it, and registers the tile entity
	 * classes that go with it.
	 */
	public void loadBlocks()
	{
		// Registered under its own unlocalized name, so changing that string also changes the
		// registry name.
		blockCog = (new BlockGear(((Integer) configID.get("blockGear")).intValue())).setUnlocalizedName("blockGear").c(0.5f);
		GameRegistry.registerBlock(blockCog, blockCog.getUnlocalizedName());
		MinecraftForge.setBlockHarvestLevel(blockCog, "crank", 0);
		
		blockRod = (new BlockRod(((Integer) configID.get("blockRod")).intValue())).setUnlocalizedName("woodenRod");
		GameRegistry.registerBlock(blockRod, blockRod.getUnlocalizedName());
		
		// ItemBlockNewOre serves as the item form, so one block ID carries several metadata
		// variants. The ore dictionary entries use literal metadata 0 and 1, while the harvest
		// levels use BlockType ordinals, so the two must stay in agreement.
		blockNewOre = (new BlockNewOre(((Integer) configID.get("blockNewOres")).intValue())).a(amq.soundStoneFootstep);
		GameRegistry.registerBlock(blockNewOre, ItemBlockNewOre.class, "newOre");
		OreDictionary.registerOre("oreCopper", new ur(blockNewOre, 1, 0));
		OreDictionary.registerOre("oreZinc", new ur(blockNewOre, 1, 1));
		// Harvest levels are set per metadata, with a pickaxe of level 1 for copper ore, zinc ore
		// and claystone.
		MinecraftForge.setBlockHarvestLevel(blockNewOre, BlockType.COPPER_ORE.ordinal(), "pickaxe", 1);
		MinecraftForge.setBlockHarvestLevel(blockNewOre, BlockType.ZINC_ORE.ordinal(), "pickaxe", 1);
		MinecraftForge.setBlockHarvestLevel(blockNewOre, BlockType.CLAYSTONE.ordinal(), "pickaxe", 1);
		
		GameRegistry.registerTileEntity(TileEntityGear.class, "entityGear");
		
		blockMachine = (new BlockMachine(((Integer) configID.get("blockMachine")).intValue(), agi.MACHINE)).initialize();
		GameRegistry.registerBlock(blockMachine, ItemBlockMachine.class, "blockMachine");
		GameRegistry.registerTileEntity(TileEntityMachine.class, "entityCogsMachine");
		// Besides the shared TileEntityMachine, each MachineTypes value registers its own tile
		// entity class under "entity" plus its name. Every type therefore needs a distinct name.
		for(int i = 0; i < MachineTypes.values().length; i++)
		{
			GameRegistry.registerTileEntity(MachineTypes.values()[i].getInstanceClass(), "entity" + MachineTypes.values()[i].getName());
		}
		
		blockSteamPipe = (new BlockSteamPipe(((Integer) configID.get("blockSteamPipe")).intValue(), agi.PIPE)).setUnlocalizedName("steamPipe").c(1);
		GameRegistry.registerBlock(blockSteamPipe, blockSteamPipe.getUnlocalizedName());
		GameRegistry.registerTileEntity(TileEntitySteamPipe.class, "entityCogsSteamPipe");
	}
	
	/**
	 * Registers the crafting handler, the shaped and shapeless recipes and the furnace recipes.
	 * All of them read static fields, which are null unless loadItems and loadBlocks have already
	 * run.
	 */
	public void loadCrafts()
	{
		GameRegistry.registerCraftingHandler(new CraftingHandler());
		// ShapedOreRecipe is used wherever an ingredient is an ore dictionary name such as
		// "plankWood" or "ingotBrass". Plain addRecipe takes exact stacks. Each of these patterns
		// turns eight ingredient slots into eight cogwheels.
		GameRegistry.addRecipe(new ShapedOreRecipe(new ur(itemCogwheel, 8, GearBaseType.WOODEN.ordinal()), "SWS", "W W", "SWS", 'W', "plankWood", 'S', up.STICK));
		GameRegistry.addRecipe(new ur(itemCogwheel, 8, GearBaseType.IRON.ordinal()), "SWS", "W W", "SWS", 'W', up.IRON_INGOT, 'S', new ur(itemMaterial, 1, MaterialType.PLATE_IRON.ordinal()));
		GameRegistry.addRecipe(new ShapedOreRecipe(new ur(itemCogwheel, 8, GearBaseType.BRASS.ordinal()), "SWS", "W W", "SWS", 'W', "ingotBrass", 'S', new ur(itemMaterial, 1, MaterialType.PLATE_BRASS.ordinal())));
		// For every base type, a lever placed above that cogwheel gives its switch variant and a
		// detector block gives its detector variant. GearConstants.getIndexFromType computes the
		// result metadata from the base type and the extension.
		for(GearBaseType type : GearConstants.GearBaseType.values())
		{
			GameRegistry.addRecipe(new ur(itemCogwheel, 1, GearConstants.getIndexFromType(type, GearExtensionType.SWITCH)), "L", "C", 'L', amq.LEVER, 'C', new ur(itemCogwheel, 1, type.ordinal()));
			GameRegistry.addRecipe(new ur(itemCogwheel, 1, GearConstants.getIndexFromType(type, GearExtensionType.DETECTOR)), "L", "C", 'L', amq.DETECTOR_BLOCK, 'C', new ur(itemCogwheel, 1, type.ordinal()));
		}
		GameRegistry.addRecipe(new ur(blockRod), "SS", 'S', up.STICK);
		// Smelting is keyed by block or item ID plus metadata. Outputs use the customIngot fields,
		// so a valid configured ingot replaces the mod's own ingot here.
		FurnaceRecipes.getInstance().addSmelting(blockNewOre.cm, BlockType.COPPER_ORE.ordinal(), customIngotCopper, 0.5f);
		FurnaceRecipes.getInstance().addSmelting(blockNewOre.cm, BlockType.ZINC_ORE.ordinal(), customIngotZinc, 0.7f);
		FurnaceRecipes.getInstance().addSmelting(itemMaterial.cj, MaterialType.FRAGMENT_IRON.ordinal(), new ur(up.IRON_INGOT), 0.7f);
		FurnaceRecipes.getInstance().addSmelting(itemMaterial.cj, MaterialType.FRAGMENT_GOLD.ordinal(), new ur(up.GOLD_INGOT), 1f);
		FurnaceRecipes.getInstance().addSmelting(itemMaterial.cj, MaterialType.FRAGMENT_COPPER.ordinal(), customIngotCopper, 0.5f);
		FurnaceRecipes.getInstance().addSmelting(itemMaterial.cj, MaterialType.FRAGMENT_ZINC.ordinal(), customIngotZinc, 0.7f);
		FurnaceRecipes.getInstance().addSmelting(itemMaterial.cj, MaterialType.COMPRESSED_CLAY.ordinal(), new ur(blockNewOre, 1, BlockType.CLAYSTONE.ordinal()), 0f);
		// Two mirrored patterns, so the crank can be crafted with the diagonal running either way.
		GameRegistry.addRecipe(new ur(itemCrank, 1), "S ", "SS", " S", 'S', up.STICK);
		GameRegistry.addRecipe(new ur(itemCrank, 1), " S", "SS", "S ", 'S', up.STICK);
		GameRegistry.addRecipe(new ur(itemSteamContainer, 1, ((ItemSteamContainer) itemSteamContainer).getDefaultMetadata()), " I ", "IGI", " I ", 'I', getMaterial(MaterialType.INGOT_GALVANIZED_IRON), 'G', amq.GEAR_BLOCK);
		GameRegistry.addShapelessRecipe(new ur(itemDrainer), new ur(itemDrainer, 1, -1));
		GameRegistry.addRecipe(new ur(itemRuler), "  S", "RSR", "S  ", 'S', up.STICK, 'R', getMaterial(MaterialType.RIVET_IRON));
		// The cogwheel ingredients in the machine recipes use literal metadata 1, 2 and 3 rather
		// than GearBaseType ordinals. Reordering that enum would change which cogwheel these
		// recipes require.
		GameRegistry.addRecipe(new ShapedOreRecipe(new ur(blockMachine, 1, MachineTypes.MACHINE_PENDULUM.ordinal()), "CRC", "WSW", "WGW", 'W', "plankWood", 'R', blockRod, 'S', amq.STONE_BLOCK, 'G', amq.GEAR_BLOCK, 'C', new ur(itemCogwheel, 1, 1)));
		GameRegistry.addRecipe(new ShapedOreRecipe(new ur(blockMachine, 1, MachineTypes.MACHINE_POUNDER.ordinal()), "WSI", "WSC", "WPI", 'W', "plankWood", 'S', amq.WOOD_BLOCK, 'C', new ur(itemCogwheel, 1, 1), 'I', up.IRON_INGOT, 'P', amq.PISTON_BLOCK));
		GameRegistry.addRecipe(new ur(blockMachine, 1, MachineTypes.MACHINE_FOUNDRY.ordinal()), "C C", "CCC", "IFI", 'C', new ur(blockNewOre, 1, BlockType.CLAYSTONE.ordinal()), 'I', up.IRON_INGOT, 'F', amq.FURNACE_BLOCK);
		GameRegistry.addRecipe(new ur(blockMachine, 1, MachineTypes.MACHINE_STEAM_GENERATOR.ordinal()), "RIR", "PSP", "RFR", 'R', new ur(itemMaterial, 1, MaterialType.RIVET_IRON.ordinal()), 'I', amq.IRON_BLOCK, 'P', new ur(itemMaterial, 1, MaterialType.PLATE_IRON.ordinal()), 'S', new ur(itemSteamContainer, 1, -1), 'F', amq.FURNACE_BLOCK);
		GameRegistry.addRecipe(new ur(blockMachine, 1, MachineTypes.MACHINE_STEAM_MOTOR.ordinal()), "RPR", "CTP", "RSR", 'R', new ur(itemMaterial, 1, MaterialType.RIVET_IRON.ordinal()), 'P', new ur(itemMaterial, 1, MaterialType.PLATE_IRON.ordinal()), 'C', new ur(itemCogwheel, 1, 2), 'S', new ur(itemSteamContainer, 1, -1), 'T', new ur(itemMaterial, 1, MaterialType.TURBINE.ordinal()));
		GameRegistry.addRecipe(new ur(blockMachine, 1, MachineTypes.MACHINE_SPRINKLER.ordinal()), "TCT", " B ", "IGI", 'T', new ur(itemMaterial, 1, MaterialType.TUBE_GALVANIZED_IRON.ordinal()), 'C', new ur(itemMaterial, 1, MaterialType.CYLINDER.ordinal()), 'B', up.BASIN, 'I', new ur(itemMaterial, 1, MaterialType.INGOT_GALVANIZED_IRON.ordinal()), 'G', new ur(itemCogwheel, 1, 2));
		GameRegistry.addRecipe(new ur(blockMachine, 1, MachineTypes.MACHINE_SERVOTABLE.ordinal()), "ARA", "ALA", "OMO", 'A', getMaterial(MaterialType.SERVOARM), 'R', getMaterial(MaterialType.RIVET_BRASS), 'L', up.STRING, 'O', amq.SERVO_BASE, 'M', getMaterial(MaterialType.MECHANICAL_BOARD));
		GameRegistry.addRecipe(new ur(blockMachine, 1, MachineTypes.MACHINE_PRESSURE_TANK.ordinal()), "RPR", "CCC", "RPR", 'R', getMaterial(MaterialType.RIVET_IRON), 'P', getMaterial(MaterialType.PLATE_IRON), 'C', new ur(itemSteamContainer, 1, -1));
		// Intermediate parts: tubes, rivets, turbine, cylinder, cable, board and servo arm. The
		// machine recipes above consume these, so their output counts set the cost of each
		// machine.
		GameRegistry.addRecipe(new ur(itemMaterial, 4, MaterialType.TUBE_GALVANIZED_IRON.ordinal()), "I", "I", 'I', new ur(itemMaterial, 1, MaterialType.INGOT_GALVANIZED_IRON.ordinal()));
		GameRegistry.addRecipe(new ur(itemMaterial, 8, MaterialType.RIVET_IRON.ordinal()), "PIP", " I ", 'I', up.IRON_INGOT, 'P', new ur(itemMaterial, 1, MaterialType.PLATE_IRON.ordinal()));
		GameRegistry.addRecipe(new ur(up.BRICK, 4), "C", 'C', new ur(itemMaterial, 1, MaterialType.COMPRESSED_CLAY.ordinal()));
		GameRegistry.addRecipe(new ShapedOreRecipe(new ur(itemMaterial, 8, MaterialType.RIVET_BRASS.ordinal()), "PIP", " I ", 'I', "ingotBrass", 'P', new ur(itemMaterial, 1, MaterialType.PLATE_BRASS.ordinal())));
		GameRegistry.addRecipe(new ur(itemMaterial, 1, MaterialType.TURBINE.ordinal()), " I ", "ITI", "TI ", 'I', new ur(itemMaterial, 1, MaterialType.INGOT_GALVANIZED_IRON.ordinal()), 'T', new ur(itemMaterial, 1, MaterialType.TUBE_GALVANIZED_IRON.ordinal()));
		GameRegistry.addRecipe(new ur(itemMaterial, 1, MaterialType.CYLINDER.ordinal()), "GTG", "RPR", 'G', amq.GLASS_BLOCK, 'T', new ur(itemMaterial, 1, MaterialType.TUBE_GALVANIZED_IRON.ordinal()), 'R', up.REDSTONE, 'P', amq.PISTON_BLOCK);
		GameRegistry.addRecipe(new ur(itemMaterial, 6, MaterialType.IRON_CABLE.ordinal()), "PS", "SP", "PS", 'P', new ur(itemMaterial, 1, MaterialType.PLATE_IRON.ordinal()), 'S', up.WIRE);
		GameRegistry.addRecipe(new ur(itemMaterial, 1, MaterialType.MECHANICAL_BOARD.ordinal()), "CCC", "GRG", "CCC", 'C', new ur(itemMaterial, 1, MaterialType.IRON_CABLE.ordinal()), 'G', new ur(itemCogwheel, 1, 3), 'R', up.REDSTONE);
		GameRegistry.addRecipe(new ur(itemMaterial, 1, MaterialType.SERVOARM.ordinal()), "PCP", "PCP", "GMG", 'P', new ur(itemMaterial, 1, MaterialType.PLATE_BRASS.ordinal()), 'C', new ur(itemMaterial, 1, MaterialType.CYLINDER.ordinal()), 'G', new ur(itemCogwheel, 1, 3), 'M', new ur(itemMaterial, 1, MaterialType.MECHANICAL_BOARD.ordinal()));
		GameRegistry.addRecipe(getMaterial(MaterialType.PROPELLER), "LPL", "P P", "LPL", 'L', up.STRING, 'P', getMaterial(MaterialType.PLATE_BRASS));
		GameRegistry.addRecipe(getMaterial(MaterialType.SAWBLADE), "PPP", "P P", "PPP", 'P', getMaterial(MaterialType.PLATE_IRON));
		GameRegistry.addRecipe(new ur(blockSteamPipe, 2), "RTR", "RTR", 'R', getMaterial(MaterialType.RIVET_IRON), 'T', getMaterial(MaterialType.TUBE_GALVANIZED_IRON));
		// Four rocks make one stone block.
		GameRegistry.addRecipe(new ur(amq.STONE_BLOCK, 1), "RR", "RR", 'R', new ur(itemMaterial, 1, MaterialType.ROCK.ordinal()));
	}
	
	/**
	 * Returns a new stack on each call, with count 1 and the type's ordinal as metadata. Callers
	 * can therefore change the stack without touching other recipes.
	 */
	public static ur getMaterial(MaterialType type)
	{
		return new ur(itemMaterial, 1, type.ordinal());
	}
	
	/**
	 * Registers the rock entity with a single global ID shared by the global and the mod
	 * registration. The mod registration uses tracking range 64, update frequency 10 and velocity
	 * updates on.
	 */
	public void loadEntities()
	{
		int id = EntityRegistry.findGlobalUniqueEntityId();
		EntityRegistry.registerGlobalEntityID(EntityRock.class, "entityRock", id);
		EntityRegistry.registerModEntity(EntityRock.class, "entityRock", id, ModCogs.instance, 64, 10, true);
	}
	
	/**
	 * Passes both ore flags to the generator. Both keys must be present, or unboxing throws.
	 */
	public void loadWorldGen()
	{
		CogsWorldGen worldGen = new CogsWorldGen();
		worldGen.setGenerateCopper(((Boolean) booleanConfig.get("generateCopperOre")).booleanValue());
		worldGen.setGenerateZinc(((Boolean) booleanConfig.get("generateZincOre")).booleanValue());
		GameRegistry.registerWorldGenerator(worldGen);
	}
	
	/**
	 * Starts with fresh maps, then reads the file. Every getItem and getBlock call supplies a
	 * default ID: 5800 to 5807 for items and 2975 to 2979 for blocks. The resulting ints are boxed
	 * into configID.
	 */
	public void loadConfiguration(Configuration config)
	{
		configID = new HashMap();
		booleanConfig = new HashMap();
		
		config.load();
		
		configID.put("cogwheel", config.getItem("cogwheel", 5800).getInt());
		configID.put("material", config.getItem("material", 5801).getInt());
		configID.put("crank", config.getItem("crank", 5802).getInt());
		configID.put("steamContainer", config.getItem("steamContainer", 5803).getInt());
		configID.put("gyrometer", config.getItem("gyrometer", 5804).getInt());
		configID.put("liquidDrainer", config.getItem("liquidDrainer", 5805).getInt());
		configID.put("clockworkCane", config.getItem("clockworkCane", 5806).getInt());
		configID.put("foldingRuler", config.getItem("foldingRuler", 5807).getInt());

		configID.put("blockGear", config.getBlock("blockGear", 2975).getInt());
		configID.put("blockRod", config.getBlock("blockRod", 2976).getInt());
		configID.put("blockNewOres", config.getBlock("blockNewOres", 2977).getInt());
		configID.put("blockMachine", config.getBlock("blockMachine", 2978).getInt());
		configID.put("blockSteamPipe", config.getBlock("blockSteamPipe", 2979).getInt());
		
		// The comment is attached to the property so it appears beside the setting in the file.
		// getBoolean(true) falls back to true when the stored value is not a boolean.
		Property property = config.get("general", "generateCopperOre", true);
		property.comment = "Set to false to disable copper ore generation if you already have a mod that generates copper ores";
		booleanConfig.put("generateCopperOre", property.getBoolean(true));
        property = config.get("general", "generateZincOre", true);
        property.comment = "Set to false to disable zinc ore generation if you already have a mod that generates zinc ores";
		booleanConfig.put("generateZincOre", property.getBoolean(true));
        // The custom ingot settings default to an empty string, which getIngotFromString turns
        // into null. loadItems then substitutes the mod's own ingot.
        property = config.get("general", "customCopperIngot", "");
        property.comment = "Set this value if you are using a custom ingot for copper (syntax:  shiftedID:metadata)";
        customIngotCopper = getIngotFromString(property.value, property.getName());
        property = config.get("general", "customZincIngot", "");
        property.comment = "Set this value if you are using a custom ingot for zinc (syntax:  shiftedID:metadata)";
        customIngotZinc = getIngotFromString(property.value, property.getName());
        property = config.get("general", "customBrassIngot", "");
        property.comment = "Set this value if you are using a custom ingot for brass (syntax:  shiftedID:metadata)";
        customIngotBrass = getIngotFromString(property.value, property.getName());
        
		// The creative tab is created only on the client side. Elsewhere cogsTab stays unset, and
		// loadItems passes that value to the gyrometer.
		if (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT)
			cogsTab = new CreativeTabCogs(tj.getNextID(), "tabCogs");
	}
	
	/**
	 * Parses an "id:metadata" string into a stack of count 1, returning null when the input is
	 * blank or invalid. For example, "300:2" splits into "300" and "2" and gives ID 300 with
	 * metadata 2. By contrast, "300" alone, "300:" (split drops the trailing empty part) and
	 * "1:2:3" all fail the length check.
	 */
	private ur getIngotFromString(String itemString, String configName)
	{
		if (itemString == null || itemString.trim().isEmpty())
			return null;
		String[] splitted = itemString.split(":");
		try
        {
            // Invalid shapes are routed into the same NumberFormatException path as non-numeric
            // parts, so a single catch logs every bad value.
            if (splitted.length != 2)
            {
                throw new NumberFormatException();
            }
            ur stack = new ur(Integer.parseInt(splitted[0]), 1, Integer.parseInt(splitted[1]));
            // A stack whose c field is not below the length of up.e is rejected the same way.
            if (stack.c >= up.e.length)
            {
                throw new NumberFormatException();
            }
            return stack;
        }
        catch (NumberFormatException e)
        {
            FMLLog.warning("Invalid custom ingot configuration for %s: %s", configName, itemString);
        }
        // Reached only after a warning has been logged. Returning null lets loadItems fall back to
        // the mod's own ingot.
        return null;
	}
}
