/*
 * Binds a foundry machine to the player inventory for one GUI session and keeps the client's copy
 * of the foundry's timers and cast mode in step with the server. On the server, sendInfo pushes
 * five numbered values to a listener when it joins and again on every detectAndSendChanges call.
 * On the client, updateProgressBar writes each value back into the foundry under the same number.
 * transferStackInSlot routes shift-clicked stacks between the four machine slots and the player
 * slots.
 */
package lorvarex.cogs.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lorvarex.cogs.machine.CastType;
import lorvarex.cogs.machine.FoundryRecipes;
import lorvarex.cogs.machine.MachineFoundry;

import unnamed.Container;
import unnamed.qx;
import unnamed.anr;
import unnamed.ICrafting;
import unnamed.qw;
import unnamed.ur;
import unnamed.sr;

public class ContainerFoundry extends Container {
	private MachineFoundry foundry;
	public ContainerFoundry(qw inventoryPlayer, MachineFoundry machine) {
		foundry = machine;
		// Machine slots take container indices 0 to 3, the player's main rows 4 to 30 and the
		// hotbar 31 to 39; the shift-click ranges below depend on this order.
		addSlotToContainer(new sr(foundry, 0, 46, 30));
		addSlotToContainer(new sr(foundry, 1, 46, 66));
		addSlotToContainer(new sr(foundry, 2, 112, 7));
		addSlotToContainer(new SlotOutput(foundry, 3, 112, 100));
		
		for (int i = 0; i < 3; i++)
			for (int j = 0; j < 9; j++)
				addSlotToContainer(new sr(inventoryPlayer, j + i * 9 + 9, 8 + j * 18, 120 + i * 18));
		for (int i = 0; i < 9; i++)
			addSlotToContainer(new sr(inventoryPlayer, i, 8 + i * 18, 178));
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
		crafter.sendProgressBarUpdate(this, 0, foundry.getBurnTime());
		crafter.sendProgressBarUpdate(this, 1, foundry.getMaxBurnTime());
		crafter.sendProgressBarUpdate(this, 2, foundry.getSmeltTime());
		crafter.sendProgressBarUpdate(this, 3, foundry.getCastTime());
		// A null cast mode is sent as -1 because ordinals start at 0, and updateProgressBar turns
		// -1 back into null.
		if (foundry.getCastMode()!=null){
			crafter.sendProgressBarUpdate(this, 4, foundry.getCastMode().ordinal());
		}else{
			crafter.sendProgressBarUpdate(this, 4, -1);
		}
	}
	@SideOnly(Side.CLIENT)
	@Override
	public void updateProgressBar(int type, int value){
		switch (type){
		case 0:
			foundry.setBurnTime(value);
			break;
		case 1:
			foundry.setMaxBurnTime(value);
			break;
		case 2:
			foundry.setSmeltTime(value);
			break;
		case 3:
			foundry.setCastTime(value);
			break;
		case 4:
			if (value==-1){
				foundry.setCastMode(null);
			}else{
				foundry.setCastMode(CastType.values()[value]);
			}
			break;
		}
	}

	@Override
	public boolean canInteractWith(qx player) {
		return foundry.a_(player);
	}

	@Override
	public ur transferStackInSlot(qx player, int slotID) {
		ur stack = null;
		sr slot = (sr)c.get(slotID);
		if (slot!=null && slot.getHasStack()){
			ur slotStack = slot.getStack();
			stack = slotStack.l();
			// From player slots, smeltable stacks go to slot 0 and stacks passing anr.b go to slot
			// 1; anything else is refused, and slot 2 is never a shift-click target.
			if (slotID >= 4){
				if (FoundryRecipes.getInstance().canSmelt(slotStack)){
					if (!mergeItemStack(slotStack, 0, 1, false))
						return null;
				}else if (anr.b(slotStack)){
					if (!mergeItemStack(slotStack, 1, 2, false))
						return null;
				}else
					return null;
			}else{
				// A reversed merge fills from the hotbar end back toward index 4.
				if (!mergeItemStack(slotStack, 4, this.c.size(), true))
					return null;
			}
			// Each return of null above stops the move; reaching this point means something
			// merged, and a stack merged in full leaves its slot cleared.
			if (slotStack.a==0)
				slot.putStack(null);
			else
				slot.onSlotChanged();
		}
		return stack;
	}

}
