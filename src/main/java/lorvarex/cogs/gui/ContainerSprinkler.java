/*
 * Joins a sprinkler's single slot to the player inventory and mirrors the liquid amount in its
 * first tank to the client. The server sends that amount under id 0, or 0 for an empty tank, to
 * each new listener and on every detectAndSendChanges call. The client stores it in
 * containedLiquid instead of in the sprinkler, and the accessors expose that field. Shift-clicks
 * move stacks out of slot 0, or into it when the stack is a matching liquid container.
 */
package lorvarex.cogs.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lorvarex.cogs.machine.MachineSprinkler;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.LiquidContainerRegistry;
import net.minecraftforge.liquids.LiquidStack;

import unnamed.amq;
import unnamed.Container;
import unnamed.qx;
import unnamed.ICrafting;
import unnamed.qw;
import unnamed.ur;
import unnamed.sr;

public class ContainerSprinkler extends Container {
	private MachineSprinkler sprinkler;
	/**
	 * Client-side liquid amount from the last update; it is never written back into the machine's
	 * tank.
	 */
	private int containedLiquid;
	
	public int getContainedLiquid() {
		return containedLiquid;
	}

	public void setContainedLiquid(int containedLiquid) {
		this.containedLiquid = containedLiquid;
	}

	public ContainerSprinkler(qw inventoryPlayer, MachineSprinkler machine) {
		this.sprinkler = machine;
		
		addSlotToContainer(new sr(sprinkler, 0, 132, 57));
		for (int y = 0; y < 3; y++)
			for (int x = 0; x < 9; x++)
				addSlotToContainer(new sr(inventoryPlayer, x + y * 9 + 9, 8 + x * 18, 84 + y * 18));
		for (int x = 0; x < 9; x++)
			addSlotToContainer(new sr(inventoryPlayer, x, 8 + x * 18, 142));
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
		// The liquid is checked for null before amount is read, so an empty tank is sent as 0
		// instead of throwing.
		if (sprinkler.getTanks(ForgeDirection.UNKNOWN)[0].getLiquid() != null)
			crafter.sendProgressBarUpdate(this, 0, sprinkler.getTanks(ForgeDirection.UNKNOWN)[0].getLiquid().amount);
		else
			crafter.sendProgressBarUpdate(this, 0, 0);
	}
	@SideOnly(Side.CLIENT)
	  @Override
	  public void updateProgressBar(int type, int value){
	    switch (type){
	    case 0:
	      containedLiquid = value;
	      break;
	    }
	  }

	@Override
	public boolean canInteractWith(qx player) {
		return sprinkler.a_(player);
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
				// Only stacks that the Forge LiquidContainerRegistry reports as containing
				// LiquidStack(amq.E, 1) may enter slot 0.
				if (LiquidContainerRegistry.containsLiquid(slotStack, new LiquidStack(amq.E, 1))){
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
