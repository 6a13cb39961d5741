// Stand-in for FML's IFuelHandler: burn time of a fuel stack (0 = not a fuel), asked via GameRegistry.getFuelValue.
package cpw.mods.fml.common;

import unnamed.ur;

public interface IFuelHandler
{
    int getBurnTime(ur fuel);
}
