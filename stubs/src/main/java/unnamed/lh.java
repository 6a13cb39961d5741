// Stand-in for Minecraft 1.4.7's DamageSource (obf lh): the kind of damage.
package unnamed;

public class lh
{
    public final String damageType;

    protected lh(String type)
    {
        this.damageType = type;
    }

    /** Damage by a thrown projectile. */
    public static lh causeThrownDamage(lq projectile, lq thrower)
    {
        return new lh("thrown");
    }
}
