/*
 * Renders the steam pipe item: it accepts every render type and helper, then draws through
 * RenderSteamPipe's inventory rendering inside a pushed and popped GL matrix.
 */
package lorvarex.cogs.machine;

import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

import unnamed.ur;

public class ItemBlockSteamPipeRenderer implements IItemRenderer {

	private RenderSteamPipe renderer = new RenderSteamPipe();

	@Override
	public boolean handleRenderType(ur item, ItemRenderType type) {

		return true;
	}

	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, ur item, ItemRendererHelper helper) {

		return true;
	}

	@Override
	public void renderItem(ItemRenderType type, ur item, Object... data) {

		GL11.glPushMatrix();
		if (type == ItemRenderType.EQUIPPED) {
			// Equipped items are shifted half a unit on each axis before drawing; the other render
			// types draw at the unshifted origin.
			GL11.glTranslatef(0.5F, 0.5F, 0.5F);
		}
		renderer.renderInventory();
		GL11.glPopMatrix();
	}

}
