/*
 * Draws an item in three render contexts, with an optional liquid layer under the item's own
 * texture. renderItem first sets a GL transform for the render type. When ItemDrainer reports a
 * contained liquid, it draws a small quad textured with that liquid's icon, then draws the item
 * texture as a full quad. Both draws go through renderItemIn2D, which translates by an offset,
 * emits either a one-pixel-thick slab or a single flat quad, and translates back by the same
 * amount.
 */
package lorvarex.cogs.tools;

import cpw.mods.fml.client.TextureFXManager;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.liquids.LiquidStack;

import org.lwjgl.opengl.GL11;

import unnamed.amq;
import unnamed.baz;
import unnamed.bbu;
import unnamed.px;
import unnamed.up;
import unnamed.ur;

/**
 * Holds no fields, so all state reaches the drawing code through the method arguments and the
 * current GL matrix.
 */
@SideOnly(Side.CLIENT)
public class ItemDrainerRenderer implements IItemRenderer
{
	/**
	 * Returns true for every item and render type, so this renderer handles inventory, held and
	 * entity drawing alike.
	 */
	@Override
	public boolean handleRenderType(ur item, ItemRenderType type)
	{
		return true;
	}
	
	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, ur item, ItemRendererHelper helper)
	{
		// Only ENTITY_BOBBING is accepted; the rotation and block helpers are refused, and
		// renderItem applies its own rotations instead.
		switch(helper)
		{
			case BLOCK_3D:
				return false;
			case ENTITY_BOBBING:
				return true;
			case ENTITY_ROTATION:
				return false;
			case EQUIPPED_BLOCK:
				return false;
			case INVENTORY_BLOCK:
				return false;
			default:
				return false;
		}
	}
	
	/**
	 * The u at x = 0 is xmax and the u at x = width is xmin; likewise v is ymax at y = 0 and ymin
	 * at y = height. Callers therefore pass each texture range in reverse order.
	 */
	private void renderItemIn2D(baz tessellator, ItemRenderType type, float xmax, float ymin, float xmin, float ymax, float width, float height, float depth, float offsetx, float offsety)
    {
        // Both callers pass depth = 1/16, so zmin = (1/16 - 1/16) / 2 = 0 and zmax = -0 - 1/16 =
        // -1/16: the slab spans one pixel behind the plane z = 0.
        float maxdepth = 1.0F / 16.0F;
        float zmin = (depth - maxdepth) / 2.0F;
        float zmax = -zmin - maxdepth;
        // The offset is undone at the end, so consecutive calls do not stack their offsets.
        GL11.glTranslatef(offsetx, offsety, 0);
        
        // Held items and fancy dropped items get depth with textured edges, everything else a flat quad
        if (type == ItemRenderType.EQUIPPED || (type == ItemRenderType.ENTITY && Minecraft.t()))
        {

            // Each face is its own batch between tessellator.b() and tessellator.a(), with
            // tessellator.b(x, y, z) given that face's outward axis; here it is +Z for the face at
            // zmin.
            tessellator.b();
            tessellator.b(0.0F, 0.0F, 1.0F);
            tessellator.a(0, 0, zmin, xmax, ymax);
            tessellator.a(width, 0, zmin, xmin, ymax);
            tessellator.a(width, height, zmin, xmin, ymin);
            tessellator.a(0, height, zmin, xmax, ymin);
            tessellator.a();
            tessellator.b();
            // The back face lists the same corners in reverse order, so it winds the opposite way.
            tessellator.b(0.0F, 0.0F, -1.0F);
            tessellator.a(0, height, zmax, xmax, ymin);
            tessellator.a(width, height, zmax, xmin, ymin);
            tessellator.a(width, 0, zmax, xmin, ymax);
            tessellator.a(0, 0, zmax, xmax, ymax);
            tessellator.a();
            tessellator.b();
            tessellator.b(-1.0F, 0.0F, 0.0F);
            // For a bound texture 256 pixels wide, tileSize = 256 / 16 = 16 pixels per icon.
            int tileSize = TextureFXManager.instance().getTextureDimensions(GL11.glGetInteger(GL11.GL_TEXTURE_BINDING_2D)).width / 16;
            
            // This gives one strip per pixel along each edge: with tileSize 16, a full item of
            // width 1 gives 16 strips, and the 7/16-wide liquid gives (int)(16 * 7/16) = 7.
            int tileWidth = (int)(tileSize*width);
            int tileHeight = (int)(tileSize*height);
            
            // tx is half of one texel (1 / (32 * tileSize)), pulling each strip's u inside its
            // pixel column; tz is one pixel in model units, because width 1 spans tileSize pixels.
            float tx = 1f / (32 * tileSize);
            float tz = 1f / tileSize;
            
            // For the -X edges, each vertical strip sits at its column's left edge and samples
            // that column's u, which steps the side outline pixel by pixel; for i = 0 that is x =
            // 0 and u = xmax - tx.
            for (int i = 0; i < tileWidth; ++i)
            {
                float scaledSize = (float)i / tileWidth;
                float scaledTexLength = xmax + (xmin-xmax) * scaledSize - tx;
                float scaledLength = width*scaledSize;
                tessellator.a(scaledLength, 0, zmax, scaledTexLength, ymax);
                tessellator.a(scaledLength, 0, zmin, scaledTexLength, ymax);
                tessellator.a(scaledLength, height, zmin, scaledTexLength, ymin);
                tessellator.a(scaledLength, height, zmax, scaledTexLength, ymin);
            }

            tessellator.a();
            tessellator.b();
            tessellator.b(1.0F, 0.0F, 0.0F);

            // The +X edges reuse each column's u but shift the strip by tz to that column's far
            // edge.
            for (int i = 0; i < tileWidth; ++i)
            {
                float scaledSize = (float)i / tileWidth;
                float scaledTexLength = xmax + (xmin-xmax) * scaledSize - tx;
                float scaledLength = width*scaledSize + tz;
                tessellator.a(scaledLength, height, zmax, scaledTexLength, ymin);
                tessellator.a(scaledLength, height, zmin, scaledTexLength, ymin);
                tessellator.a(scaledLength, 0, zmin, scaledTexLength, ymax);
                tessellator.a(scaledLength, 0, zmax, scaledTexLength, ymax);
            }

            tessellator.a();
            tessellator.b();
            tessellator.b(0.0F, 1.0F, 0.0F);

            // The +Y edges are one full-width strip per pixel row, shifted by tz and sampling that
            // row's v.
            for (int i = 0; i < tileHeight; ++i)
            {
                float scaledSize = (float)i / tileHeight;
                float scaledTexLength = ymax + (ymin-ymax) * scaledSize - tx;
                float scaledLength = height*scaledSize + tz;
                tessellator.a(0, scaledLength, zmin, xmax, scaledTexLength);
                tessellator.a(width, scaledLength, zmin, xmin, scaledTexLength);
                tessellator.a(width, scaledLength, zmax, xmin, scaledTexLength);
                tessellator.a(0, scaledLength, zmax, xmax, scaledTexLength);
            }

            tessellator.a();
            tessellator.b();
            tessellator.b(0.0F, -1.0F, 0.0F);

            // The -Y edges use the same rows without the tz shift.
            for (int i = 0; i < tileHeight; ++i)
            {
                float scaledSize = (float)i / tileHeight;
                float scaledTexLength = ymax + (ymin-ymax) * scaledSize - tx;
                float scaledLength = height*scaledSize;
                tessellator.a(width, scaledLength, zmin, xmin, scaledTexLength);
                tessellator.a(0, scaledLength, zmin, xmax, scaledTexLength);
                tessellator.a(0, scaledLength, zmax, xmax, scaledTexLength);
                tessellator.a(width, scaledLength, zmax, xmin, scaledTexLength);
            }

            tessellator.a();
        } else {
            // Otherwise a single quad is drawn at z = 0 facing +Z, with the same u/v corners as
            // the slab's front face.
            tessellator.b();
            tessellator.b(0.0F, 0.0F, 1.0F);
            tessellator.a(0, height, 0, xmax, ymin);
            tessellator.a(width, height, 0, xmin, ymin);
            tessellator.a(width, 0, 0, xmin, ymax);
            tessellator.a(0, 0, 0, xmax, ymax);
            tessellator.a();
        }
        GL11.glTranslatef(-offsetx, -offsety, 0);
    }
	
	/**
	 * The liquid layer is drawn first, and the item texture is drawn after it, over the liquid.
	 */
	@Override
	public void renderItem(ItemRenderType type, ur item, Object ... data)
	{
		baz tessellator = baz.a;
		
		if (type == ItemRenderType.ENTITY)
		{
			// data[1] is cast to px; its fields a and c set the spin angle below.
			px entity = (px)data[1];
			if(!Minecraft.t())
			{
				GL11.glRotatef(180-bbu.a.i, 0.0F, 1.0F, 0.0F);
			}
			else
			{
				// For example, a = 40 and c = 0 give 2 radians, which is about 114.6 degrees.
				float angle = entity.a / 20.0F + entity.c;
				// angle is in radians; 180/pi converts it for glRotatef.
				GL11.glRotatef(angle * (180F / (float)Math.PI), 0.0F, 1.0F, 0.0F);
			}
			// Translate, then flip about Y: a vertex at x in 0..1 becomes -1..0 and then
			// -0.5..0.5, centred on the axis.
			GL11.glTranslatef(0.5F, -0.2F, 0.0F);
            GL11.glRotatef(180.0F, 0.0F, 1.0F, 0.0F);
		}
		else if (type == ItemRenderType.INVENTORY)
		{
			// x in 0..1 is scaled to 0..16, rotated to -16..0 and translated back to 0..16, so the
			// quad fills the 16-pixel slot flipped on both axes.
			GL11.glTranslatef(16F, 16F, 16F);
			GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);
			GL11.glScalef(16F, 16F, 16F);
		} else
		{
            // Any other type is shifted, tilted 30 degrees about Z and shrunk to 80%.
            GL11.glTranslatef(0.8F, -0.1F, 0.0F);
            GL11.glRotatef(30, 0.0F, 0.0F, 1.0F);
            GL11.glScalef(0.8F, 0.8F, 0.8F);
		}
		
		// size is one icon pixel in model units; size2 is both the icons per row and the pixels
		// per icon, so the sheet is taken as 256 pixels square.
		float size = 1f / 16f;
		int size2 = 16;
		
		LiquidStack containedStack = ItemDrainer.getContainedLiquid(item);
		
		if(containedStack != null)
		{
			up liquidItem = up.e[containedStack.itemID];
			if(liquidItem != null)
			{
				ForgeHooksClient.bindTexture(liquidItem.getTextureFile(), 0);
				
				// The icon comes from amq.p when the id is in range and that entry is non-null;
				// otherwise it comes from the up.e entry's b(meta).
				int icon = 0;
				if(containedStack.itemID < amq.p.length && amq.p[containedStack.itemID] != null)
				{
					icon = amq.p[containedStack.itemID].cl;
				}
				else if(up.e[containedStack.itemID] != null)
				{
					icon = up.e[containedStack.itemID].b(containedStack.itemMeta);
				}
				
				// For example, icon 35 gives column 3 and row 2, so x = 48 and y = 32, and maxx =
				// 48/256.
				int x = icon%size2;
				int y = icon/size2;
				x = x * size2;
				y = y * size2;
				float maxx = x / (float)(size2 * size2);
				// The patch is 16 - 9 = 7 pixels wide and containedStack.amount pixels tall; with
				// y = 32 and an amount of 5, maxy2 = 37/256.
				float maxx2 = (x+(size2 - 9f)) / (float)(size2 * size2);
				float maxy = y / (float)(size2 * size2);
				float maxy2 = (y+containedStack.amount) / (float)(size2 * size2);
				// The quad is 7 pixels by amount pixels, offset 6 pixels in x and 1 pixel in y.
				renderItemIn2D(tessellator, type, maxx2, maxy, maxx, maxy2, size*(size2 - 9f), size*containedStack.amount, size, size*6, size);
			}
		}

		// The item's texture is drawn as a full 1x1 quad with no offset, using u 5/16..6/16 and v
		// 2/16..3/16, which is the cell in column 5, row 2 of the bound sheet.
		ForgeHooksClient.bindTexture(item.b().getTextureFile(), 0);
		renderItemIn2D(tessellator, type, size*6F, size*2f, size*5f, size*3f, 1, 1, size, 0, 0);
	}
}
