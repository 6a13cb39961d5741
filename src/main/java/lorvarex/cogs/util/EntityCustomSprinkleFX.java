package lorvarex.cogs.util;

import unnamed.bad;
import unnamed.yc;

/**
 * Water drop effect that is willing to go up if it already has up momentum and stops at some relative, not absolute, depth
 *
 */
public class EntityCustomSprinkleFX extends bad
{
	private double startY;

	/**
	 * Constructor for a Sprinkle particle
	 * 
	 * @param world - the world
	 * @param x - posX
	 * @param y - posY
	 * @param z - posZ
	 * @param velX - motionX
	 * @param velY - motionY
	 * @param velZ - motionZ
	 */
	public EntityCustomSprinkleFX(yc world, double x, double y, double z, double velX, double velY, double velZ)
	{
		super(world, x, y, z);
		this.g = 0.04F;
		this.f = 2.5F; // make the particle bigger than it normally is
		// Kept so the drop dies one unit below its own starting height, not at a fixed depth.
		this.startY = y;
		this.w = velX;
		this.x = velY;
		this.y = velZ;
		this.Y = true;
	}

	/**
	 * Called to update the entity's position/logic.
	 */
	public void j_()
	{
		this.q = this.t;
		this.r = this.u;
		this.s = this.v;
		// g is subtracted before the move, so an upward-thrown drop keeps rising until g wears its
		// upward speed down.
		this.x -= this.g;
		this.d(this.w, this.x, this.y);
		this.w *= 0.98000001907348633D;
		this.x *= 0.98000001907348633D;
		this.y *= 0.98000001907348633D;

		// e counts down once per update, and the drop is removed after it passes zero.
		if (this.e-- <= 0)
		{
			this.x();
		}
		else if (this.u < this.startY - 1.0D)
		{
			this.x();
		}
	}
}
