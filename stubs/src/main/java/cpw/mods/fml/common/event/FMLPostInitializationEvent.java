// Stand-in for FML's FMLPostInitializationEvent: the parameter of the mod's lifecycle method (no members used).
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent
{
}
