package lorvarex.cogs.util;

import unnamed.la;
import unnamed.ur;

/**
 * For dealing with inventories
 */
public class InventoryUtil
{	
	/**
	 * Add as much of the stack to the inventory as possible and then return the remaining portion. Null if it was
	 * completely added.
	 * 
	 * @param inventory
	 * @param start
	 * @param size
	 * @param stack
	 * @return the remaining stack, or null if it was completely added
	 */
	public static ur addStackToInventory(la inventory, int start, int size, ur stack)
	{
		Integer firstEmptySlot = null;
		// Slots start through start + size - 1 are scanned. The first empty slot is used only if
		// merging leaves a remainder.
		for (int i = start; i < size + start; i++)
		{
			if (inventory.a(i) == null)
			{
				if (firstEmptySlot == null)
					firstEmptySlot = i;
				continue;
			}
			else
			{
				ur invStack = inventory.a(i);
				if (invStack.c == stack.c && (!invStack.b().n() || invStack.j() == stack.j()))
				{
					if ((invStack.a + stack.a) <= invStack.d())
					{
						invStack.a += stack.a;
						return null;
					}
					// The stack loses the room left in invStack. For example, 60 of 64 there plus
					// 10 leaves 6, and invStack becomes full.
					stack.a += invStack.a - invStack.d();
					invStack.a = invStack.d();
				}
			}
		}
		
		if (stack != null && stack.a > 0 && firstEmptySlot != null)
		{
			// The remainder object itself is stored in the slot, not a copy.
			inventory.a(firstEmptySlot,stack);
			return null;
		}
		
		return stack;
	}
}
