// Stand-in for Forge's LiquidStack: an amount (mB) of the liquid of a block or item id and metadata.
package net.minecraftforge.liquids;

import unnamed.amq;
import unnamed.bq;

public class LiquidStack
{
    public int itemID;
    public int amount;
    public int itemMeta;

    public LiquidStack(int itemID, int amount)
    {
        this(itemID, amount, 0);
    }

    public LiquidStack(amq block, int amount)
    {
        this(block.cm, amount, 0);
    }

    public LiquidStack(int itemID, int amount, int itemDamage)
    {
        this.itemID = itemID;
        this.amount = amount;
        this.itemMeta = itemDamage;
    }

    public LiquidStack copy()
    {
        return new LiquidStack(itemID, amount, itemMeta);
    }

    /** Same liquid (id and metadata), whatever the amounts. */
    public boolean isLiquidEqual(LiquidStack other)
    {
        return other != null && itemID == other.itemID && itemMeta == other.itemMeta;
    }

    public bq writeToNBT(bq nbt)
    {
        nbt.a("Id", (short) itemID);
        nbt.a("Amount", amount);
        nbt.a("Meta", (short) itemMeta);
        return nbt;
    }

    public LiquidStack readFromNBT(bq nbt)
    {
        itemID = nbt.d("Id");
        amount = nbt.e("Amount");
        itemMeta = nbt.d("Meta");
        return this;
    }
}
