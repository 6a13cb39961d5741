/*
 * Lets a drainer burn as fuel when it holds a positive amount of the liquid whose itemID is
 * amq.G.cm; any other item or contents gets 0.
 */
package lorvarex.cogs;

import cpw.mods.fml.common.IFuelHandler;

import lorvarex.cogs.tools.ItemDrainer;
import lorvarex.cogs.util.ItemLoader;

import net.minecraftforge.liquids.LiquidStack;

import unnamed.amq;
import unnamed.anr;
import unnamed.up;
import unnamed.ur;

public class FuelHandler implements IFuelHandler {
    
    
    /* (non-Javadoc)
     * @see cpw.mods.fml.common.IFuelHandler#getBurnTime(unnamed.ur)
     */
    @Override
    public int getBurnTime(ur fuel) {
        if(fuel.c == ItemLoader.itemDrainer.cj){
            LiquidStack stack = ItemDrainer.getContainedLiquid(fuel);
            // A null stack returns 0. Otherwise the burn time comes from anr.a on a new ur of
            // up.ay, so it is the same for any positive amount.
            if(stack != null)
                if(stack.itemID == amq.G.cm)
                    if(stack.amount > 0)
                        return anr.a(new ur(up.ay));
        }
        return 0;
        
    }

}
