/*
 * Connects a servo table's 3x3 input grid and output slot to the player inventory and syncs
 * crafting progress as a bar value from 0 to 24. Each detectAndSendChanges first asks the table to
 * refresh its crafting result, then sends the bar to every listener. The client keeps the value in
 * progressBar, where getProgressBar reads it.
 */
package lorvarex.cogs.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lorvarex.cogs.machine.MachineServoTable;

import unnamed.Container;
import unnamed.qx;
import unnamed.ICrafting;
import unnamed.qw;
import unnamed.ur;
import unnamed.sr;

public class ContainerServoTable extends Container {
	private MachineServoTable table;
	/**
	 * Client-side copy of the last received bar value; it stays 0 until the first update arrives.
	 */
	private int progressBar;

	public ContainerServoTable(qw inventoryPlayer, MachineServoTable machine) {
		this.table = machine;
		
		for (int y = 0; y<3; y++)
			for (int x = 0; x<3; x++)
				addSlotToContainer(new sr(table, x + y * 3, 30 + x * 18, 17 + y * 18));
		addSlotToContainer(new SlotOutput(table, 9, 124, 35));
		for (int y=0; y<3; y++)
			for (int x=0; x<9; x++)
				addSlotToContainer(new sr(inventoryPlayer, x + y * 9 + 9, 8 + (x * 18), 84 + y * 18));
		for (int x=0; x<9; x++)
			addSlotToContainer(new sr(inventoryPlayer, x, 8 + (x * 18), 142));
	}
	
	@Override
	public void addCraftingToCrafters(ICrafting crafter) {
		super.addCraftingToCrafters(crafter);
		sendInfo(crafter);
	}
	@Override
	public void detectAndSendChanges() {
		super.detectAndSendChanges();
	      // Refreshing before the loop means sendInfo works from the recipe as it stands on this
	      // same call.
	      this.table.updateCraftingResult();
		for (Object o : crafters) {
			sendInfo((ICrafting)o);
		}
	}
	public int getProgressBar(){
		return this.progressBar;
	}
	public void sendInfo(ICrafting crafter)
	{
		if (table.getCurrentRecipe()!=null){
			// Progress is scaled to 24 steps of the recipe cost, e.g. progress 50 of cost 200
			// gives 24*50/200 = 6; with no recipe the bar is sent as 0.
			crafter.sendProgressBarUpdate(this, 0, (int)(24*((float)table.getProgress())/(table.getCurrentRecipe().cost)));
		}else{
			crafter.sendProgressBarUpdate(this, 0, 0);
		}
	}
	@SideOnly(Side.CLIENT)
	@Override
	public void updateProgressBar(int type, int value){
		progressBar = value;
	}
	
	@Override
	public ur transferStackInSlot(qx player, int slotID) {
		ur stack = null;
		sr slot = (sr)c.get(slotID);
		if (slot!=null && slot.getHasStack()){
			ur slotStack = slot.getStack();
			stack = slotStack.l();
			if (slotID < 10){
				if (!mergeItemStack(slotStack, 10, c.size(), true))
					return null;
			}else
				return null;
			if (slotStack.a==0)
				slot.putStack(null);
			else
				slot.onSlotChanged();
		}
		return stack;
	}

	@Override
	public boolean canInteractWith(qx player) {
		return table.a_(player);
	}

}
