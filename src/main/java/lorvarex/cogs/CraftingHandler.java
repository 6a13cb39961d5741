package lorvarex.cogs;

import cpw.mods.fml.common.ICraftingHandler;

import lorvarex.cogs.util.ItemLoader;

import unnamed.la;
import unnamed.qx;
import unnamed.ur;

/**
 * Drainers in the grid are removed outright rather than used up, so none stays behind. Other
 * ingredients are left as they are.
 */
public class CraftingHandler implements ICraftingHandler {

    /* (non-Javadoc)
     * @see cpw.mods.fml.common.ICraftingHandler#onCrafting(unnamed.qx, unnamed.ur, unnamed.la)
     */
    @Override
    public void onCrafting(qx player, ur item,
            la craftMatrix) {
        if(item.c == ItemLoader.itemDrainer.cj){//A drainer was crafted: clear drainers left in the grid
            // This scans every slot, because a drainer may sit anywhere in the grid.
            for(int i=0;i<craftMatrix.k_();i++){
                if(craftMatrix.a(i) != null)
                    if(craftMatrix.a(i).c==ItemLoader.itemDrainer.cj)
                        craftMatrix.a(i, null);
            }
        }

    }

    /* (non-Javadoc)
     * @see cpw.mods.fml.common.ICraftingHandler#onSmelting(unnamed.qx, unnamed.ur)
     */
    @Override
    public void onSmelting(qx player, ur item) {

    }

}
