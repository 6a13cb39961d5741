// Stand-in for Minecraft 1.4.7's Packet (obf ef): base of the packets the mod sends.
package unnamed;

public abstract class ef
{
}
