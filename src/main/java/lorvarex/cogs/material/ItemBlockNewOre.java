/*
 * Pairs with BlockNewOre: getMetadata passes the damage through unchanged, and d returns the
 * BlockType name at stack.j().
 */
package lorvarex.cogs.material;

import unnamed.vq;
import unnamed.ur;

public class ItemBlockNewOre extends vq{

	public ItemBlockNewOre(int id) {
		super(id);
		a(true);
	}
	@Override
	public int getMetadata(int damage) {
		return damage;
	}
	@Override
	public String d(ur stack) {
		return BlockNewOre.BlockType.values()[stack.j()].getName();
	}

}
