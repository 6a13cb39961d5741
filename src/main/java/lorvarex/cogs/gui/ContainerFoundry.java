package lorvarex.cogs.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lorvarex.cogs.machine.CastType;
import lorvarex.cogs.machine.FoundryRecipes;
import lorvarex.cogs.machine.MachineFoundry;

import unnamed.Container;
import unnamed.EntityPlayer;
import unnamed.FuelHelper;
import unnamed.ICrafting;
import unnamed.InventoryPlayer;
import unnamed.ItemStack;
import unnamed.Slot;

/**
 * Slots 0-3 belong to the foundry and player slots start at container index 4. Shift-click fills
 * only slots 0 and 1, never 2 or 3.
 */
public class ContainerFoundry extends Container {
	private MachineFoundry foundry;
	public ContainerFoundry(InventoryPlayer player, MachineFoundry machine) {
		foundry = machine;
		addSlotToContainer(new Slot(foundry, 0, 46, 30));
		addSlotToContainer(new Slot(foundry, 1, 46, 66));
		addSlotToContainer(new Slot(foundry, 2, 112, 7));
		addSlotToContainer(new SlotOutput(foundry, 3, 112, 100));
		
		// Player inventory indices 9-35 are the main grid and 0-8 the hotbar, which is drawn last
		// at y 178.
		for (int i = 0; i < 3; i++)
			for (int j = 0; j < 9; j++)
				addSlotToContainer(new Slot(player, j + i * 9 + 9, 8 + j * 18, 120 + i * 18));
		for (int i = 0; i < 9; i++)
			addSlotToContainer(new Slot(player, i, 8 + i * 18, 178));
	}
	
	@Override
	public void addCraftingToCrafters(ICrafting par1ICrafting) {
		super.addCraftingToCrafters(par1ICrafting);
		sendInfo(par1ICrafting);
	}
	@Override
	public void detectAndSendChanges() {
		super.detectAndSendChanges();
		for (Object o : crafters) {
			sendInfo((ICrafting)o);
		}
	}
	/**
	 * Bar ids 0-4 must match the cases in updateProgressBar. Cast mode goes as its ordinal, with
	 * -1 meaning no mode.
	 */
	public void sendInfo(ICrafting crafter)
	{
		crafter.sendProgressBarUpdate(this, 0, foundry.getBurnTime());
		crafter.sendProgressBarUpdate(this, 1, foundry.getMaxBurnTime());
		crafter.sendProgressBarUpdate(this, 2, foundry.getSmeltTime());
		crafter.sendProgressBarUpdate(this, 3, foundry.getCastTime());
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
			foundry.setMaxBurnTime(value);;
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
				// The ordinal indexes CastType.values(), so both sides need the same enum order. A
				// value other than -1 outside that range throws.
				foundry.setCastMode(CastType.values()[value]);
			}
			break;
		}
	}

	@Override
	public boolean canInteractWith(EntityPlayer player) {
		return foundry.isUseableByPlayer(player);
	}

	@Override
	public ItemStack transferStackInSlot(EntityPlayer player, int slotID) {
		ItemStack stack = null;
		Slot slot = (Slot)inventorySlots.get(slotID);
		if (slot!=null && slot.getHasStack()){
			ItemStack slotStack = slot.getStack();
			stack = slotStack.copy();
			// From player slots, smeltable items go to slot 0 and fuel to slot 1. Smelting is
			// checked first, so an item that is both goes to the input. Anything else is not
			// moved.
			if (slotID >= 4){
				if (FoundryRecipes.getInstance().canSmelt(slotStack)){
					if (!mergeItemStack(slotStack, 0, 1, false))
						return null;
				}else if (FuelHelper.isItemFuel(slotStack)){
					if (!mergeItemStack(slotStack, 1, 2, false))
						return null;
				}else
					return null;
			}else{
				// Machine slots empty into the player range from the end, so the hotbar fills
				// first.
				if (!mergeItemStack(slotStack, 4, this.inventorySlots.size(), true))
					return null;
			}
			// mergeItemStack shrinks slotStack in place. A stack left at zero is removed so the
			// slot does not keep an empty stack.
			if (slotStack.stackSize==0)
				slot.putStack(null);
			else
				slot.onSlotChanged();
		}
		return stack;
	}

}
