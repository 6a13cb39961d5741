package lorvarex.cogs.util;

/**
 * A pair of objects. TileEntitySteamPipe.findConnectedEntity returns the connected entity first
 * and, second, the Integer side of that entity facing back.
 */
public class Couple
{
    private Object firstObject;
    private Object secondObject;

    public Couple(Object firstObject, Object secondObject)
    {
        this.firstObject = firstObject;
        this.secondObject = secondObject;
    }

    public Object getFirstObject()
    {
        return firstObject;
    }

    public Object getSecondObject()
    {
        return secondObject;
    }
}
