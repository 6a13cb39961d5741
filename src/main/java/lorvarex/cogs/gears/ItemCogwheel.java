/*
 * Cogwheel item whose damage is the packed gear type, which picks its texture and name; using it
 * on a solid face places a gear next to that face through BlockGear.placeCogwheel.
 */
package lorvarex.cogs.gears;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lorvarex.cogs.util.ItemLoader;
import lorvarex.cogs.util.ResourceConstants;

import java.util.List;

import net.minecraftforge.common.ForgeDirection;

import unnamed.qx;
import unnamed.tj;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemCogwheel extends up {
	
	public ItemCogwheel(int itemID) {
		super(itemID);
		this.a(ItemLoader.cogsTab);
		this.a(true);
	}
	
	@SideOnly(Side.CLIENT)
	public void a(int itemID, tj tab, List list) {
		// Adds every extension combined with every base except NONE: nine stacks with damages 1-3,
		// 17-19 and 33-35.
		for (int j = 0; j < GearConstants.GearExtensionType.values().length; j++) {
			for (int i = 1; i < GearConstants.GearBaseType.values().length; i++) {
				list.add(new ur(itemID, 1, (j<<4)+i));
			}
		}
	}
	
	@SideOnly(Side.CLIENT)
	public String getTextureFile() {
		return ResourceConstants.IMG_ITEMS;
	}
	
	@SideOnly(Side.CLIENT)
	public int b(int damage) {
		return GearConstants.GearBaseType.values()[damage & 7].getTexture();
	}
	
	public String d(ur itemStack) {
		// Damage 18 gives item.ironCogwheelSwitch.
		return "item." + GearConstants.GearBaseType.values()[itemStack.j() & 7].getName() + GearConstants.GearExtensionType.values()[itemStack.j() >> 4].getName();
	}
	
	@SideOnly(Side.CLIENT)
	public boolean n_() {
		return true;
	}
	
	public boolean a(ur itemStack, qx entityPlayer, yc world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		if(!world.isBlockSolidOnSide(x, y, z, ForgeDirection.getOrientation(side))) {
			return false;
		} else {
			// Steps out of the clicked face into the adjacent block, so side 1 raises y by one.
			switch(side) {
				case 0: --y; break;
				case 1: ++y; break;
				case 2: --z; break;
				case 3: ++z; break;
				case 4: --x; break;
				case 5: ++x; break;
			}
			if(!BlockGear.placeCogwheel(world, x, y, z, side, itemStack, entityPlayer)) return false;
			else {
				// One item is used up only after placement succeeds, and only when
				// entityPlayer.cd.d is false.
				if(!entityPlayer.cd.d) --itemStack.a;
				return true;
			}
		}
	}
}
