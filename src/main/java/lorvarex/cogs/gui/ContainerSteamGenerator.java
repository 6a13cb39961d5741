/*
 * Joins a steam generator's three slots to the player inventory and keeps the client informed of
 * its burn timers and of the liquid in its first tank. sendInfo sends three numbered values. On
 * the client, burn time and max burn time go into the generator's own fields, while the liquid
 * amount goes into this container's containedLiquid. Shift-clicks from the player side try three
 * tests in turn, each with its own target slot.
 */
package lorvarex.cogs.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lorvarex.cogs.machine.MachineSteamGenerator;
import lorvarex.cogs.util.ItemLoader;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.LiquidContainerRegistry;
import net.minecraftforge.liquids.LiquidStack;

import unnamed.amq;
import unnamed.Container;
import unnamed.qx;
import unnamed.anr;
import unnamed.ICrafting;
import unnamed.qw;
import unnamed.ur;
import unnamed.sr;

public class ContainerSteamGenerator extends Container{
	private MachineSteamGenerator generator;
	/**
	 * Client-side copy of the first tank's liquid amount, filled through id 2.
	 */
	private int containedLiquid;
	
	public int getContainedLiquid() {
		return containedLiquid;
	}

	public void setContainedLiquid(int containedLiquid) {
		this.containedLiquid = containedLiquid;
	}

	public ContainerSteamGenerator(qw inventoryPlayer, MachineSteamGenerator machine) {
		generator = machine;
		
		// Machine slots 0, 1 and 2 come before the player slots, which start at index 3.
		this.addSlotToContainer(new sr(generator, 0, 42, 52));
		this.addSlotToContainer(new sr(generator, 1, 132, 21));
		this.addSlotToContainer(new sr(generator, 2, 132, 57));
		for (int y=0; y<3; y++)
			for (int x=0; x<9; x++)
				this.addSlotToContainer(new sr(inventoryPlayer, x + y * 9 + 9, 8 + (x * 18), 84 + y * 18));
		for (int x=0; x<9; x++)
			this.addSlotToContainer(new sr(inventoryPlayer, x, 8 + (x * 18), 142));
	}

	@Override
	public void addCraftingToCrafters(ICrafting crafter) {
		super.addCraftingToCrafters(crafter);
		sendInfo(crafter);
	}
	@Override
	public void detectAndSendChanges() {
		super.detectAndSendChanges();
		for (Object o : crafters){
			sendInfo((ICrafting)o);
		}
	}
	public void sendInfo(ICrafting crafter)
	{
		crafter.sendProgressBarUpdate(this, 0, generator.getBurnTime());
		crafter.sendProgressBarUpdate(this, 1, generator.getMaxBurnTime());
		// An empty tank is sent as 0, so the client's value resets instead of keeping the last
		// amount.
		if (generator.getTanks(ForgeDirection.UNKNOWN)[0].getLiquid() != null)
			crafter.sendProgressBarUpdate(this, 2, generator.getTanks(ForgeDirection.UNKNOWN)[0].getLiquid().amount);
		else
			crafter.sendProgressBarUpdate(this, 2, 0);
	}
	@SideOnly(Side.CLIENT)
	  @Override
	  public void updateProgressBar(int type, int value){
	    switch (type){
	    case 0:
	      generator.setBurnTime(value);
	      break;
	    case 1:
	      generator.setMaxBurnTime(value);
	      break;
	    case 2:
	      containedLiquid = value;
	      break;
	    }
	  }

	@Override
	public boolean canInteractWith(qx player) {
		return generator.a_(player);
	}

	@Override
	public ur transferStackInSlot(qx player, int slotID) {
		ur stack = null;
		sr slot = (sr)c.get(slotID);
		if (slot!=null && slot.getHasStack()){
			ur slotStack = slot.getStack();
			stack = slotStack.l();
			if (slotID < 3){
				if (!mergeItemStack(slotStack, 3, c.size(), true))
					return null;
			}else{
				// The tests run in order: a stack passing anr.b is only ever tried for slot 0, and
				// if that slot is full the move stops instead of falling through to a later test.
				if (anr.b(slotStack)){
					if (!mergeItemStack(slotStack, 0, 1, false))
						return null;
				}else if (slotStack.c == ItemLoader.itemSteamContainer.cj){
					if (!mergeItemStack(slotStack, 1, 2, false))
						return null;
				}else{
					// Stacks that match none of the three tests stay where they are.
					if (LiquidContainerRegistry.containsLiquid(slotStack, new LiquidStack(amq.E, 1))){
						if (!mergeItemStack(slotStack, 2, 3, false))
							return null;
					}else
						return null;
				}
			}
			if (slotStack.a==0)
				slot.putStack(null);
			else
				slot.onSlotChanged();
		}
		return stack;
	}
}
