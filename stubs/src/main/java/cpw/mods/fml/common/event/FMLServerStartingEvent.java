// Stand-in for FML's FMLServerStartingEvent: the parameter of the mod's lifecycle method (no members used).
package cpw.mods.fml.common.event;

public class FMLServerStartingEvent
{
}
