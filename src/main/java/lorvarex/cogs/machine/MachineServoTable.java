/*
 * A steam-powered crafting tile. Each tick g rematches the 3x3 grid through updateCraftingResult.
 * In the branch where k.I is false, it pulls up to STEAM_PER_TICK through connected storages,
 * crafts once progress reaches the recipe cost and slot 9 can take the result, and resends working
 * only when it changes. Steam pushed in by storages through addSteam also raises progress and
 * counts as work for the current tick. The inventory methods serve the screen opened in
 * onActivated, and onBreak drops every slot.
 */
package lorvarex.cogs.machine;

import lorvarex.cogs.ModCogs;
import lorvarex.cogs.util.Couple;
import lorvarex.cogs.util.ItemLoader;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraftforge.common.ForgeDirection;

import unnamed.Container;
import unnamed.bq;
import unnamed.by;
import unnamed.la;
import unnamed.px;
import unnamed.qx;
import unnamed.ry;
import unnamed.ur;

/**
 * Slots 0-8 are a 3x3 grid matched against ServoRecipes, slot 9 the output. The recipe's cost is
 * paid in steam, pulled through pipes from storages on any side or pushed in by them; once paid,
 * the result goes to slot 9 and one of each grid item is used up.
 */
public class MachineServoTable extends TileEntityMachine implements la, ISteamConsumer
{
    /**
     * Steam pulled per tick, the same rate the pressure tank moves.
     */
    public final static int STEAM_PER_TICK = 600;
    /**
     * The arms' animation runs over 800 frames (RenderServoTable).
     */
    public final static float FRAME_STEP = 5.0F;
    /**
     * Ten slots: 0-8 are the grid and 9 is the output.
     */
    private ur[] inventoryItems;
    private ry craftMatrix;
    private ServoRecipe currentRecipe;
    /**
     * Steam paid towards currentRecipe.cost; reset to 0 when the recipe changes or after a craft,
     * and saved as Progress.
     */
    private int progress;
    /**
     * Set whenever steam arrives, and cleared at the end of each tick in the branch where k.I is
     * false. working holds its last sent value and drives the animation.
     */
    private boolean steamed;
    private boolean working;
    private float frame;
    private Random random = new Random();

    public MachineServoTable()
    {
        inventoryItems = new ur[10];
        // The matrix only mirrors slots 0-8 for matching, so its container does nothing.
        craftMatrix = new ry(new Container() {
            @Override
            public boolean canInteractWith(qx player)
            {
                return false;
            }
        }, 3, 3);
    }

    public void a(bq nbtTagCompound)
    {
        super.a(nbtTagCompound);
        inventoryItems = new ur[10];
        by tagList = nbtTagCompound.m("Items");
        for (int i = 0; i < tagList.c(); i++)
        {
            bq itemCompound = (bq)tagList.b(i);
            int slot = itemCompound.c("Slot");
            // Slot numbers outside 0-9 are skipped.
            if (slot >= 0 && slot < inventoryItems.length)
            {
                inventoryItems[slot] = ur.a(itemCompound);
            }
        }
        // The recipe is matched here so that the next updateCraftingResult keeps the progress.
        currentRecipe = findRecipe();
        progress = nbtTagCompound.e("Progress");
    }

    public void b(bq nbtTagCompound)
    {
        super.b(nbtTagCompound);
        by tagList = new by();
        for (int i = 0; i < inventoryItems.length; i++)
        {
            if (inventoryItems[i] != null)
            {
                bq itemCompound = new bq();
                itemCompound.a("Slot", (byte)i);
                inventoryItems[i].b(itemCompound);
                tagList.a(itemCompound);
            }
        }
        nbtTagCompound.a("Items", tagList);
        nbtTagCompound.a("Progress", progress);
    }

    public void writePacket(DataOutputStream dataStream) throws IOException
    {
        super.writePacket(dataStream);
        dataStream.writeBoolean(working);
    }

    public void readPartialPacket(DataInputStream dataStream) throws IOException
    {
        working = dataStream.readBoolean();
    }

    private ServoRecipe findRecipe()
    {
        for (int i = 0; i < 9; i++)
        {
            // The grid slots are copied into the matrix before each match, so the matrix holds
            // nothing of its own.
            craftMatrix.a(i, inventoryItems[i]);
        }
        return ServoRecipes.getInstance().getMatchingRecipe(craftMatrix, k);
    }

    /**
     * Matches the grid again; a different recipe starts from no progress. Runs on both sides, so
     * the screen can show the recipe's output.
     */
    public void updateCraftingResult()
    {
        ServoRecipe recipe = findRecipe();
        if (recipe != currentRecipe)
        {
            progress = 0;
            currentRecipe = recipe;
        }
    }

    public ServoRecipe getCurrentRecipe()
    {
        return currentRecipe;
    }

    public int getProgress()
    {
        return progress;
    }

    public float getFrame()
    {
        return frame;
    }

    /**
     * Takes what the current recipe still needs and returns the rest.
     */
    public float addSteam(float steam)
    {
        if (currentRecipe == null)
        {
            return steam;
        }
        // The int cast drops fractions. With cost 1000, progress 700 and 500 offered, it accepts
        // 300 and returns 200; with 0.5 offered, it accepts 0 and returns all 0.5.
        int accepted = (int)Math.min(steam, currentRecipe.cost - progress);
        if (accepted > 0)
        {
            progress += accepted;
            steamed = true;
        }
        return steam - accepted;
    }

    /**
     * Asks the storages connected on each side (through pipes) for steam, as the pressure tank
     * does, and returns what was supplied.
     */
    private float requestSteam(float steamRequired)
    {
        float missing = steamRequired;
        List exploredEntities = new ArrayList();
        exploredEntities.add(this);
        // Sides are asked in order 0 to 5 until nothing is missing. The list starts with this
        // table, so a pipe loop leading back here is not followed.
        for (int i = 0; i < 6 && missing > 0.0F; i++)
        {
            ForgeDirection direction = ForgeDirection.getOrientation(i);
            Couple couple = TileEntitySteamPipe.findConnectedEntity(this.k, this.l + direction.offsetX,
                    this.m + direction.offsetY, this.n + direction.offsetZ, i);
            if (couple != null && !exploredEntities.contains(couple.getFirstObject()) && couple.getFirstObject() instanceof ISteamStorage)
            {
                // Each storage is told the side it is reached from. Example: with 600 wanted, side
                // 0 gives 400 and side 1 gives 200, the loop stops and 600 is returned.
                missing -= ((ISteamStorage)couple.getFirstObject()).requestSteam(missing, ((Integer)couple.getSecondObject()).intValue(), exploredEntities);
            }
        }
        return steamRequired - missing;
    }

    private boolean canOutput(ur result)
    {
        // Slot 9 takes the result when it is empty, or when it passes the a(result) and e() checks
        // and the summed count stays within d().
        return inventoryItems[9] == null || inventoryItems[9].a(result) && inventoryItems[9].e() && inventoryItems[9].a + result.a <= inventoryItems[9].d();
    }

    private void craft()
    {
        ur result = currentRecipe.recipe.b().l();
        if (inventoryItems[9] == null)
        {
            inventoryItems[9] = result;
        }
        else
        {
            inventoryItems[9].a += result.a;
        }
        for (int i = 0; i < 9; i++)
        {
            if (inventoryItems[i] != null)
            {
                // The container item is read before one item is taken, and it replaces the grid
                // item only when that slot has emptied.
                ur containerItem = inventoryItems[i].b().getContainerItemStack(inventoryItems[i]);
                a(i, 1);
                if (inventoryItems[i] == null)
                {
                    inventoryItems[i] = containerItem;
                }
            }
        }
        // Progress returns to 0, so the next result costs the full amount again.
        progress = 0;
        d();
    }

    public void g()
    {
        manageDeletion();
        updateCraftingResult();
        if (!k.I)
        {
            if (currentRecipe != null && progress < currentRecipe.cost)
            {
                // The request is capped by both the rate and the remaining cost: with cost 1500
                // and progress 1200 it asks for 300, not 600.
                int supplied = (int)requestSteam(Math.min(STEAM_PER_TICK, currentRecipe.cost - progress));
                if (supplied > 0)
                {
                    progress += supplied;
                    steamed = true;
                }
            }
            // A paid recipe whose output does not fit keeps its full progress and crafts on the
            // first tick that slot 9 has room.
            if (currentRecipe != null && progress >= currentRecipe.cost && canOutput(currentRecipe.recipe.b()))
            {
                craft();
            }
            // The arms move while steam arrives, whether pulled here or pushed in by a storage.
            if (working != steamed)
            {
                working = steamed;
                setMarkedForResend(true);
            }
            // Cleared after the check, so steam added through addSteam between ticks counts for
            // the next one.
            steamed = false;
        }
        else if (working)
        {
            // Five per tick over 800 frames makes a 160-tick loop; 795 plus 5 wraps to 0.
            frame = (frame + FRAME_STEP) % 800.0F;
        }
        super.g();
    }

    public void onBreak()
    {
        for (int i = 0; i < inventoryItems.length; i++)
        {
            ur stack = inventoryItems[i];
            if (stack != null)
            {
                // Each stack appears at a random point 0.1 to 0.9 into the block, with small
                // Gaussian motion values, the middle one raised by 0.2.
                float randx = random.nextFloat() * 0.8F + 0.1F;
                float randy = random.nextFloat() * 0.8F + 0.1F;
                float randz = random.nextFloat() * 0.8F + 0.1F;
                // A new stack is built from the slot's values. When o() holds, the tag from p(),
                // through b(), is set on the dropped item.
                px entItem = new px(k, l + randx, m + randy, n + randz, new ur(stack.c, stack.a, stack.j()));
                entItem.w = (float)random.nextGaussian() * 0.05F;
                entItem.x = (float)random.nextGaussian() * 0.05F + 0.2F;
                entItem.y = (float)random.nextGaussian() * 0.05F;
                if (stack.o())
                {
                    entItem.d().d((bq)stack.p().b());
                }
                k.d(entItem);
            }
        }
    }

    public boolean onActivated(qx player, int side, float hitX, float hitY, float hitZ)
    {
        // As on the pounder, a held cogwheel is left to place its gear.
        if (!player.ah() && (player.bS() == null || player.bS().c != ItemLoader.itemCogwheel.cj))
        {
            // In the k.I branch the click is taken without opening the screen; the other branch
            // opens GUI id 0.
            if (k.I)
            {
                return true;
            }
            player.openGui(ModCogs.instance, 0, k, l, m, n);
            return true;
        }
        return false;
    }

    public int k_()
    {
        return inventoryItems.length;
    }

    public ur a(int slot)
    {
        return inventoryItems[slot];
    }

    public ur a(int slot, int amount)
    {
        if (inventoryItems[slot] != null)
        {
            // A request for the whole stack or more empties the slot and returns it. Otherwise the
            // stack is split: with 5 held and 1 asked, it returns 1 and leaves 4.
            if (inventoryItems[slot].a <= amount)
            {
                ur stack = inventoryItems[slot];
                inventoryItems[slot] = null;
                d();
                return stack;
            }
            ur stack = inventoryItems[slot].a(amount);
            if (inventoryItems[slot].a == 0)
            {
                inventoryItems[slot] = null;
            }
            d();
            return stack;
        }
        return null;
    }

    public ur a_(int slot)
    {
        // Takes the stack out without calling d().
        if (inventoryItems[slot] != null)
        {
            ur stack = inventoryItems[slot];
            inventoryItems[slot] = null;
            return stack;
        }
        return null;
    }

    public void a(int slot, ur stack)
    {
        inventoryItems[slot] = stack;
        // Counts above c() are cut to it, so 70 becomes 64.
        if (stack != null && stack.a > c())
        {
            stack.a = c();
        }
        d();
    }

    public String b()
    {
        return "container.servoTable";
    }

    public int c()
    {
        return 64;
    }

    public boolean a_(qx player)
    {
        if (k.q(l, m, n) != this)
        {
            return false;
        }
        // Usable only while this tile still stands at its place and e() for the block centre is at
        // most 64.
        return player.e(l + 0.5D, m + 0.5D, n + 0.5D) <= 64.0D;
    }

    public void l_()
    {
    }

    public void f()
    {
    }
}
