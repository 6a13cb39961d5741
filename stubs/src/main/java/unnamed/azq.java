// Stand-in for Minecraft 1.4.7's EntityFX (obf azq): a client particle that drifts, falls by its
// gravity, ages out, and is drawn as one camera-facing quad of a particles.png tile.
package unnamed;

import java.util.Random;

public class azq extends lq
{
    protected static final Random rand = new Random();
    /** particleTextureIndex (tile of particles.png) */
    protected int particleTextureIndex;
    /** particleAge, particleMaxAge */
    public int d;
    public int e;
    /** particleScale, particleGravity */
    public float f;
    public float g;
    /** particleRed, particleGreen, particleBlue */
    public float h;
    public float i;
    public float j;

    protected azq(yc world, double x, double y, double z)
    {
        super(world);
        this.width = 0.2F;
        this.height = 0.2F;
        this.yOffset = height / 2.0F;
        this.h = this.i = this.j = 1.0F;
        setPosition(x, y, z);
        this.q = x;
        this.r = y;
        this.s = z;
    }

    /** The motion given is spread at random, as vanilla particles do. */
    public azq(yc world, double x, double y, double z, double vx, double vy, double vz)
    {
        this(world, x, y, z);
        this.w = vx + (Math.random() * 2.0D - 1.0D) * 0.4D;
        this.x = vy + (Math.random() * 2.0D - 1.0D) * 0.4D;
        this.y = vz + (Math.random() * 2.0D - 1.0D) * 0.4D;
        float speed = (float) (Math.random() + Math.random() + 1.0D) * 0.15F;
        float length = (float) Math.sqrt(w * w + x * x + y * y);
        this.w = w / length * speed * 0.4D;
        this.x = x / length * speed * 0.4D + 0.1D;
        this.y = y / length * speed * 0.4D;
        this.f = (rand.nextFloat() * 0.5F + 0.5F) * 2.0F;
        this.e = (int) (4.0F / (rand.nextFloat() * 0.9F + 0.1F));
        this.d = 0;
    }

    /** onUpdate(): ages, falls by the gravity, moves, slows down */
    public void j_()
    {
        q = t;
        r = u;
        s = v;
        if (d++ >= e)
            x();
        x -= 0.04D * g;
        d(w, x, y);
        w *= 0.98D;
        x *= 0.98D;
        y *= 0.98D;
        if (E)
        {
            w *= 0.7D;
            y *= 0.7D;
        }
    }

    /**
     * renderParticle(tessellator, partialTicks, rotX, rotXZ, rotZ, rotYZ, rotXY): one quad at the
     * interpolated position, spanned by the camera's axes.
     */
    public void a(baz tess, float partialTicks, float rotX, float rotXZ, float rotZ, float rotYZ, float rotXY)
    {
        float u0 = (particleTextureIndex % 16) / 16.0F;
        float u1 = u0 + 0.0624375F;
        float v0 = (particleTextureIndex / 16) / 16.0F;
        float v1 = v0 + 0.0624375F;
        float size = 0.1F * f;
        float px = (float) (q + (t - q) * partialTicks);
        float py = (float) (r + (u - r) * partialTicks);
        float pz = (float) (s + (v - s) * partialTicks);
        tess.a(px - rotX * size - rotYZ * size, py - rotXZ * size, pz - rotZ * size - rotXY * size, u1, v1);
        tess.a(px - rotX * size + rotYZ * size, py + rotXZ * size, pz - rotZ * size + rotXY * size, u1, v0);
        tess.a(px + rotX * size + rotYZ * size, py + rotXZ * size, pz + rotZ * size + rotXY * size, u0, v0);
        tess.a(px + rotX * size - rotYZ * size, py - rotXZ * size, pz + rotZ * size - rotXY * size, u0, v1);
    }

    /** setParticleTextureIndex(index) */
    public void i(int index)
    {
        this.particleTextureIndex = index;
    }
}
