// Stand-in for Minecraft 1.4.7's Container: the slots of an open inventory screen, shift-click
// merging, and the watchers (ICrafting) told about slot and progress-bar changes.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class Container
{
    /** inventorySlots (sr) */
    public List c = new ArrayList();
    /** Copies of the slot contents last sent to the crafters. */
    private final List<ur> inventoryItemStacks = new ArrayList<ur>();
    public int windowId;
    /** The ICrafting watchers. */
    protected List crafters = new ArrayList();

    protected sr addSlotToContainer(sr slot)
    {
        c.add(slot);
        inventoryItemStacks.add(null);
        return slot;
    }

    /** A new watcher gets every slot, then whatever changed since. */
    public void addCraftingToCrafters(ICrafting crafter)
    {
        if (crafters.contains(crafter))
            throw new IllegalArgumentException("Listener already listening");
        crafters.add(crafter);
        for (int i = 0; i < c.size(); i++)
        {
            ur stack = ((sr) c.get(i)).getStack();
            crafter.sendSlotContents(this, i, stack == null ? null : stack.l());
        }
        detectAndSendChanges();
    }

    /** Sends every slot whose stack changed since the last call to all crafters. */
    public void detectAndSendChanges()
    {
        for (int i = 0; i < c.size(); i++)
        {
            ur stack = ((sr) c.get(i)).getStack();
            ur sent = inventoryItemStacks.get(i);
            if (!sameStacks(sent, stack))
            {
                sent = stack == null ? null : stack.l();
                inventoryItemStacks.set(i, sent);
                for (Object crafter : crafters)
                    ((ICrafting) crafter).sendSlotContents(this, i, sent == null ? null : sent.l());
            }
        }
    }

    private static boolean sameStacks(ur a, ur b)
    {
        if (a == null || b == null)
            return a == b;
        return a.c == b.c && a.a == b.a && a.j() == b.j() && sameTags(a, b);
    }

    private static boolean sameTags(ur a, ur b)
    {
        return a.p() == null ? b.p() == null : a.p().equals(b.p());
    }

    /** The client side's copy of a slot gets the stack the server sent. */
    public void putStackInSlot(int slot, ur stack)
    {
        ((sr) c.get(slot)).putStack(stack);
    }

    /** A progress bar value sent by the server's container; the base container has none. */
    public void updateProgressBar(int id, int value)
    {
    }

    public abstract boolean canInteractWith(qx player);

    /** Shift-click on a slot; the base container moves nothing and returns the slot's stack. */
    public ur transferStackInSlot(qx player, int slotID)
    {
        sr slot = (sr) c.get(slotID);
        return slot != null ? slot.getStack() : null;
    }

    /** The crafting grid (ry) changed. */
    public void onCraftMatrixChanged(la inventory)
    {
        detectAndSendChanges();
    }

    /**
     * Moves stack into the slots start (inclusive) to end (exclusive), from the end when reverse:
     * first onto equal stacks up to the item's stack limit, then the rest into the first empty
     * slot. stack shrinks in place; true when anything moved.
     */
    protected boolean mergeItemStack(ur stack, int start, int end, boolean reverse)
    {
        boolean moved = false;
        int k = reverse ? end - 1 : start;
        if (stack.e())
        {
            while (stack.a > 0 && (!reverse && k < end || reverse && k >= start))
            {
                sr slot = (sr) c.get(k);
                ur held = slot.getStack();
                if (held != null && held.c == stack.c && (!stack.b().n() || stack.j() == held.j()) && sameTags(stack, held))
                {
                    int total = held.a + stack.a;
                    if (total <= stack.d())
                    {
                        stack.a = 0;
                        held.a = total;
                        slot.onSlotChanged();
                        moved = true;
                    }
                    else if (held.a < stack.d())
                    {
                        stack.a -= stack.d() - held.a;
                        held.a = stack.d();
                        slot.onSlotChanged();
                        moved = true;
                    }
                }
                k += reverse ? -1 : 1;
            }
        }
        if (stack.a > 0)
        {
            k = reverse ? end - 1 : start;
            while (!reverse && k < end || reverse && k >= start)
            {
                sr slot = (sr) c.get(k);
                if (slot.getStack() == null)
                {
                    slot.putStack(stack.l());
                    slot.onSlotChanged();
                    stack.a = 0;
                    moved = true;
                    break;
                }
                k += reverse ? -1 : 1;
            }
        }
        return moved;
    }
}
