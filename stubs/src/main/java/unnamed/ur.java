// Stand-in for Minecraft 1.4.7's ItemStack (obf ur): item id, count, damage and an optional NBT tag.
package unnamed;

public class ur
{
    /** stackSize */
    public int a;
    /** itemID */
    public int c;
    private int itemDamage;
    /** The stack's tag; o()/p()/d(bq) read and write this field. */
    public bq stackTagCompound;

    public ur(amq block)
    {
        this(block, 1);
    }

    public ur(amq block, int count)
    {
        this(block, count, 0);
    }

    public ur(amq block, int count, int damage)
    {
        this(block.cm, count, damage);
    }

    public ur(up item)
    {
        this(item, 1);
    }

    public ur(up item, int count)
    {
        this(item, count, 0);
    }

    public ur(up item, int count, int damage)
    {
        this(item.cj, count, damage);
    }

    public ur(int id, int count, int damage)
    {
        this.c = id;
        this.a = count;
        this.itemDamage = damage;
    }

    /** loadItemStackFromNBT(tag): null when the id names no item */
    public static ur a(bq tag)
    {
        ur stack = new ur(tag.d("id"), tag.c("Count"), tag.d("Damage"));
        if (tag.b("tag"))
            stack.stackTagCompound = tag.l("tag");
        return stack.b() != null ? stack : null;
    }

    /** writeToNBT(tag) */
    public bq b(bq tag)
    {
        tag.a("id", (short) c);
        tag.a("Count", (byte) a);
        tag.a("Damage", (short) itemDamage);
        if (stackTagCompound != null)
            tag.a("tag", stackTagCompound);
        return tag;
    }

    /** splitStack(n): takes n off this stack into a new one */
    public ur a(int n)
    {
        ur split = new ur(c, n, itemDamage);
        if (stackTagCompound != null)
            split.stackTagCompound = (bq) stackTagCompound.b();
        a -= n;
        return split;
    }

    /** getItem() */
    public up b()
    {
        return up.e[c];
    }

    /** getMaxStackSize() */
    public int d()
    {
        return b().k();
    }

    /** isStackable() */
    public boolean e()
    {
        return d() > 1 && (!isItemStackDamageable() || itemDamage == 0);
    }

    public boolean isItemStackDamageable()
    {
        return b().getMaxDamage() > 0;
    }

    /** damageItem(amount, entity): a worn-out stack loses one item */
    public void a(int amount, md entity)
    {
        if (!isItemStackDamageable())
            return;
        if (entity instanceof qx && ((qx) entity).cd.d)
            return;
        itemDamage += amount;
        if (itemDamage > b().getMaxDamage())
        {
            --a;
            if (a < 0)
                a = 0;
            itemDamage = 0;
        }
    }

    /** getItemDamage() */
    public int j()
    {
        return itemDamage;
    }

    public void setItemDamage(int damage)
    {
        this.itemDamage = damage;
    }

    /** isItemEqual(other): same id and damage */
    public boolean a(ur other)
    {
        return other != null && c == other.c && itemDamage == other.itemDamage;
    }

    /** copy() */
    public ur l()
    {
        ur copy = new ur(c, a, itemDamage);
        if (stackTagCompound != null)
            copy.stackTagCompound = (bq) stackTagCompound.b();
        return copy;
    }

    /** hasTagCompound() */
    public boolean o()
    {
        return stackTagCompound != null;
    }

    /** getTagCompound() */
    public bq p()
    {
        return stackTagCompound;
    }

    /** setTagCompound(tag) */
    public void d(bq tag)
    {
        this.stackTagCompound = tag;
    }

    public String toString()
    {
        return a + "x" + c + "@" + itemDamage;
    }
}
