/*
 * Pairs a pounder machine with the player inventory: one input slot, a 3x3 output grid and the 36
 * player slots, with shift-click moves between the two groups.
 */
package lorvarex.cogs.gui;

import lorvarex.cogs.machine.MachinePounder;

import unnamed.Container;
import unnamed.qx;
import unnamed.qw;
import unnamed.vq;
import unnamed.ur;
import unnamed.sr;

public class ContainerPounder extends Container{
	private MachinePounder pounder;
	public ContainerPounder(qw inventoryPlayer, MachinePounder machine) {
		this.pounder = machine;
		// Index 0 is the input and 1 to 9 the output grid, row by row, so x=2, y=1 gives index 6
		// at pixel 121,35; player slots start at index 10.
		this.addSlotToContainer(new SlotPounder(machine, 0, 24, 21));
		for (int y = 0; y < 3; y++)
			for (int x = 0; x < 3; x++)
				this.addSlotToContainer(new SlotOutput(machine, x + y * 3 + 1, 85 + x * 18, 17 +y * 18));
		for (int y=0; y<3; y++)
			for (int x=0; x<9; x++)
				this.addSlotToContainer(new sr(inventoryPlayer, x + y * 9 + 9, 8 + (x * 18), 84 + y * 18));
		for (int x=0; x<9; x++)
			this.addSlotToContainer(new sr(inventoryPlayer, x, 8 + (x * 18), 142));
	}

	@Override
	public ur transferStackInSlot(qx player, int slotID) {
		ur stack = null;
		sr slot = (sr)this.c.get(slotID);
		if (slot!=null && slot.getHasStack()){
			ur slotStack = slot.getStack();
			stack = slotStack.l();
			// Slots below 10 empty into the player inventory, hotbar first. From player slots only
			// block items (vq) move, and only into slot 0.
			if (slotID < 10){
				if (!this.mergeItemStack(slotStack, 10, this.c.size(), true))
					return null;
			}else{
				if (slotStack.b() instanceof vq){
					if (!this.mergeItemStack(slotStack, 0, 1, false))
						return null;
				}else{
					return null;
				}
			}
			// A stack merged in full leaves its slot cleared; a partial merge only marks the slot
			// changed.
			if (slotStack.a==0)
				slot.putStack(null);
			else
				slot.onSlotChanged();
		}
		return stack;
	}

	@Override
	public boolean canInteractWith(qx player) {
		return pounder.a_(player);
	}
}
