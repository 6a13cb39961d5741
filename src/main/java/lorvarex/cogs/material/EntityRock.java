package lorvarex.cogs.material;

import unnamed.lh;
import unnamed.EntityThrowable;
import unnamed.md;
import unnamed.aoh;
import unnamed.yc;

public class EntityRock extends EntityThrowable {

	public EntityRock(yc par1World) {
		super(par1World);
	}

	public EntityRock(yc par1World,md par2EntityLiving) {
		super(par1World,par2EntityLiving);
	}

	public EntityRock(yc par1World, double par2, double par4, double par6) {
		super(par1World, par2, par4, par6);
	}

	/**
	 * Any hit, on a block or an entity, removes the rock. An entity hit takes 2 damage credited to
	 * the thrower.
	 */
	@Override
	protected void onImpact(aoh par1MovingObjectPosition) {
		if (par1MovingObjectPosition.entityHit!=null) {
			par1MovingObjectPosition.entityHit.a(lh.causeThrownDamage(this,getThrower()), 2);
		}
		for (int i = 0; i < 2; ++i) {
			p.a("explode", t, u, v, 0.0D, 0.0D, 0.0D);
		}
		x();
	}

}
