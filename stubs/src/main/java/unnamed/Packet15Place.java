// Stand-in for Minecraft 1.4.7's Packet15Place: the client used its held item on a block face.
package unnamed;

public class Packet15Place extends ef
{
    public final int xPosition;
    public final int yPosition;
    public final int zPosition;
    public final int direction;
    public final float xOffset;
    public final float yOffset;
    public final float zOffset;

    public Packet15Place(int x, int y, int z, int side, ur stack, float hitX, float hitY, float hitZ)
    {
        this.xPosition = x;
        this.yPosition = y;
        this.zPosition = z;
        this.direction = side;
        this.xOffset = hitX;
        this.yOffset = hitY;
        this.zOffset = hitZ;
    }
}
