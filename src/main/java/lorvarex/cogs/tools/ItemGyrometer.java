/*
 * Item type that takes its texture from ResourceConstants.IMG_ITEMS and returns icon index 34 for
 * every damage value.
 */
package lorvarex.cogs.tools;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lorvarex.cogs.util.ResourceConstants;

import unnamed.up;

public class ItemGyrometer extends up
{
	public ItemGyrometer(int itemID)
	{
		super(itemID);
	}
    
    @Override
    public String getTextureFile()
    {
        return ResourceConstants.IMG_ITEMS;
    }
    
    @Override
    @SideOnly(Side.CLIENT)
    public int b(int damage)
    {
        return 34;
    }
}
