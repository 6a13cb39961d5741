package lorvarex.cogs.util;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import unnamed.azq;
import unnamed.baz;
import unnamed.yc;

/**
 * Smoke-style effect that mostly horizontal (see code), minimal speed effect, and a rapid motion slow-down
 *
 */
@SideOnly(Side.CLIENT)
public class EntityCustomSmokeFX extends azq
{
    float smokeParticleScale;

    public EntityCustomSmokeFX(yc world, double x, double y, double z, double velX, double velY, double velZ)
    {
        this(world, x, y, z, velX, velY, velZ, 1.0F);
    }

    public EntityCustomSmokeFX(yc world, double x, double y, double z, double velX, double velY, double velZ, float scale)
    {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        // The starting motion from super is cut to a tenth before the given velocity is added, so
        // the given velocity dominates.
        this.w *= 0.1;
        this.x *= 0.1;
        this.y *= 0.1;
        this.w += velX;
        this.x += velY;
        this.y += velZ;
        // The same grey value, between 0.7 and 1.0, goes into h, i and j.
        float grey = 1.0F - (float) (Math.random() * 0.3D);
        this.h = grey;
        this.i = grey;
        this.j = grey;
        this.f *= 0.75F;
        this.f *= scale;
        this.smokeParticleScale = this.f;
        // Before scaling, e falls between 8 and 40. The scale multiplies it, so smaller smoke also
        // lives shorter, but at least one tick.
        this.e = (int)(8.0D / (Math.random() * 0.8D + 0.2D));
        this.e = Math.max(1, (int) (this.e * scale));
        this.Y = false;
    }

    /**
     * Renders the particle
     */
    @Override
    public void a(baz tessellator, float partialTicks, float rotationX, float rotationXZ, float rotationZ, float rotationYZ, float rotationXY)
    {
        float growth = (this.d + partialTicks) / this.e * 32.0F;

        if (growth < 0.0F)
        {
            growth = 0.0F;
        }

        if (growth > 1.0F)
        {
            growth = 1.0F;
        }

        this.f = this.smokeParticleScale * growth;
        super.a(tessellator, partialTicks, rotationX, rotationXZ, rotationZ, rotationYZ, rotationXY);
    }

    /**
     * Called to update the entity's position/logic.
     */
    public void j_()
    {
        this.q = this.t;
        this.r = this.u;
        this.s = this.v;

        if (this.d++ >= this.e)
        {
            this.x();
        }

        this.i(7 - this.d * 8 / this.e);
        this.x += 0.004D; //negative gravity
        this.d(this.w, this.x, this.y);

        // When the height did not change this tick, horizontal speed grows by 10%. Combined with
        // the 0.96 decay below, the net factor is 1.056 per tick.
        if (this.u == this.r) //not falling/rising vertically
        {
            this.w *= 1.1D;
            this.y *= 1.1D;
        }

        this.w *= 0.96D;
        this.x *= 0.96D;
        this.y *= 0.96D;

        // Combined with the 0.96 decay, horizontal speed while E is set keeps 0.672 of its value
        // per tick.
        if (this.E) //on ground
        {
            this.w *= 0.7D;
            this.y *= 0.7D;
        }
    }
}
