// Stand-in for Minecraft 1.4.7's EntityLiving (obf md): health and damage, eyes and look direction.
package unnamed;

public abstract class md extends lq
{
    public int health = 20;
    /** Ticks left in which only a harder hit hurts again. */
    public int hurtResistantTime;
    private int lastDamage;

    public md(yc world)
    {
        super(world);
    }

    public void j_()
    {
        super.j_();
        if (hurtResistantTime > 0)
            --hurtResistantTime;
    }

    /** takes damage (source, amount): loses health (server side); dies at 0 */
    public boolean a(lh source, int amount)
    {
        if (p.I || health <= 0)
            return false;
        if (hurtResistantTime > 10)
        {
            if (amount <= lastDamage)
                return false;
            health -= amount - lastDamage;
        }
        else
        {
            health -= amount;
            hurtResistantTime = 20;
        }
        lastDamage = amount;
        if (health <= 0)
            x();
        return true;
    }

    /** getEyeHeight() */
    public float e()
    {
        return height * 0.85F;
    }

    /** getLookVec() */
    public aoj Z()
    {
        float yawCos = (float) Math.cos(-z * 0.017453292F - (float) Math.PI);
        float yawSin = (float) Math.sin(-z * 0.017453292F - (float) Math.PI);
        float pitchCos = (float) -Math.cos(-A * 0.017453292F);
        float pitchSin = (float) Math.sin(-A * 0.017453292F);
        return aoj.a(yawSin * pitchCos, pitchSin, yawCos * pitchCos);
    }
}
