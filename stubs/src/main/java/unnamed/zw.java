// Stand-in for Minecraft 1.4.7's IChunkProvider (obf zw): only a parameter type of IWorldGenerator.generate.
package unnamed;

public interface zw
{
}
