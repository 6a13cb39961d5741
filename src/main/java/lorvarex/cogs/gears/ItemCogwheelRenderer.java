package lorvarex.cogs.gears;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lorvarex.cogs.util.ResourceConstants;

import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

import unnamed.ur;

/**
 * Draws a cogwheel item with the model the world shows for one gear: its extension, then the
 * gear. The damage is (extension << 4) + base type.
 */
@SideOnly(Side.CLIENT)
public class ItemCogwheelRenderer implements IItemRenderer
{
	private ModelGear modelGear = new ModelGear();

	@Override
	public boolean handleRenderType(ur item, ItemRenderType type)
	{
		return type == ItemRenderType.ENTITY || type == ItemRenderType.EQUIPPED || type == ItemRenderType.INVENTORY;
	}

	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, ur item, ItemRendererHelper helper)
	{
		// Placed, turned and bobbed like a block.
		return true;
	}

	@Override
	public void renderItem(ItemRenderType type, ur item, Object... data)
	{
		GearConstants.GearBaseType base = GearConstants.GearBaseType.values()[item.j() & 7];
		GL11.glPushMatrix();
		// The equipped block helper draws from the block corner, as for the steam pipe item.
		if (type == ItemRenderType.EQUIPPED)
		{
			GL11.glTranslatef(0.5F, 0.5F, 0.5F);
		}
		// The gear lies at z 0..0.1 and the extension reaches z 11/16, so centre the pair.
		GL11.glTranslatef(0.0F, 0.0F, -0.3F);
		// A null gear draws the lever off and the torch unlit.
		RenderGearExtension.getInstance().renderExtension(item.j() >> 4, null);
		ForgeHooksClient.bindTexture(ResourceConstants.IMG_ITEMS, 0);
		modelGear.render(base.getTexture(), base.getTexture() + 1);
		GL11.glPopMatrix();
	}
}
