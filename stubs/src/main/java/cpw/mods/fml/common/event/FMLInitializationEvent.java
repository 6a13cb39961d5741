// Stand-in for FML's FMLInitializationEvent: the parameter of the mod's lifecycle method (no members used).
package cpw.mods.fml.common.event;

public class FMLInitializationEvent
{
}
