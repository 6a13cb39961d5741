/*
 * Projectile that ItemMaterial's ROCK variant spawns. On impact it gives any hit entity a source
 * from lh.causeThrownDamage with amount 2, passes "explode" to p.a twice, then calls x().
 */
package lorvarex.cogs.material;

import unnamed.lh;
import unnamed.EntityThrowable;
import unnamed.md;
import unnamed.aoh;
import unnamed.yc;

public class EntityRock extends EntityThrowable {

	public EntityRock(yc world) {
		super(world);
	}

	public EntityRock(yc world,md thrower) {
		super(world,thrower);
	}

	public EntityRock(yc world, double x, double y, double z) {
		super(world, x, y, z);
	}

	@Override
	protected void onImpact(aoh hit) {
		if (hit.entityHit!=null) {
			hit.entityHit.a(lh.causeThrownDamage(this,getThrower()), 2);
		}
		for (int i = 0; i < 2; ++i) {
			p.a("explode", t, u, v, 0.0D, 0.0D, 0.0D);
		}
		x();
	}

}
