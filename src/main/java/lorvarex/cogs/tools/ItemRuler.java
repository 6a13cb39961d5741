/*
 * Measures distance with two uses on blocks, keeping the first point in a bq attached to the
 * stack. When itemstack.o() is false, the clicked coordinates go under MesureX, MesureY and
 * MesureZ and are handed to itemstack.d. The next use reads them back with itemstack.p() and
 * reports the end point and the straight-line distance.
 */
package lorvarex.cogs.tools;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lorvarex.cogs.util.ItemLoader;
import lorvarex.cogs.util.ResourceConstants;

import unnamed.bm;
import unnamed.bq;
import unnamed.qx;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemRuler extends up
{
    public ItemRuler(int itemID)
    {
        super(itemID);
        // The item is placed in ItemLoader.cogsTab.
        a(ItemLoader.cogsTab);
    }
     
    @SideOnly(Side.CLIENT)
    @Override
    public String getTextureFile()
    {
    	return ResourceConstants.IMG_ITEMS;
    }
    
    @SideOnly(Side.CLIENT)
    @Override
    public int b(int damage)
    {
        return 48;
    }
    
    @Override
    public int k()
    {
        return 1;
    }

    @Override
    public boolean a(ur itemstack, qx player, yc world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
    	if(!itemstack.o())
    	{
    	    bq nbt = new bq();
    	    nbt.a("MesureX", x);
    	    nbt.a("MesureY", y);
    	    nbt.a("MesureZ", z);
    	    itemstack.d(nbt);
        	// Chat lines are sent only when world.I is true, but the start point is stored and
        	// cleared either way.
        	if(world.I)
        		player.b(bm.a("chat.ruler.startmeasure", new Object[]{x, y, z}));
    	}
    	else
    	{
    		if(world.I)
    		{
    	    	bq nbt = itemstack.p();
    	    	player.b(bm.a("chat.ruler.endmeasure", new Object[]{x, y, z}));
    	    	// For example, a start at (0, 64, 0) and an end at (3, 68, 0) give sqrt(9 + 16) =
    	    	// 5.0.
    	    	double distance = Math.sqrt(Math.pow(x-nbt.e("MesureX"), 2)+Math.pow(y-nbt.e("MesureY"), 2)+Math.pow(z-nbt.e("MesureZ"), 2));
    			player.b(bm.a("chat.ruler.distance", new Object[]{distance}));
    		}
    	    // When player.ah() is true, the stored start point is left on the stack.
    	    if(!player.ah())
    	    {
    	    	itemstack.d(null);
    	    }
    	}
    	// Returns true on every call, whichever branch ran.
    	return true;
    }
}
