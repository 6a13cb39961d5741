// Stand-in for Minecraft 1.4.7's Packet250CustomPayload (obf di): bytes on a named channel.
package unnamed;

public class di extends ef
{
    /** channel */
    public String a;
    /** length */
    public int b;
    /** data */
    public byte[] c;
    public boolean isChunkDataPacket;
}
