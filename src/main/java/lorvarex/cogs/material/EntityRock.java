package lorvarex.cogs.material;

import unnamed.DamageSource;
import unnamed.EntityThrowable;
import unnamed.EntityLivingBase;
import unnamed.MovingObjectPosition;
import unnamed.World;

public class EntityRock extends EntityThrowable {

	public EntityRock(World par1World) {
		super(par1World);
	}

	public EntityRock(World par1World,EntityLivingBase par2EntityLiving) {
		super(par1World,par2EntityLiving);
	}

	public EntityRock(World par1World, double par2, double par4, double par6) {
		super(par1World, par2, par4, par6);
	}

	/**
	 * Any hit, on a block or an entity, removes the rock. An entity hit takes 2 damage credited to
	 * the thrower.
	 */
	@Override
	protected void onImpact(MovingObjectPosition par1MovingObjectPosition) {
		if (par1MovingObjectPosition.entityHit!=null) {
			par1MovingObjectPosition.entityHit.attackEntityFrom(DamageSource.causeThrownDamage(this,getThrower()), 2);
		}
		for (int i = 0; i < 2; ++i) {
			worldObj.spawnParticle("explode", posX, posY, posZ, 0.0D, 0.0D, 0.0D);
		}
		setDead();
	}

}
