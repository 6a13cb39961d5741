/*
 * Holds up to 10 units of one liquid in the item's tag data and moves it one unit at a time.
 * Right-clicking a fluid block drains it into the item. Using the item on an ITankContainer trades
 * units as 1000-volume buckets; on anything else it pours a flowing block beside the clicked face.
 * All access to the held liquid goes through getContainedLiquid and setContainedLiquid, where null
 * means empty.
 */
package lorvarex.cogs.tools;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lorvarex.cogs.util.ItemLoader;
import lorvarex.cogs.util.ResourceConstants;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.ILiquid;
import net.minecraftforge.liquids.ITankContainer;
import net.minecraftforge.liquids.LiquidContainerRegistry;
import net.minecraftforge.liquids.LiquidStack;

import unnamed.BlockStationary;
import unnamed.amq;
import unnamed.BlockFluid;
import unnamed.CraftingManager;
import unnamed.EntityClientPlayerMP;
import unnamed.qx;
import unnamed.wp;
import unnamed.up;
import unnamed.td;
import unnamed.ur;
import unnamed.aoh;
import unnamed.bq;
import unnamed.Packet15Place;
import unnamed.wq;
import unnamed.wr;
import unnamed.any;
import unnamed.yc;
import unnamed.EnumMovingObjectType;

public class ItemDrainer extends up {

	/**
	 * Queues one drainer recipe for each wq or wr recipe that has an ingredient whose b() is a td;
	 * break keeps it to one even when several ingredients match. The new recipes are appended
	 * after the loop, because adding to the list while iterating it would invalidate the iterator.
	 */
	public void registerDrainer() {
		List<wp> newrecipes = new ArrayList<wp>();
		for(Object element : CraftingManager.getInstance().getRecipeList()) {
			if(element instanceof wq) {
				wq recipe = (wq)element;
				for(ur ingredient : recipe.d) {
					if(ingredient != null && ingredient.b() instanceof td) {
						newrecipes.add(new ShapedDrainerRecipe(
								recipe.b,
								recipe.c,
								recipe.d,
								recipe.b()));
						break;
					}
				}
			}
			else if(element instanceof wr) {
				wr recipe = (wr)element;
				for(Object o : recipe.b) {
					ur ingredient = (ur) o;
					if(ingredient != null && ingredient.b() instanceof td) {
						newrecipes.add(new ShapelessDrainerRecipe(
								recipe.b(),
								recipe.b));
						break;
					}
				}
			}
		}
		CraftingManager.getInstance().getRecipeList().addAll(newrecipes);
	}
	
	public ItemDrainer(int itemID) {
		super(itemID);
		setUnlocalizedName("drainer");
		a(ItemLoader.cogsTab);
	}
	
	/**
	 * Null means empty: a missing tag and a stored amount of 0 both return null, so callers test
	 * only for null.
	 */
	public static LiquidStack getContainedLiquid(ur itemstack) {
		if (itemstack.stackTagCompound != null) {
			LiquidStack liquid = new LiquidStack(itemstack.stackTagCompound.d("LiquidID"), itemstack.stackTagCompound.c("Amount"), itemstack.stackTagCompound.d("LiquidMeta"));
			if(liquid.amount==0) return null;
			return liquid;
		}
		return null;
	}
	/**
	 * Emptying drops the whole tag. Amount is written as a byte, which covers the 0 to 10 units
	 * used here.
	 */
	public static void setContainedLiquid(ur itemstack, LiquidStack liquid) {
		if(liquid == null || liquid.amount == 0)
			itemstack.stackTagCompound = null;
		else {
			if (itemstack.stackTagCompound == null)
			{
				itemstack.stackTagCompound = new bq();
			}
			itemstack.stackTagCompound.a("LiquidID", (short)liquid.itemID);
			itemstack.stackTagCompound.a("Amount", (byte)liquid.amount);
			itemstack.stackTagCompound.a("LiquidMeta", (short)liquid.itemMeta);
		}
	}

	
	public up setNoRepair() {
		return this;
	}
	@Override
	public int k() {
		return 1;
	}
	/**
	 * Works on a copy with result.a set to 1; the fresh LiquidStack leaves the original tag alone.
	 * For example, 3 units leave a copy holding 2, while 1 unit drops to 0 and the copy comes back
	 * empty.
	 */
	public ur getContainerItemStack(ur itemstack)
	{
		LiquidStack liq = getContainedLiquid(itemstack);
		ur result = itemstack.l();
		result.a = 1;
		if (liq == null){ 
			return result;}


		liq.amount--;
		setContainedLiquid(result, liq);
		return result;
	}


	public boolean hasContainerItem()
	{
		return true;
	}
	public String getTextureFile() {
		return ResourceConstants.IMG_ITEMS;
	}
	@Override
	@SideOnly(Side.CLIENT)
	public int b(int damage) {
		return 37;
	}
    public boolean shouldRotateAroundWhenRendering()
    {
        return true;
    }
	@Override
	public boolean onItemUseFirst(ur itemstack, qx player,
			yc world, int x, int y, int z, int side, float hitX, float hitY,
			float hitZ) {

		any tile = world.q(x, y, z);
		if(tile != null && tile instanceof ITankContainer) {
			// The handleTank result is ignored: any tank container takes the click, and true is
			// returned.
			handleTank(itemstack, (ITankContainer)tile, player.ah(), side);
			if(world.I)
				((EntityClientPlayerMP)player).a.c(new Packet15Place(x, y, z, side, itemstack, hitX, hitY, hitZ));
			return true;
		}

		LiquidStack liquid = ItemDrainer.getContainedLiquid(itemstack);
		//only empty if not sneaking
		if (liquid == null || player.ah()){return false;}

		// Steps off the clicked face: sides 0 and 1 move y by -1 and +1, sides 2 and 3 move z, and
		// sides 4 and 5 move x. For example, side 1 at (5,64,5) targets (5,65,5).
		int dropX = x;
		int dropY = y;
		int dropZ = z; 
		if (side == 0)
		{
			--dropY;
		}
		if (side == 1)
		{
			++dropY;
		}
		if (side == 2)
		{
			--dropZ;
		}
		if (side == 3)
		{
			++dropZ;
		}
		if (side == 4)
		{
			--dropX;
		}
		if (side == 5)
		{
			++dropX;
		}
		amq targetBlock = amq.p[world.a(dropX, dropY, dropZ)];

		// Stops when the target already holds this liquid, still or flowing, with world.h equal to
		// 0, so no unit is spent.
		if (targetBlock != null && world.h(dropX, dropY, dropZ) == 0 &&
				(getStillLiquidId(liquid.itemID) == targetBlock.cm || getMovingLiquidId(liquid.itemID) == targetBlock.cm))
		{
			return false;
		}

		if (!player.a(dropX, dropY, dropZ, side, itemstack))
		{
			return false;
		}

		// The stored id is the still id, so the flowing id is placed here. A unit is spent only
		// when placement succeeds, yet true is returned either way.
		if (tryPlaceContainedLiquid(world, getMovingLiquidId(liquid.itemID), dropX, dropY, dropZ))
		{
			liquid.amount--;
			setContainedLiquid(itemstack, liquid);
		}

		if(world.I)
			((EntityClientPlayerMP)player).a.c(new Packet15Place(x, y, z, side, itemstack, hitX, hitY, hitZ));
		return true;
	}
	public ur onItemRightClick(ur itemstack, yc world, qx entityplayer) {
		aoh hit = getMovingObjectPositionFromPlayer(world, entityplayer, true);
		LiquidStack liquid = ItemDrainer.getContainedLiquid(itemstack);
		if(hit == null) return itemstack;
		if (hit.typeOfHit == EnumMovingObjectType.BLOCK)
		{
			int blockX = hit.blockX;
			int blockY = hit.blockY;
			int blockZ = hit.blockZ;
			if (!world.canMineBlock(entityplayer, blockX, blockY, blockZ))
			{
				return itemstack;
			}


			{
				// Capacity is 10 units, as in handleTank and the tooltip; a full drainer ignores
				// the click.
				if (liquid == null || (liquid.amount < 10)) {
					if (!entityplayer.a(blockX, blockY, blockZ, hit.sideHit, itemstack))
					{
						return itemstack;
					}
					ur stack  = new ur(world.a(blockX, blockY, blockZ),1,world.h(blockX,blockY,blockZ));
					int liquidId = 0;
					// Air (id 0) and non-fluid blocks leave liquidId 0. Fluids map to their still id,
					// so flowing and still blocks compare equal.
					if (stack.c != 0  && amq.p[stack.c] instanceof BlockFluid) {
						liquidId = getStillLiquidId(stack.c);
					}

					// Drains only when world.h is 0 and the still id matches the held one, or the
					// drainer is empty. For example, 4 units plus a matching block give 5.
					if (liquidId != 0 && world.h(blockX, blockY, blockZ) == 0 && (liquid == null || liquidId == liquid.itemID)) {
						world.e(blockX, blockY, blockZ, 0);
						if(liquid == null)
							liquid = new LiquidStack(liquidId, 1);
						else
							++liquid.amount;
					} else {
						//no drainable source block, leave the item unchanged
						return itemstack;
					}
					//we filled it!
					setContainedLiquid(itemstack, liquid);
					// Toggles the damage on each fill: 0 becomes 1 and 1 becomes 0.
					itemstack.setItemDamage(1 - itemstack.j());
			
				}
			}
		}
		return itemstack;
	}
	public boolean tryPlaceContainedLiquid(yc world, int liquidID, int x, int y, int z)
	{
		if (liquidID <= 0 || liquidID >= amq.p.length || amq.p[liquidID] == null ) { 
			return false; 
		}


		if (!world.isAirBlock(x, y, z) && world.g(x, y, z).a()){
			return false;
		}


		// For flowing water in a world with isHellWorld set, nothing is placed. Instead,
		// "random.fizz" goes to world.a with 2.6 + (r1 - r2) * 0.8, between 1.8 and 3.4, followed
		// by eight "largesmoke" calls. The method still returns true, so the caller spends the
		// unit.
		if (world.u.isHellWorld && liquidID == amq.waterMoving.cm){
			world.a(x + 0.5D, y + 0.5D, z + 0.5D, "random.fizz", 0.5F, 2.6F + (world.t.nextFloat() - world.t.nextFloat()) * 0.8F);

			for (int i = 0; i < 8; ++i)
			{
				world.a("largesmoke", x + Math.random(), y + Math.random(), z + Math.random(), 0.0D, 0.0D, 0.0D);
			}
		}
		else
		{
			world.d(x, y, z, liquidID,0);
		}

		return true;
	}
	@Override
	@SideOnly(Side.CLIENT)
	public void addInformation(ur itemstack, qx entityplayer, List info, boolean advanced) {
		LiquidStack liquid = ItemDrainer.getContainedLiquid(itemstack);
		if (liquid != null)
		{
			info.add(up.e[liquid.itemID].getItemDisplayName(new ur(liquid.itemID,1,liquid.itemMeta)));
			info.add(liquid.amount + "/10");
		}
		else
		{
			info.add("0/10");
		}
	}
	/**
	 * drainTank (sneaking) draws from the tank; otherwise one unit goes to it as 1000, only when all of it fits.
	 */
	public boolean handleTank(ur itemstack, ITankContainer tank, boolean drainTank, int side) {
		// Pouring simulates a fill of 1000 (BUCKET_VOLUME) first and commits only if all 1000 fit,
		// so a tank with room for only 600 takes nothing.
		LiquidStack liquid = getContainedLiquid(itemstack);

		if(!drainTank && liquid != null) {
			LiquidStack liq = liquid.copy();
			liq.amount = LiquidContainerRegistry.BUCKET_VOLUME;
			int used = tank.fill(ForgeDirection.values()[side], liq, false);
			if(used == LiquidContainerRegistry.BUCKET_VOLUME) {
				tank.fill(ForgeDirection.values()[side], liq, true);
				liquid.amount--;
				setContainedLiquid(itemstack, liquid);
				return true;
			}
			return false;
		} else if (drainTank && (liquid == null || liquid.amount < 10)) {
			// Needs fewer than 10 units and a simulated drain of exactly 1000 with a non-zero id
			// matching any held liquid. The drained stack then becomes the held liquid with amount
			// 1.
			LiquidStack liq = tank.drain(ForgeDirection.values()[side], LiquidContainerRegistry.BUCKET_VOLUME, false);
			if(liq != null && liq.itemID != 0 && liq.amount == LiquidContainerRegistry.BUCKET_VOLUME
					&& (liquid == null || liq.isLiquidEqual(liquid))) {
				tank.drain(ForgeDirection.values()[side], LiquidContainerRegistry.BUCKET_VOLUME, true);
				if(liquid == null) {
					liquid = liq;
					liquid.amount = 1;
				}
				else
					liquid.amount++;
				setContainedLiquid(itemstack, liquid);
				return true;
			}
		}
		return false;
	}
	/**
	 * ILiquid blocks report their own still id, and BlockStationary ids are already still. Any
	 * other registered block is taken to have its still form at id + 1. Ids past the array, or
	 * with no block, come back unchanged.
	 */
	public static int getStillLiquidId(int blockId) {
		if (blockId < amq.p.length && amq.p[blockId] != null)
		{
			if(amq.p[blockId] instanceof ILiquid) {
				return (((ILiquid)amq.p[blockId]).stillLiquidId());
			}
			else if (amq.p[blockId] instanceof BlockStationary) {
				return blockId;
			}
			return blockId+1;
		}
		else
			return blockId;
	}
	/**
	 * A BlockStationary id n gives n - 1; every other id comes back as is, including
	 * non-stationary ILiquid blocks.
	 */
	public static int getMovingLiquidId(int blockId) {
		if (blockId < amq.p.length && amq.p[blockId] != null)
		{
			if (amq.p[blockId] instanceof BlockStationary) {
				return blockId-1;
			}
			return blockId;
		}
		else
			return blockId;
	}
}
