package lorvarex.cogs.gui;

import lorvarex.cogs.util.ItemLoader;

import unnamed.CreativeTabs;
import unnamed.ItemStack;

public class CreativeTabCogs extends CreativeTabs {
	private ItemStack iconItem;
	public CreativeTabCogs(int par1, String par2Str) {
		super(par1, par2Str);
	}

	/**
	 * Built on first request and then reused. It is the cogwheel with damage value 1.
	 */
	public ItemStack getIconItemStack() {
		if (iconItem==null)
			iconItem = new ItemStack(ItemLoader.itemCogwheel,1,1);
		return iconItem;
	}

}
