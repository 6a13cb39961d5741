// Stand-in for Minecraft 1.4.7's EntityThrowable: a thrown projectile that flies with gravity and
// calls onImpact on the first block or living entity in its path.
package unnamed;

import java.util.List;

public abstract class EntityThrowable extends lq
{
    private md thrower;
    private int ticksInAir;

    public EntityThrowable(yc world)
    {
        super(world);
        this.width = 0.25F;
        this.height = 0.25F;
    }

    /** Thrown by an entity: starts at its eyes and flies where it looks. */
    public EntityThrowable(yc world, md thrower)
    {
        this(world);
        this.thrower = thrower;
        this.z = thrower.z;
        this.A = thrower.A;
        float yaw = thrower.z / 180.0F * (float) Math.PI;
        float pitch = thrower.A / 180.0F * (float) Math.PI;
        setPosition(thrower.t - Math.cos(yaw) * 0.16D, thrower.u + thrower.e() - 0.1D, thrower.v - Math.sin(yaw) * 0.16D);
        // The heading points straight along the look direction at speed 1.5. Vanilla's throw also
        // adds a small random spread to the heading, which this stub leaves out.
        double mx = -Math.sin(yaw) * Math.cos(pitch);
        double mz = Math.cos(yaw) * Math.cos(pitch);
        double my = -Math.sin(pitch);
        double length = Math.sqrt(mx * mx + my * my + mz * mz);
        this.w = mx / length * 1.5D;
        this.x = my / length * 1.5D;
        this.y = mz / length * 1.5D;
    }

    public EntityThrowable(yc world, double x, double y, double z)
    {
        this(world);
        setPosition(x, y, z);
    }

    protected abstract void onImpact(aoh hit);

    public md getThrower()
    {
        return thrower;
    }

    public void j_()
    {
        super.j_();
        aoj start = aoj.a(t, u, v);
        aoj end = aoj.a(t + w, u + x, v + y);
        aoh hit = p.rayTraceBlocks(start, end, false);
        if (hit != null)
            end = hit.f;
        if (!p.I)
        {
            double nearest = start.d(end);
            List entities = p.a(md.class, aoe.a(Math.min(start.c, end.c) - 1, Math.min(start.d, end.d) - 1, Math.min(start.e, end.e) - 1,
                    Math.max(start.c, end.c) + 1, Math.max(start.d, end.d) + 1, Math.max(start.e, end.e) + 1));
            for (Object o : entities)
            {
                md entity = (md) o;
                if (entity == thrower && ticksInAir < 5)
                    continue;
                aoe box = entity.getBoundingBox();
                double along = entry(start, end, aoe.a(box.a - 0.3, box.b - 0.3, box.c - 0.3, box.d + 0.3, box.e + 0.3, box.f + 0.3));
                if (along >= 0 && along <= nearest)
                {
                    nearest = along;
                    hit = new aoh(entity);
                }
            }
        }
        if (hit != null)
        {
            onImpact(hit);
            if (isDead)
                return;
        }
        ++ticksInAir;
        t += w;
        u += x;
        v += y;
        // The drag is always 0.99 per tick here. Vanilla uses 0.8 while the throwable is in water,
        // and it also turns the throwable's yaw and pitch toward its motion, which this stub never
        // does.
        w *= 0.99D;
        x *= 0.99D;
        y *= 0.99D;
        x -= 0.03D;
    }

    /** Distance from start at which the segment start..end enters the box, -1 when it misses it. */
    private static double entry(aoj start, aoj end, aoe box)
    {
        double[] s = { start.c, start.d, start.e };
        double[] d = { end.c - start.c, end.d - start.d, end.e - start.e };
        double[] min = { box.a, box.b, box.c };
        double[] max = { box.d, box.e, box.f };
        double enter = 0.0D;
        double leave = 1.0D;
        for (int i = 0; i < 3; i++)
        {
            if (Math.abs(d[i]) < 1.0E-9D)
            {
                if (s[i] < min[i] || s[i] > max[i])
                    return -1;
                continue;
            }
            double f1 = (min[i] - s[i]) / d[i];
            double f2 = (max[i] - s[i]) / d[i];
            enter = Math.max(enter, Math.min(f1, f2));
            leave = Math.min(leave, Math.max(f1, f2));
        }
        return enter <= leave ? enter * start.d(end) : -1;
    }
}
