package lorvarex.cogs.util;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import unnamed.agi;
import unnamed.azq;
import unnamed.baz;
import unnamed.ke;
import unnamed.yc;

/**
 * Smoke-style effect that moves with its initial motion, slows down, and disappears depending on the material it is in
 *
 */
@SideOnly(Side.CLIENT)
public class EntityCustomFanFX extends azq
{
    float particleScale;

    public EntityCustomFanFX(yc world, double x, double y, double z, double velX, double velY, double velZ)
    {
        this(world, x, y, z, velX, velY, velZ, 1.0F);
    }

    public EntityCustomFanFX(yc world, double x, double y, double z, double velX, double velY, double velZ, float scale)
    {
        // The spawn point is shifted by up to half a unit on each axis. The zero velocity given to
        // super is replaced just below.
        super(world, x + (Math.random() - 0.5D), y + (Math.random() - 0.5D), z + (Math.random() - 0.5D), 0.0D, 0.0D, 0.0D);
        this.w = velX;
        this.x = velY;
        this.y = velZ;
        
        // The same grey value, between 0.2 and 0.5, goes into h, i and j.
        float grey = 0.5F - (float) (Math.random() * 0.3D);
        this.h = grey;
        this.i = grey;
        this.j = grey;
        this.f *= 0.75F;
        this.f *= scale;
        this.particleScale = this.f;
        // Before scaling, e falls between 8 (random near 1) and 40 (random near 0). A scale of 0.5
        // halves it; it stays at least one tick.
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
        // Full size is reached once d plus partialTicks equals e/32. With e = 16, that is after
        // half a tick.
        float growth = (this.d + partialTicks) / this.e * 32.0F;

        if (growth < 0.0F)
        {
            growth = 0.0F;
        }

        if (growth > 1.0F)
        {
            growth = 1.0F;
        }

        this.f = this.particleScale * growth;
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
        this.d(this.w, this.x, this.y);

        // Speed decays by 4% per update.
        this.w *= 0.96;
        this.x *= 0.96;
        this.y *= 0.96;
        
	    // The particle is also removed when the check on the block at its current position returns
	    // true.
	    agi material = this.p.g(ke.c(this.t), ke.c(this.u), ke.c(this.v));
	    if (material.a())
	        this.x();
    }
}
