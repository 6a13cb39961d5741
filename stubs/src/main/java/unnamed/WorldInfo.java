// Stand-in for Minecraft 1.4.7's WorldInfo (reached as yc.K()): the world's terrain type.
package unnamed;

public class WorldInfo
{
    /** Stand-in: the terrain type u() returns; a test may set yn.c (flat). */
    public yn terrainType = yn.b;

    /** getTerrainType() */
    public yn u()
    {
        return terrainType;
    }
}
