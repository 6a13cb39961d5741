/*
 * Server-side proxy and GUI handler for the machines. getServerGuiElement and getClientGuiElement
 * both look up what is at the given position and check the same seven machine types in the same
 * order. The server side returns a container and the client side returns the matching GUI, so the
 * two lists must stay paired. sendToPlayers sends a packet to every player inside a cube around a
 * point, and registerRenderInformation is empty here and filled in by ClientProxy.
 */
package lorvarex.cogs;

import cpw.mods.fml.common.network.IGuiHandler;

import lorvarex.cogs.gui.ContainerFoundry;
import lorvarex.cogs.gui.ContainerPounder;
import lorvarex.cogs.gui.ContainerPressureTank;
import lorvarex.cogs.gui.ContainerServoTable;
import lorvarex.cogs.gui.ContainerSprinkler;
import lorvarex.cogs.gui.ContainerSteamGenerator;
import lorvarex.cogs.gui.ContainerSteamMotor;
import lorvarex.cogs.gui.GuiFoundry;
import lorvarex.cogs.gui.GuiPounder;
import lorvarex.cogs.gui.GuiPressureTank;
import lorvarex.cogs.gui.GuiServoTable;
import lorvarex.cogs.gui.GuiSprinkler;
import lorvarex.cogs.gui.GuiSteamGenerator;
import lorvarex.cogs.gui.GuiSteamMotor;
import lorvarex.cogs.machine.MachineFoundry;
import lorvarex.cogs.machine.MachinePounder;
import lorvarex.cogs.machine.MachinePressureTank;
import lorvarex.cogs.machine.MachineServoTable;
import lorvarex.cogs.machine.MachineSprinkler;
import lorvarex.cogs.machine.MachineSteamGenerator;
import lorvarex.cogs.machine.MachineSteamMotor;

import unnamed.any;
import unnamed.ef;
import unnamed.iq;
import unnamed.qx;
import unnamed.yc;

public class CommonProxy implements IGuiHandler {
    /**
     * Default half-width of the cube used by sendToPlayers when maxDistance is null, in the same
     * units as its x, y, z arguments.
     */
    public final static int STANDARD_UPDATE_DISTANCE = 128;
    
    
    /* (non-Javadoc)
	 * @see cpw.mods.fml.common.network.IGuiHandler#getServerGuiElement(int, unnamed.qx, unnamed.yc, int, int, int)
	 */
	@Override
	public Object getServerGuiElement(int ID, qx player, yc world, int x, int y,
			int z) {
		// ID is never read; the element is chosen only by the class of what world.q returns.
		any te = world.q(x,y,z);
		// The first match wins. A null result, or any other class, fails every instanceof and the
		// method returns null.
		if(te instanceof MachinePounder){
            return new ContainerPounder(player.bJ,(MachinePounder)te);
        }
		if(te instanceof MachineFoundry){
            return new ContainerFoundry(player.bJ,(MachineFoundry)te);
        }
        if(te instanceof MachineSteamGenerator){
            return new ContainerSteamGenerator(player.bJ, (MachineSteamGenerator)te);
        }
        if(te instanceof MachineSteamMotor){
            return new ContainerSteamMotor(player.bJ, (MachineSteamMotor)te);
        }
        if(te instanceof MachineSprinkler){
            return new ContainerSprinkler(player.bJ, (MachineSprinkler)te);
        }
        if(te instanceof MachineServoTable){
            return new ContainerServoTable(player.bJ, (MachineServoTable)te);
        }
        if(te instanceof MachinePressureTank){
            return new ContainerPressureTank(player.bJ, (MachinePressureTank)te);
        }
		return null;
	}

	/* (non-Javadoc)
	 * @see cpw.mods.fml.common.network.IGuiHandler#getClientGuiElement(int, unnamed.qx, unnamed.yc, int, int, int)
	 */
	@Override
	public Object getClientGuiElement(int ID, qx player, yc world, int x, int y,
			int z) {
		// Must list the same types as getServerGuiElement, with each GUI paired to the container
		// made there.
		any te = world.q(x,y,z);
        if(te instanceof MachinePounder){
            return new GuiPounder(player.bJ,(MachinePounder)te);
        }
        if(te instanceof MachineFoundry){
            return new GuiFoundry(player.bJ,(MachineFoundry)te);
        }
        if(te instanceof MachineSteamGenerator){
            return new GuiSteamGenerator(player.bJ, (MachineSteamGenerator)te);
        }
        if(te instanceof MachineSteamMotor){
            return new GuiSteamMotor(player.bJ, (MachineSteamMotor)te);
        }
        if(te instanceof MachineSprinkler){
            return new GuiSprinkler(player.bJ, (MachineSprinkler)te);
        }
        if(te instanceof MachineServoTable){
            return new GuiServoTable(player.bJ, (MachineServoTable)te);
        }
        if(te instanceof MachinePressureTank){
            return new GuiPressureTank(player.bJ, (MachinePressureTank)te);
        }
		return null;
	}
	
	/**
	 * Empty on this side; ClientProxy overrides it.
	 */
	public void registerRenderInformation() {}

	public void sendToPlayers(ef packet, yc world, int x, int y, int z, Integer maxDistance){
	    
	    // A null maxDistance means the default of 128.
	    if(maxDistance == null) maxDistance = STANDARD_UPDATE_DISTANCE;
        // A null packet sends nothing.
        if(packet != null)
        {
            // Every entry of world.h is cast to iq.
            for(Object player : world.h){//Send packet to every player within range
                iq playerMP = (iq)player;
                // Each axis is checked separately, so the range is a cube. With 128, a player
                // offset by 100 on all three axes still gets the packet, even though the
                // straight-line distance is about 173.
                if(Math.abs(playerMP.t-x) <= maxDistance &&
                   Math.abs(playerMP.u-y) <= maxDistance &&
                   Math.abs(playerMP.v-z) <= maxDistance){
                    playerMP.a.b(packet);
                }
            }
        }
	}
	
    
}
