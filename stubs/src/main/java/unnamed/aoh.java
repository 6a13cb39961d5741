// Stand-in for Minecraft 1.4.7's MovingObjectPosition (obf aoh): a ray-trace hit.
package unnamed;

/**
 * Holds either a block hit (position and side) or an entity hit; both constructors store a new
 * vector for the hit point.
 */
public class aoh
{
    public EnumMovingObjectType typeOfHit;
    public int blockX;
    public int blockY;
    public int blockZ;
    public int sideHit;
    /** hitVec */
    public aoj f;
    public lq entityHit;

    public aoh(int x, int y, int z, int side, aoj hitVec)
    {
        this.typeOfHit = EnumMovingObjectType.BLOCK;
        this.blockX = x;
        this.blockY = y;
        this.blockZ = z;
        this.sideHit = side;
        this.f = aoj.a(hitVec.c, hitVec.d, hitVec.e);
    }

    public aoh(lq entity)
    {
        this.typeOfHit = EnumMovingObjectType.ENTITY;
        this.entityHit = entity;
        this.f = aoj.a(entity.t, entity.u, entity.v);
    }
}
