/*
 * Couples a steam motor's single slot with the player inventory and mirrors the motor's
 * displayedSteam field to the client. The server reads displayedSteam for each new listener and on
 * every detectAndSendChanges call. The client writes the received value straight back into the
 * same field on its motor object. Shift-clicks move stacks out of slot 0, or into it when they
 * match the steam container item.
 */
package lorvarex.cogs.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lorvarex.cogs.machine.MachineSteamMotor;
import lorvarex.cogs.util.ItemLoader;

import unnamed.Container;
import unnamed.qx;
import unnamed.ICrafting;
import unnamed.qw;
import unnamed.ur;
import unnamed.sr;

public class ContainerSteamMotor extends Container {
	private MachineSteamMotor motor;
	public ContainerSteamMotor(qw inventoryPlayer, MachineSteamMotor machine) {
		motor = machine;
		
		this.addSlotToContainer(new sr(machine, 0, 131, 36));
		for (int y=0; y<3; y++)
			for (int x=0; x<9; x++)
				this.addSlotToContainer(new sr(inventoryPlayer, x + y * 9 + 9, 8 + (x * 18), 84 + y * 18));
		for (int x=0; x<9; x++)
			this.addSlotToContainer(new sr(inventoryPlayer, x, 8 + (x * 18), 142));
	}

	@Override
	public boolean canInteractWith(qx player) {
		return motor.a_(player);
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
		crafter.sendProgressBarUpdate(this, 0, motor.displayedSteam);
	}
	@SideOnly(Side.CLIENT)
	@Override
	public void updateProgressBar(int type, int value){
		// The id is not checked because only id 0 is ever sent.
		motor.displayedSteam = value;
	}

	@Override
	public ur transferStackInSlot(qx player, int slotID) {
		ur stack = null;
		sr slot = (sr)c.get(slotID);
		
		if (slot!=null && slot.getHasStack()){
			ur slotStack = slot.getStack();
			stack = slotStack.l();
			if (slotID < 1){
				if (!mergeItemStack(slotStack, 1, c.size(), true)) return null;
			}else{
				// Any other item from the player side is refused instead of moved.
				if (slotStack.c == ItemLoader.itemSteamContainer.cj){
					if (!mergeItemStack(slotStack, 0, 1, false)) return null;
				}
				else return null;
			}
			if (slotStack.a == 0) slot.putStack(null);
			else slot.onSlotChanged();
		}
		return stack;
	}
}
