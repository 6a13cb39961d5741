/*
 * Builds a two-block machine: placement sets its facing from entityLiving.z and creates a
 * MACHINE_PENDULUM_TOP machine directly above, while activation and breaking act on that upper
 * block only when it is still that type.
 */
package lorvarex.cogs.machine;

import lorvarex.cogs.util.ItemLoader;

import net.minecraftforge.common.ForgeDirection;

import unnamed.ke;
import unnamed.md;
import unnamed.qx;
import unnamed.yc;

public class MachinePendulum extends TileEntityMachine
{
/**
 * Solid on every side except the one facingDirection maps to through ForgeDirection.
 */
public boolean isSolidOnSide(ForgeDirection side)
    {
        return ForgeDirection.getOrientation(this.facingDirection) != side;
    }
    
    public void onBlockPlacedBy(yc world, int x, int y, int z, md entityLiving)
    {
        // entityLiving.z in quarters of 360 plus 0.5, floored by ke.c and masked with 3, gives 0
        // to 3; the switch maps 0, 1, 2 and 3 to 2, 5, 3 and 4.
        int side = ke.c(entityLiving.z * 4.0F / 360.0F + 0.5D) & 3;
        
        switch(side)
        {
            case 0:
                side = 2;
                break;
            case 1:
                side = 5;
                break;
            case 2:
                side = 3;
                break;
            case 3:
                side = 4;
                break;
        }
        
        this.setFacingDirection(side);
        
        world.d(x, y+1, z, ItemLoader.blockMachine.cm, 0);
        TileEntityMachine topTe = (TileEntityMachine)world.q(x, y+1, z);
        
        if(topTe != null)
        {
            topTe = topTe.initMachine(MachineConstants.MachineTypes.MACHINE_PENDULUM_TOP.ordinal());
            topTe.setFacingDirection(facingDirection);
            // The upper tile gets the same facing and receives this block's coordinates, not its
            // own.
            topTe.onBlockPlacedBy(world, x, y, z, entityLiving);
        }
    }

    public boolean onActivated(qx player, int side, float hitX, float hitY, float hitZ)
    {
        if(k.a(l, m+1, n) == ItemLoader.blockMachine.cm)
        {
            TileEntityMachine topTe = (TileEntityMachine)k.q(l, m+1, n);
            if(topTe != null && topTe.getMachineType() == MachineConstants.MachineTypes.MACHINE_PENDULUM_TOP.ordinal())
            {
                return topTe.onActivated(player, side, hitX, hitY, hitZ);
            }
        }
        return false;
    }
    
    public void onBreak()
    {
        if (k.a(l, m + 1, n) == ItemLoader.blockMachine.cm)
        {
            TileEntityMachine topTe = (TileEntityMachine)k.q(l, m + 1, n);
            
            if(topTe != null && topTe.getMachineType() == MachineConstants.MachineTypes.MACHINE_PENDULUM_TOP.ordinal())
            {
                // Only an upper block of type MACHINE_PENDULUM_TOP is changed by k.d.
                k.d(l, m + 1,n, 0, 0);
            }
            
        }
    }

    public float getHardness()
    {
        return 2.0F;
    }
}
