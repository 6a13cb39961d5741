// Stand-in for Minecraft's EnumMovingObjectType: what a ray hit (the mod names the block case BLOCK).
package unnamed;

public enum EnumMovingObjectType
{
    BLOCK,
    ENTITY
}
