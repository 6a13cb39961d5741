/*
 * One item whose damage value picks a MaterialType entry, which supplies its icon index, its
 * "item."-prefixed name and its creative listing. Right-clicking the ROCK variant plays a sound,
 * decrements itemStack.a unless entityPlayer.cd.d is set, and spawns an EntityRock.
 */
package lorvarex.cogs.material;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lorvarex.cogs.util.ItemLoader;
import lorvarex.cogs.util.ResourceConstants;

import java.util.List;

import unnamed.tj;
import unnamed.qx;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemMaterial extends up { 
	/**
	 * Material sub-items, each with its unlocalized name and icon index.
	 * The item damage value is the ordinal. ROCK can be thrown.
	 */
	public static enum MaterialType {
		INGOT_COPPER("ingotCopper",16),
		INGOT_ZINC("ingotZinc",17),
		INGOT_BRASS("ingotBrass",18),
		INGOT_GALVANIZED_IRON("ingotGalvanizedIron",19),
		ROCK("rock",20),
		FRAGMENT_COPPER("fragmentCopper",21),
		FRAGMENT_ZINC("fragmentZinc",22),
		FRAGMENT_IRON("fragmentIron",23),
		FRAGMENT_GOLD("fragmentGold",24),
		PLATE_COPPER("plateCopper",25),
		PLATE_ZINC("plateZinc",26),
		PLATE_IRON("plateIron",27),
		PLATE_BRASS("plateBrass",28),
		PLATE_GOLD("plateGold",29),
		COMPRESSED_CLAY("compressedClay",33),
		TUBE_GALVANIZED_IRON("tubeGalvanizedIron",30),
		RIVET_IRON("rivetIron",43),
		RIVET_BRASS("rivetBrass",44),
		TURBINE("turbine",35),
		CYLINDER("cylinder",36),
		IRON_CABLE("ironCable",38),
		MECHANICAL_BOARD("mechanicalBoard",39),
		SERVOARM("servoArm",40),
		PROPELLER("propeller",42),
		SAWBLADE("sawblade",49);
		private String name;
		private int icon;
		public String getName() { return name; }
		/**
		 * The setters change the shared enum constant, so a new name or icon applies to every
		 * stack of that variant from then on.
		 */
		public void setName(String n) { name=n; }
		public int getIcon() { return icon; }
		public void setIcon(int i) { icon=i; }
		MaterialType(String n, int ic) {
			name=n; icon=ic;
		}
	};
	public ItemMaterial(int itemID) {
		super(itemID);
		this.a(true);
		this.a(ItemLoader.cogsTab);
	}
	@Override
	@SideOnly(Side.CLIENT)
	public int b(int damage) {
		// Damage outside the 25 ordinals, 0 to 24, throws ArrayIndexOutOfBoundsException.
		return MaterialType.values()[damage].icon;
	}
	@Override
	public String d(ur stack) {
		// For example, damage 4 is ROCK and gives "item.rock".
		return "item."+MaterialType.values()[stack.j()].name;
	}
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	@SideOnly(Side.CLIENT)
	public void a(int itemID, tj tab, List list) {
		// Adds new ur(itemID, 1, m) for each ordinal from 0 to 24, in enum order.
		int maxMat = MaterialType.values().length;
		for (int m = 0; m < maxMat; m++) {
			list.add(new ur(itemID, 1, m));
		}
	}
	@Override
	@SideOnly(Side.CLIENT)
	public String getTextureFile() {
		return ResourceConstants.IMG_ITEMS;
	}
	public ur onItemRightClick(
			ur itemStack, 
			yc world,
			qx entityPlayer)  {
		// ROCK is ordinal 4; any other damage value returns the stack with no change.
		if (itemStack.j()==ItemMaterial.MaterialType.ROCK.ordinal()) {
		    if (!entityPlayer.cd.d)
		    {
		        --itemStack.a;
		    }
			// The pitch is 0.4 / (nextFloat * 0.4 + 0.8); the divisor runs from 0.8 up to 1.2, so
			// the pitch lies between about 0.33 and 0.5.
			world.playSoundAtEntity(
					entityPlayer, "random.bow", 0.5F, 
					0.4F / (up.itemRand.nextFloat() * 0.4F + 0.8F));
		    // Spawning through world.d happens only when world.I is false; the sound and the
		    // decrement run either way.
		    if (!world.I)
		    {
		        world.d(new EntityRock(world, entityPlayer));
		    }
		}
		return itemStack;
	}
}
