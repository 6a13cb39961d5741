package lorvarex.cogs.util;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;

import unnamed.azq;
import unnamed.yc;

/**
 * Dealing client-only effects
 *
 */
@SideOnly(Side.CLIENT)
public class EffectUtil
{
	/**
	 * Displays the given particle.
	 * 
	 * @param particleType - "smoke", "fan", or "sprinkle"
	 * @param world - the world
	 * @param posX
	 * @param posY
	 * @param posZ
	 * @param motionX
	 * @param motionY
	 * @param motionZ
	 * @param scale - the direct size of the particle. Only used by smoke and fan
	 */
	public static void displayEffect(String particleType, yc world, double posX, double posY, double posZ, double motionX, double motionY,
			double motionZ, float scale)
	{
		azq particle = null;
		
		//custom effects
		if (particleType.equals("smoke"))
		{
			particle = new EntityCustomSmokeFX(world,posX,posY,posZ,motionX,motionY,motionZ,scale);
		}
		else if (particleType.equals("fan"))
		{
			particle = new EntityCustomFanFX(world,posX,posY,posZ,motionX,motionY,motionZ,scale);
		}
		else if (particleType.equals("sprinkle"))
		{
			particle = new EntityCustomSprinkleFX(world,posX,posY,posZ,motionX,motionY,motionZ);
		}
		
        Minecraft mc = Minecraft.x();
        double distX = mc.h.t - particle.t;
        double distY = mc.h.u - particle.u;
        double distZ = mc.h.v - particle.v;

        int particleSetting = mc.y.ai;

        // With the setting at 1, about one particle in three is dropped by raising the setting to
        // 2.
        if (particleSetting == 1 && particle.p.t.nextInt(3) == 0)
        {
            particleSetting = 2;
        }

        // The particle is added only when the setting ends at 0 or 1 and it lies within 64 of
        // mc.h. Comparing squared distances avoids a square root.
        if (particleSetting <= 1 && distX * distX + distY * distY + distZ * distZ <= 64.0D * 64.0D)
        {
            mc.i.a(particle);
        }
	}
}
