/*
 * Links a pressure tank's two item slots to the player inventory and mirrors the tank's stored
 * steam to the client through a single progress value. The server sends the steam divided by 60
 * and rounded down, and the client writes that scaled value straight into its own tank object.
 */
package lorvarex.cogs.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lorvarex.cogs.machine.MachinePressureTank;
import lorvarex.cogs.util.ItemLoader;

import unnamed.Container;
import unnamed.qx;
import unnamed.ICrafting;
import unnamed.qw;
import unnamed.ur;
import unnamed.sr;

public class ContainerPressureTank extends Container {
	private MachinePressureTank tank;
	public ContainerPressureTank(qw inventoryPlayer, MachinePressureTank machine)
	{
		tank = machine;
		
		addSlotToContainer(new sr(machine, 0, 125, 16));
		addSlotToContainer(new sr(machine, 1, 125, 58));
		for (int y=0; y<3; y++)
			for (int x=0; x<9; x++)
				addSlotToContainer(new sr(inventoryPlayer, x + y * 9 + 9, 8 + (x * 18), 84 + y * 18));
		for (int x=0; x<9; x++)
			addSlotToContainer(new sr(inventoryPlayer, x, 8 + (x * 18), 142));
	}
	@Override
	public boolean canInteractWith(qx player) {
		return tank.a_(player);
	}
	
	@Override
	public void addCraftingToCrafters(ICrafting crafter) {
		super.addCraftingToCrafters(crafter);
		sendInfo(crafter);
	}
	@Override
	public void detectAndSendChanges() {
		super.detectAndSendChanges();
		for (Object o : crafters) {
			sendInfo((ICrafting)o);
		}
	}
	public void sendInfo(ICrafting crafter)
	{
		// Example: 1250 stored steam is sent as floor(1250/60) = 20, so client-side values are in
		// units of 60.
		crafter.sendProgressBarUpdate(this, 0, (int)Math.floor(tank.getStoredSteam()/60));
	}
	@SideOnly(Side.CLIENT)
	@Override
	public void updateProgressBar(int type, int value){
		// The id is not checked because sendInfo only ever sends id 0.
		tank.setStoredSteam(value);
	}
	
	@Override
	public ur transferStackInSlot(qx player, int slotID) {
		ur stack = null;
		sr slot = (sr)c.get(slotID);
		
		if (slot!=null && slot.getHasStack()){
			ur slotStack = slot.getStack();
			stack = slotStack.l();
			if (slotID < 2){
				if (!mergeItemStack(slotStack, 2, c.size(), true)) return null;
			}else{
				// Only stacks whose c field equals itemSteamContainer's cj may enter machine slots
				// 0 to 1; every other stack is refused.
				if (slotStack.c == ItemLoader.itemSteamContainer.cj){
					if (!mergeItemStack(slotStack, 0, 2, false)) return null;
				}
				else return null;
			}
			if (slotStack.a == 0) slot.putStack(null);
			else slot.onSlotChanged();
		}
		return stack;
	}
}
