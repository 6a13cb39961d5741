/*
 * Creative tab whose icon stack is built from ItemLoader.itemCogwheel on first request and then
 * reused.
 */
package lorvarex.cogs.gui;

import lorvarex.cogs.util.ItemLoader;

import unnamed.tj;
import unnamed.ur;

public class CreativeTabCogs extends tj {
	private ur iconItem;
	public CreativeTabCogs(int index, String label) {
		super(index, label);
	}

	public ur getIconItemStack() {
		if (iconItem==null)
			iconItem = new ur(ItemLoader.itemCogwheel,1,1);
		return iconItem;
	}

}
