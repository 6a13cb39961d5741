/*
 * Three block variants share one id, and the metadata value is the BlockType ordinal that picks
 * each variant's icon, hardness and explosion resistance. ItemBlockNewOre uses the same ordinal
 * for names, damageDropped returns it unchanged, and getSubBlocks lists one entry per ordinal, so
 * the enum order fixes the numbering.
 */
package lorvarex.cogs.material;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lorvarex.cogs.util.ItemLoader;
import lorvarex.cogs.util.ResourceConstants;

import java.util.List;

import unnamed.amq;
import unnamed.tj;
import unnamed.lq;
import unnamed.ur;
import unnamed.agi;
import unnamed.yc;

public class BlockNewOre extends amq {
	/**
	 * Only appending keeps existing ordinals; reordering makes every stored metadata value select
	 * a different variant.
	 */
	public static enum BlockType {
		COPPER_ORE("tile.oreCopper",0,3,5),
		ZINC_ORE("tile.oreZinc",1,3,5),
		CLAYSTONE("tile.claystone",0x10,3,20);
		private String name;
		private int icon;
		private float hardness;
		private float resistance;
		public String getName() { return name; }
		public int getIcon() { return icon; }
		public float getHardness() { return hardness; }
		public float getResistance() { return resistance; }
		BlockType(String n, int ic, float h, float r) {
			name=n; icon=ic; hardness=h; resistance=r;
		}
	};
	public BlockNewOre(int id) {
		super(id, agi.rock);
		a(ItemLoader.cogsTab);
		initBlock();
	}
	@Override
	public int a(int side, int metadata) {
		// Metadata outside 0 to 2 throws ArrayIndexOutOfBoundsException; side plays no part.
		return BlockType.values()[metadata].getIcon();
	}
	@Override
	public float m(yc world, int x, int y, int z) {
		return BlockType.values()[world.h(x, y, z)].getHardness();
	}
	@Override
	public float getExplosionResistance(lq entity, yc world, int x,
			int y, int z, double explosionX, double explosionY,
			double explosionZ) {
		// For example, copper gives 5 * 3 / 5 = 3.0 and claystone 20 * 3 / 5 = 12.0.
		return BlockType.values()[world.h(x, y, z)].getResistance()*3/5;
	}
	
	@Override
	public String getTextureFile() {
		return ResourceConstants.IMG_BLOCKS;
	}
	public int damageDropped(int metadata) {
		return metadata;
	}
	// used for creative inventory
	@SideOnly(Side.CLIENT)
	public void getSubBlocks(int id, tj tab, List list) {
		for (int i=0; i<BlockType.values().length; i++) {
			list.add(new ur(id,1,i));
		}
	}
}
