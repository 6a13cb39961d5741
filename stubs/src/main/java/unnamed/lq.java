// Stand-in for Minecraft 1.4.7's Entity (obf lq): world, position, motion, rotation; moves through
// the world's blocks with a point-sized collision check.
package unnamed;

public abstract class lq
{
    /** worldObj */
    public yc p;
    /** prevPosX/Y/Z */
    public double q;
    public double r;
    public double s;
    /** posX/Y/Z */
    public double t;
    public double u;
    public double v;
    /** motionX/Y/Z */
    public double w;
    public double x;
    public double y;
    /** rotationYaw, rotationPitch */
    public float z;
    public float A;
    /** onGround */
    public boolean E;
    /** fallDistance */
    public float S;
    /** noClip */
    public boolean Y;
    public float yOffset;
    public float width = 0.6F;
    public float height = 1.8F;
    public boolean isDead;
    private boolean sneaking;

    public lq(yc world)
    {
        this.p = world;
    }

    public void setPosition(double x, double y, double z)
    {
        this.t = x;
        this.u = y;
        this.v = z;
    }

    /** Stand-in: the entity's box (its width around the position, its height upwards from the feet). */
    public aoe getBoundingBox()
    {
        double feet = u - yOffset;
        return aoe.a(t - width / 2, feet, v - width / 2, t + width / 2, feet + height, v + width / 2);
    }

    /** isSneaking() */
    public boolean ah()
    {
        return sneaking;
    }

    public void setSneaking(boolean sneaking)
    {
        this.sneaking = sneaking;
    }

    /** moveEntity(dx, dy, dz): each axis stops at a block with a collision box (unless noClip) */
    public void d(double dx, double dy, double dz)
    {
        if (Y)
        {
            t += dx;
            u += dy;
            v += dz;
            return;
        }
        if (blocked(t, u + dy, v))
        {
            if (dy < 0)
                S = 0.0F;
            E = dy < 0;
            x = 0.0D;
        }
        else
        {
            u += dy;
            E = false;
            if (dy < 0)
                S -= dy;
        }
        if (blocked(t + dx, u, v))
            w = 0.0D;
        else
            t += dx;
        if (blocked(t, u, v + dz))
            y = 0.0D;
        else
            v += dz;
    }

    private boolean blocked(double x, double y, double z)
    {
        int bx = ke.c(x);
        int by = ke.c(y - yOffset);
        int bz = ke.c(z);
        amq block = amq.p[p.a(bx, by, bz)];
        if (block == null)
            return false;
        aoe box = block.e(p, bx, by, bz);
        return box != null && x >= box.a && x <= box.d && y - yOffset >= box.b && y - yOffset <= box.e && z >= box.c && z <= box.f;
    }

    /** getDistanceSq(x, y, z) */
    public double e(double px, double py, double pz)
    {
        double dx = t - px;
        double dy = u - py;
        double dz = v - pz;
        return dx * dx + dy * dy + dz * dz;
    }

    /** setDead() */
    public void x()
    {
        this.isDead = true;
    }

    /** onUpdate(): called every world tick */
    public void j_()
    {
        q = t;
        r = u;
        s = v;
    }

    /** damages the entity (source, amount): true when the entity took the damage */
    public boolean a(lh source, int amount)
    {
        return false;
    }
}
