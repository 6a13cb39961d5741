/*
 * Runs a machine that melts the item in slot 0 into a list of molten stacks, then casts or dips
 * that content into items for slot 3. On each g() call where k.I is false it advances a smelt
 * timed by smeltTime and paid for with burnTime from slot 1, then a cast once castMode is set,
 * then a dip of the slot 2 item. smeltItem, castItem and addToContent all change the shared molten
 * list, whose total stays within MAX_STORAGE, and each change flags a resend. writePacket and
 * readPartialPacket carry the burning flag and that list to clients, a(bq) and b(bq) load and
 * store the full state, and the BuildCraft side methods map pipe sides onto slots.
 */
package lorvarex.cogs.machine;

import buildcraft.api.inventory.ISpecialInventory;
import buildcraft.api.transport.IPipeConnection;

import lorvarex.cogs.ModCogs;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.ISidedInventory;

import unnamed.anr;
import unnamed.bq;
import unnamed.by;
import unnamed.px;
import unnamed.qx;
import unnamed.ur;

public class MachineFoundry extends TileEntityMachine implements ISpecialInventory, ISidedInventory, IPipeConnection
{
    /**
     * This cap applies to the sum of all molten stack sizes. A smelt starts only when its whole
     * result fits under the cap.
     */
    public final static float MAX_STORAGE = 25200;
    /**
     * Starting value of the smeltTime countdown; g() subtracts 1 per call, or 2 when isIngot holds
     * for currentSmelt, so such a smelt completes in 50 calls.
     */
    public final static int SMELT_TIME = 100;
    /**
     * Gap between the check castItem(false) and the real castItem(true): castTime is set to 50 and
     * reaches 0 again exactly 50 g() calls later.
     */
    public final static int CAST_TIME = 50;
    /**
     * Four slots: 0 is smelted, 1 feeds refuel(), 2 is dipped, and 3 receives both cast and dip
     * results; the pipe side methods use these same indices.
     */
    private ur[] inventoryItems;
    /**
     * addToContent merges by ore reference, so it never adds a second entry for an ore already
     * listed; a(bq) and readPartialPacket add entries exactly as stored or received.
     */
    private List moltenContent;
    private int burnTime;
    private int smeltTime;
    private int castTime;
    private int maxBurnTime;
    private CastType castMode;
    /**
     * The slot 0 object present when the running smelt began; g() cancels the smelt once
     * currentSmelt.a(inventoryItems[0]) is false.
     */
    private ur currentSmelt;
    private boolean burning;
    /**
     * Counts 3, 2, 1, 0, so a flame spawns on every fourth burning call where k.I holds.
     */
    private int particleTime;
    private Random random = new Random();

    public MachineFoundry()
    {
        inventoryItems = new ur[4];
        moltenContent = new ArrayList();
    }

    /**
     * Restores what b(bq) wrote. Slot indices outside 0..3 are skipped, and currentSmelt is set to
     * slot 0 so the smeltTime > 0 branch of g() has an object to compare against after loading.
     * castMode stays null when nbtTagCompound.b("CastMode") is false.
     */
    public void a(bq nbtTagCompound)
    {
        super.a(nbtTagCompound);

        inventoryItems = new ur[4];
        
        by tagList = nbtTagCompound.m("Items");
        for (int i = 0; i < tagList.c(); i++)
        {
            bq itemCompound = (bq)tagList.b(i);

            int slot = itemCompound.c("Slot");

            if (slot >= 0 && slot < inventoryItems.length)
            {
                inventoryItems[slot] = ur.a(itemCompound);
            }
        }
        
        currentSmelt = inventoryItems[0];
        
        this.burnTime = nbtTagCompound.d("BurnTime");
        this.smeltTime = nbtTagCompound.d("SmeltTime");
        this.castTime = nbtTagCompound.d("CastTime");
        this.maxBurnTime = nbtTagCompound.d("MaxBurnTime");
        this.castMode = null;
        
        if (nbtTagCompound.b("CastMode"))
        {
            // The stored ordinal indexes CastType.values() directly, so reordering CastType
            // changes the mode a saved foundry loads with, and an ordinal past the array throws.
            this.castMode = CastType.values()[nbtTagCompound.c("CastMode")];
        }
        
        tagList = nbtTagCompound.m("MoltenContent");
        moltenContent.clear();
        for (int i = 0; i < tagList.c(); i++)
        {
            bq moltenCompound = (bq)tagList.b(i);
            // Each saved id becomes whatever MoltenOre getOreByID returns for it, paired with the
            // saved size.
            MoltenOre ore = FoundryRecipes.getInstance().getOreByID(moltenCompound.e("OreID"));
            moltenContent.add(new MoltenStack(ore,moltenCompound.g("Size")));
        }
    }

    /**
     * Writes only filled slots with their index, the four timers as shorts (values above 32767
     * wrap), castMode only when set, and one compound per molten stack.
     */
    public void b(bq nbtTagCompound)
    {
        super.b(nbtTagCompound);
        
        by tagList = new by();
        
        for (int i = 0; i < this.inventoryItems.length; i++)
        {
            if (this.inventoryItems[i] != null)
            {
                bq itemCompound = new bq();
                itemCompound.a("Slot", (byte)i);
                inventoryItems[i].b(itemCompound);
                tagList.a(itemCompound);
            }
        }
        
        nbtTagCompound.a("Items",tagList);
        nbtTagCompound.a("BurnTime", (short)this.burnTime);
        nbtTagCompound.a("SmeltTime", (short)this.smeltTime);
        nbtTagCompound.a("CastTime",(short)this.castTime);
        nbtTagCompound.a("MaxBurnTime",(short)this.maxBurnTime);
        
        if (castMode != null)
        {
            nbtTagCompound.a("CastMode", (byte)this.castMode.ordinal());
        }

        tagList = new by();
        
        for(Iterator it = moltenContent.iterator(); it.hasNext();)
        {
            MoltenStack stack = (MoltenStack)it.next();
            bq moltenCompound = new bq();
            moltenCompound.a("OreID",stack.getOre().getOreID());
            moltenCompound.a("Size",stack.getStackSize());
            tagList.a(moltenCompound);
        }
        
        nbtTagCompound.a("MoltenContent", tagList);
        
    }
    
    /**
     * Sends the burning flag and then an id byte and float size per molten stack with no count;
     * readPartialPacket reads pairs until the stream ends, so any bytes written after this would
     * be read as more stacks.
     */
    public void writePacket(DataOutputStream dataStream) throws IOException
    {
        super.writePacket(dataStream);
        dataStream.writeBoolean(burning);
        for(Iterator it = moltenContent.iterator(); it.hasNext();)
        {
            MoltenStack stack = (MoltenStack)it.next();
            // The id goes out as one signed byte, so only ids from -128 to 127 come back
            // unchanged.
            dataStream.writeByte(stack.getOre().getOreID());
            dataStream.writeFloat(stack.getStackSize());
        }
    }
    
    /**
     * Replaces the molten list with what writePacket sent, reading id and size pairs until
     * readByte or readFloat throws EOFException; a pair cut off after its id byte is not added.
     */
    public void readPartialPacket(DataInputStream dataStream) throws IOException
    {
        moltenContent.clear();
        burning = dataStream.readBoolean();
        boolean eof = false;
        while(!eof)
        {
            try
            {
                int oreID = dataStream.readByte();
                moltenContent.add(new MoltenStack(FoundryRecipes.getInstance().getOreByID(oreID),dataStream.readFloat()));
            }
            catch(EOFException e)
            {
                eof = true;
            }
        }
    }
    
    /**
     * One byte from a client: -1 clears castMode, a valid ordinal selects that CastType, and any
     * other value leaves the mode unchanged.
     */
    public void readPacketFromClient(DataInputStream dataStream) throws IOException
    {
        int castModeInt = dataStream.readByte();
        if(castModeInt == -1)
        {
            this.castMode = null;
        }
        else if(castModeInt >= 0 && castModeInt < CastType.values().length)
        {
            this.castMode = CastType.values()[castModeInt];
        }
    }
    
    /**
     * When k.I is false it runs the smelt, cast and dip stages in that order, then stores whether
     * fuel was used this call; otherwise it only spawns flames while burning. manageDeletion runs
     * first and super.g() last.
     */
    public void g()
    {
        manageDeletion();
        if(!k.I)
        {
            boolean currentlyBurning = false;
            // A smelt starts only when none is running and slot 0 holds something, with fuel
            // either left in burnTime or as a slot 1 item passing anr.b.
            if(smeltTime == 0 && inventoryItems[0] != null)
            {
                if(burnTime > 0 || inventoryItems[1] != null && anr.b(inventoryItems[1]))
                {
                    MoltenStack resultOre = FoundryRecipes.getInstance().smelt(inventoryItems[0]);
                    if(resultOre != null)
                    {
                        boolean canSmelt = true;
                        float totalContent = 0;
                        // With molten content present, the result must pass canCombine or
                        // isCompatible against at least one stack; the loop continues past a match
                        // so totalContent sums every stack.
                        if(!moltenContent.isEmpty())
                        {
                            canSmelt = false;
                            for(Iterator it = moltenContent.iterator(); it.hasNext();)
                            {
                                MoltenStack contentStack = (MoltenStack)it.next();
                                if(!canSmelt && (FoundryRecipes.getInstance().canCombine(contentStack, resultOre) || FoundryRecipes.getInstance().isCompatible(contentStack, resultOre)))
                                {
                                    canSmelt = true;
                                }
                                totalContent += contentStack.getStackSize();
                            }
                        }
                        // The whole result must fit: 25000 stored plus a 300-unit result is 25300,
                        // above 25200, so no smelt starts and the item waits in slot 0.
                        if(canSmelt && totalContent + resultOre.getStackSize() <= MAX_STORAGE)
                        {
                            smeltTime = SMELT_TIME;
                            currentSmelt = inventoryItems[0];
                            // Fuel is taken only when burnTime is used up, so leftover burn
                            // carries into the new smelt.
                            if(burnTime == 0)
                            {
                                refuel();
                            }
                            currentlyBurning = true;
                        }
                    }
                }
            }
            else if(smeltTime > 0)
            {
                    // Emptying or changing slot 0 mid-smelt drops progress to 0, so the fuel check
                    // below is skipped for this call.
                    if(inventoryItems[0] == null || !currentSmelt.a(inventoryItems[0]))
                    {
                        smeltTime = 0;
                    }
                    // Without burnTime or a usable slot 1 item the countdown pauses instead of
                    // resetting.
                    if(smeltTime > 0 && (burnTime > 0 || inventoryItems[1] != null && anr.b(inventoryItems[1])))
                    {
                        currentlyBurning = true;
                        if(!FoundryRecipes.getInstance().isIngot(currentSmelt))
                        {
                            smeltTime--;
                        }
                        else
                        {
                            // The <= 0 test below also completes a smelt whose countdown steps
                            // past 0, such as 1 minus 2.
                            smeltTime -= 2;
                        }
                        if(burnTime == 0)
                        {
                            refuel();
                        }
                        // One unit of burn per progressing call, after refuel() has had the chance
                        // to reload an empty burnTime.
                        burnTime--;
                        if(smeltTime <= 0)
                        {
                            smeltItem();
                        }
                    }
            }
            // castItem(false) only checks that some molten stack can pay the cost and fit slot 3;
            // after CAST_TIME calls castItem(true) searches again and acts, and if nothing
            // qualifies by then it does nothing and castTime stays 0 for a fresh attempt.
            if(this.castMode != null)
            {
                if(castTime == 0)
                {
                    if(castItem(false))
                    {
                        castTime = CAST_TIME;
                    }
                }
                else
                {
                    castTime--;
                    if(castTime == 0)
                    {
                        castItem(true);
                    }
                }
            }
            else
            {
                // Clearing castMode also abandons a cast in progress.
                castTime = 0;
            }
            // Dipping has no timer: every call tries the slot 2 item against the molten stacks in
            // list order, testing dip with false, and takes the first result that slot 3 can take,
            // either empty or passing the same a, e() and d() checks castItem uses.
            if(inventoryItems[2] != null)
            {
                ur dipResult = null;
                MoltenStack moltenResult = null;
                for(Iterator it = this.moltenContent.iterator(); it.hasNext(); )
                {
                    MoltenStack moltenStack = (MoltenStack)it.next();
                    dipResult = FoundryRecipes.getInstance().dip(inventoryItems[2], moltenStack, false);
                    if(dipResult != null)
                    {
                        if(inventoryItems[3] == null || ((inventoryItems[3].a(dipResult)) && inventoryItems[3].e() && inventoryItems[3].a < inventoryItems[3].d()))
                        {
                            moltenResult = moltenStack;
                            break;
                        }
                        else
                        {
                            // Reset so a rejected result is not acted on if no later stack
                            // matches.
                            dipResult = null;
                        }
                    }
                }
                if(dipResult != null)
                {
                    // dip is repeated with true and its result kept; afterwards a molten stack
                    // whose size is now 0 leaves the list, and slot 2 is emptied when its a field
                    // is 0.
                    dipResult = FoundryRecipes.getInstance().dip(inventoryItems[2], moltenResult, true);
                    if(moltenResult.getStackSize() == 0)
                    {
                        moltenContent.remove(moltenResult);
                    }
                    this.setMarkedForResend(true);
                    if(inventoryItems[2].a == 0)
                    {
                        inventoryItems[2] = null;
                    }
                    if(inventoryItems[3] == null)
                    {
                        inventoryItems[3] = dipResult;
                    }
                    else
                    {
                        // An existing slot 3 item grows by exactly one, whatever the a field of
                        // dipResult holds.
                        inventoryItems[3].a++;
                    }
                    this.d();
                }
            }
            // Gathered from both smelt branches, so the flag sent to clients says whether this
            // call started or advanced a smelt.
            setBurning(currentlyBurning);
        }
        else if(this.isBurning())
        {
            if(particleTime == 0)
            {
                // Flame placed at l and n offset by 0.2 to 0.8 and 0.35 above m.
                float parX = this.l + random.nextFloat()*0.6F + 0.2F;
                float parY = this.m + 0.35F;
                float parZ = this.n + random.nextFloat()*0.6F + 0.2F;
                k.a("flame", parX, parY, parZ, 0.0, 0.0, 0.0);
                particleTime = 3;
            }
            else
            {
                particleTime--;
            }     
        }
        super.g();
    }

    /**
     * Finishes a smelt: the copied result for slot 0 is combined via combineOres with the first
     * stack canCombine accepts, which is removed, or else kept alone; each resulting stack goes
     * through addToContent, and a(0, 1) takes one item from slot 0. The loop walks a copy of the
     * list, so the removal inside it does not disturb the iteration.
     */
    private void smeltItem()
    {
        currentSmelt = null;
        MoltenStack newStack = FoundryRecipes.getInstance().smelt(inventoryItems[0]).copy();
        List resultStacks = null;
        for(Iterator it = new ArrayList(this.moltenContent).iterator(); it.hasNext();)
        {
            MoltenStack contentStack = (MoltenStack)it.next();
            if(FoundryRecipes.getInstance().canCombine(newStack, contentStack))
            {
                resultStacks = FoundryRecipes.getInstance().combineOres(newStack, contentStack);
                moltenContent.remove(contentStack);
                break;
            }
        }
        if(resultStacks == null)
        {
            resultStacks = new ArrayList();
            resultStacks.add(newStack);
        }
        for(Iterator it = resultStacks.iterator(); it.hasNext();)
        {
            this.addToContent((MoltenStack)it.next());
        }
        a(0, 1);
    }
    
    /**
     * Finds the first molten stack, in list order, whose size covers castMode's cost and whose ore
     * casts an item slot 3 can take: slot 3 empty, or passing a(item), e() and a < d(). With
     * doCast false it only reports whether such a stack exists; with true it also fills or
     * increments slot 3, subtracts the cost, removes a stack left at exactly 0 and flags a resend.
     * castMode must not be null.
     */
    public boolean castItem(boolean doCast)
    {
        ur item = null;
        MoltenStack stackToConsume = null;
        MoltenStack stack;
        for(Iterator it = moltenContent.iterator(); it.hasNext();)
        {
            stack = (MoltenStack)it.next();
            // A stack of 100 facing a cost of 150 is skipped and the search moves on to the next
            // stack.
            if(stack.getStackSize() >= this.castMode.getCost())
            {
                item = stack.getOre().cast(this.castMode);
                if(item != null)
                {
                    if(inventoryItems[3] == null)
                    {
                        if(doCast)
                        {
                            inventoryItems[3] = item;
                        }
                        stackToConsume = stack;
                        break;
                    }
                    else if(inventoryItems[3].a(item) && inventoryItems[3].e() && inventoryItems[3].a < inventoryItems[3].d())
                    {
                        item = inventoryItems[3];
                        if(doCast)
                        {
                            item.a++;
                        }
                        stackToConsume = stack;
                        break;
                    }
                    else
                    {
                        item = null;
                    }
                }
            }
        }
        if(item != null)
        {
            if(doCast)
            {
                stackToConsume.setStackSize(stackToConsume.getStackSize() - this.castMode.getCost());
                if(stackToConsume.getStackSize() == 0)
                {
                    moltenContent.remove(stackToConsume);
                }
                this.setMarkedForResend(true);
                this.d();
            }
            return true;
        }
        return false;
    }

    /**
     * Merges stackToAdd into the listed stack of the same ore (compared by reference) or appends
     * it, then trims until the total is within MAX_STORAGE. Summing continues after a merge, so
     * contentSize covers every stack, including the grown one.
     */
    public void addToContent(MoltenStack stackToAdd)
    {
        boolean added = false;
        MoltenStack grown = stackToAdd;
        float contentSize = 0;
        for(Iterator it = moltenContent.iterator(); it.hasNext(); )
        {
            MoltenStack contentStack = (MoltenStack)it.next();
            if(!added && stackToAdd.getOre() == contentStack.getOre())
            {
                contentStack.setStackSize(contentStack.getStackSize() + stackToAdd.getStackSize());
                grown = contentStack;
                added = true;
            }
            contentSize += contentStack.getStackSize();
        }
        if(!added)
        {
            moltenContent.add(stackToAdd);
            contentSize += stackToAdd.getStackSize();
        }
        // Trim the overflow from the stack that grew, then from the stacks listed before it
        MoltenStack topStack;
        // For example, with 25000 stored and a new 500-unit ore appended, the total is 25500. The
        // appended stack exceeds the 300 overflow, so it shrinks to 500 + 25200 - 25500 = 200.
        for(int i = moltenContent.indexOf(grown); contentSize > MAX_STORAGE; i--)
        {
            topStack = (MoltenStack)moltenContent.get(i);
            // A stack no larger than the overflow is removed whole and the index moves back; with
            // 25400 in total and a 100-unit stack here, it goes, leaving 25300, and the previous
            // stack loses 100.
            if(topStack.getStackSize() <= contentSize - MAX_STORAGE)
            {
                contentSize -= topStack.getStackSize();
                moltenContent.remove(i);
            }
            else
            {
                // Cutting a larger stack by the remaining overflow puts the total at exactly
                // MAX_STORAGE, which ends the loop.
                topStack.setStackSize(topStack.getStackSize() + MAX_STORAGE - contentSize);
                contentSize = MAX_STORAGE;
            }
        }
        this.setMarkedForResend(true);
    }
    
    /**
     * Loads fuel only when slot 1 passes anr.b: burnTime becomes anr.a of that item and
     * maxBurnTime keeps the same value for getBurnTimeScaled. When the last item is used, slot 1
     * becomes whatever getContainerItemStack returns for it.
     */
    private void refuel()
    {
        if(inventoryItems[1] != null && anr.b(inventoryItems[1]))
        {
            burnTime = anr.a(inventoryItems[1]);
            maxBurnTime = burnTime;
            inventoryItems[1].a--;
            if(inventoryItems[1].a <= 0)
            {
                inventoryItems[1] = inventoryItems[1].b().getContainerItemStack(inventoryItems[1]);
            }
        }
    }
    
    /**
     * Spawns one new px for each non-null slot at l, m, n plus random offsets from 0.1 to 0.9,
     * built from the slot's c, a and j() values, with Gaussian values scaled by 0.05 in w, x and
     * y, x raised by 0.2.
     */
    public void onBreak()
    {
        for (int i = 0; i < inventoryItems.length; i++)
        {
            ur stack = inventoryItems[i];

            if (stack != null)
            {
                float randx = (random.nextFloat() * 0.8F) + 0.1F;
                float randy = (random.nextFloat() * 0.8F) + 0.1F;
                float randz = (random.nextFloat() * 0.8F) + 0.1F;

                px entItem = new px(k,
                		this.l + randx,
                		this.m + randy,
                		this.n + randz,
                		new ur(stack.c, stack.a, stack.j()));

                entItem.w = (float)this.random.nextGaussian() * 0.05F;
                entItem.x = (float)this.random.nextGaussian() * 0.05F + 0.2F;
                entItem.y = (float)this.random.nextGaussian() * 0.05F;

                if (stack.o())
                {
                    entItem.d().d((bq)stack.p().b());
                }

                k.d(entItem);
            }
        }
    }
    
    /**
     * Scales remaining burnTime to 0..maxSize; a maxBurnTime of 0 is replaced by 200, so burnTime
     * 50 with maxSize 14 gives 50*14/200 = 3.
     */
    public int getBurnTimeScaled(int maxSize)
    {
        if(maxBurnTime == 0)
        {
            maxBurnTime = 200;
        }
        return burnTime*maxSize/maxBurnTime;
    }
    
    /**
     * Elapsed share of the smelt: smeltTime 25 with maxSize 24 gives 24 - 25*24/100 = 18; an idle
     * foundry gives 0.
     */
    public int getSmeltTimeScaled(int maxSize)
    {
        if(this.smeltTime == 0)
        {
            return 0;
        }
        return maxSize - smeltTime*maxSize/SMELT_TIME;
    }
    
    /**
     * Same scaling for casting: castTime 10 with maxSize 22 gives 22 - 220/50 = 18.
     */
    public int getCastTimeScaled(int maxSize)
    {
        if(this.castTime == 0)
        {
            return 0;
        }
        return maxSize - castTime*maxSize/CAST_TIME;
    }
    
    /**
     * Returns the live list, so changes made by the caller act on the foundry directly.
     */
    public List<MoltenStack> getMoltenContent()
    {
        return moltenContent;
    }

    public void setMoltenContent(List moltenContent)
    {
        this.moltenContent = moltenContent;
    }

    public int getBurnTime()
    {
        return burnTime;
    }

    public void setBurnTime(int burnTime)
    {
        this.burnTime = burnTime;
    }

    public int getSmeltTime()
    {
        return smeltTime;
    }

    public void setSmeltTime(int smeltTime)
    {
        this.smeltTime = smeltTime;
    }

    public int getCastTime()
    {
        return castTime;
    }

    public void setCastTime(int castTime)
    {
        this.castTime = castTime;
    }
    
    public CastType getCastMode()
    {
        return this.castMode;
    }
    
    public void setCastMode(CastType castMode)
    {
        this.castMode = castMode;
    }

    public int getMaxBurnTime()
    {
        return maxBurnTime;
    }

    public void setMaxBurnTime(int maxBurnTime)
    {
        this.maxBurnTime = maxBurnTime;
    }
    
    public boolean isBurning()
    {
        return burning;
    }
    
    /**
     * Where k.I is false, only a change of value flags a resend, so clients get the new flag
     * through writePacket.
     */
    public void setBurning(boolean burning)
    {
        if(!k.I && this.burning != burning)
        {
            setMarkedForResend(true);
        }
        this.burning = burning;
    }

    public int k_()
    {
        return inventoryItems.length;
    }

    public ur a(int slot)
    {
        return inventoryItems[slot];
    }

    /**
     * Removes up to amount from a slot: when its a field is no more than amount the whole object
     * is returned and the slot cleared, otherwise the slot's a(amount) supplies the part and the
     * slot is cleared if that leaves a at 0; d() runs in both cases.
     */
    public ur a(int slot, int amount)
    {
        if (inventoryItems[slot] != null)
        {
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
        else
        {
            return null;
        }
    }

    /**
     * Empties the slot and returns its contents, without the d() call that a(int, int) makes.
     */
    public ur a_(int slot)
    {
        if (inventoryItems[slot] != null)
        {
            ur stack = inventoryItems[slot];
            inventoryItems[slot] = null;
            return stack;
        }
        else
        {
            return null;
        }
    }

    /**
     * Stores the object and lowers its a field to c(), which is 64, when above.
     */
    public void a(int slot, ur stack)
    {
        inventoryItems[slot] = stack;
        
        if (stack != null && stack.a > c())
        {
            stack.a = c();
        }
        
        d();
    }

    public String b()
    {
        return "container.foundry";
    }

    public int c()
    {
        return 64;
    }

    /**
     * True only while k.q at l, m, n returns this object and player.e for the centre point is at
     * most 64.
     */
    public boolean a_(qx player)
    {
        if (k.q(l, m, n) != this)
        {
            return false;
        }

        return player.e(l + 0.5D, m + 0.5D, n + 0.5D) <= 64.0D;
    }
    
    /**
     * Where k.I holds it returns true and does nothing more; otherwise it opens GUI 0 of ModCogs
     * unless player.ah() is true, which returns false.
     */
    public boolean onActivated(qx player, int side, float hitX, float hitY, float hitZ)
    {
        if (this.k.I)
        {
            return true;
        }

        if (!player.ah())
        {
            player.openGui(ModCogs.instance, 0, k, l, m, n);
            return true;
        }

        return false;
    }

    public void l_() {}

    public void f()
    {
    }
    
    public boolean isPipeConnected(ForgeDirection with)
    {
        return true;
    }
    
    /**
     * Top maps to slot 0, bottom to slot 1 and every other side to slot 3, one slot each as
     * getSizeInventorySide reports.
     */
    public int getStartInventorySide(ForgeDirection side)
    {
        int intSlot;
        
        switch(side)
        {
            case UP:
                intSlot = 0;
                break;
            case DOWN:
                intSlot = 1;
                break;
            default:
                intSlot = 3;
                break;
        }
        return intSlot;
    }

    public int getSizeInventorySide(ForgeDirection side)
    {
        return 1;
    }

    /**
     * DOWN fills slot 1 and every other side slot 0, so pipes never reach slots 2 and 3. The count
     * is up to c() for an empty slot, or d() minus a when the slot passes a(stack) and e(); with
     * doAdd false nothing changes, so callers can test first.
     */
    public int addItem(ur stack, boolean doAdd, ForgeDirection from)
    {
        int intSlot;
        int result = 0;
        
        switch(from)
        {
            case DOWN:
                intSlot = 1;
                break;
            default:
                intSlot = 0;
                break;
        }
        if(inventoryItems[intSlot] == null || ((inventoryItems[intSlot].a(stack)) && inventoryItems[intSlot].e()))
        {
            if(inventoryItems[intSlot] == null)
            {
                result = Math.min(stack.a, this.c());
            }
            else
            {
                result = Math.min(stack.a, inventoryItems[intSlot].d() - inventoryItems[intSlot].a);
            }
        }
        if(result != 0 && doAdd)
        {
            if(inventoryItems[intSlot] == null)
            {
                inventoryItems[intSlot] = stack.l();
                inventoryItems[intSlot].a = result;
            }
            else
            {
                inventoryItems[intSlot].a += result;
            }
            d();
        }
        return result;
    }

    /**
     * DOWN draws from slot 1 and every other side from slot 3. With doRemove false and more than
     * maxItemCount present, it returns stack.l() with a set to maxItemCount and leaves the slot as
     * it is; an empty slot gives an empty array.
     */
    public ur[] extractItem(boolean doRemove, ForgeDirection from, int maxItemCount)
    {
        int intSlot;
        
        switch(from)
        {
            case DOWN:
                intSlot = 1;
                break;
            default:
                intSlot = 3;
                break;
        }
        if(inventoryItems[intSlot] != null)
        {
            ur result;
            if(inventoryItems[intSlot].a <= maxItemCount)
            {
                result = inventoryItems[intSlot];
                if(doRemove)
                {
                    a(intSlot, null);
                }
            }
            else if(doRemove)
            {
                result = inventoryItems[intSlot].a(maxItemCount);
            }
            else
            {
                result = inventoryItems[intSlot].l();
                result.a = maxItemCount;
            }
            return new ur[] {result};
        }
        return new ur[0];
    }
}
