package lorvarex.cogs.gears;

/**
 * A gear's place: the block x, y, z and the side (0..5) it sits on. It is the key of a
 * mechanism's gear map, and fresh instances find the stored ones, so equality covers all four.
 */
public class PositionDirection
{
    public final int x;
    public final int y;
    public final int z;
    public final int side;

    public PositionDirection(int x, int y, int z, int side)
    {
        this.x = x;
        this.y = y;
        this.z = z;
        this.side = side;
    }

    @Override
    public boolean equals(Object object)
    {
        if (!(object instanceof PositionDirection))
        {
            return false;
        }
        PositionDirection other = (PositionDirection) object;
        return x == other.x && y == other.y && z == other.z && side == other.side;
    }

    @Override
    public int hashCode()
    {
        return ((x * 31 + y) * 31 + z) * 31 + side;
    }
}
