/*
 * Shows a sprinkler's liquid level over a ContainerSprinkler. The background is drawn first, then
 * a column of tiles from amq.E's texture, stacked to a height proportional to the contained
 * liquid. Finally the GUI texture is rebound and a 20 by 49 frame is laid over the column.
 */
package lorvarex.cogs.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lorvarex.cogs.machine.MachineSprinkler;
import lorvarex.cogs.util.ResourceConstants;

import net.minecraftforge.client.ForgeHooksClient;

import org.lwjgl.opengl.GL11;

import unnamed.amq;
import unnamed.avf;
import unnamed.bm;
import unnamed.qw;

@SideOnly(Side.CLIENT)
public class GuiSprinkler extends avf {
	
	private MachineSprinkler sprinkler;

	public GuiSprinkler(final qw inventoryPlayer, final MachineSprinkler machine) {
		super(new ContainerSprinkler(inventoryPlayer, machine));
		sprinkler = machine;
	}

	@Override
	protected void b(final int mouseX, final int mouseY) {
		l.b(bm.a(sprinkler.b()), 50, 6, 0x404040);
        l.b(bm.a("container.inventory"), 8, c - 96 + 2, 0x404040);
	}

	@Override
	protected void a(final float partialTicks, final int mouseX, final int mouseY) {
		final int texture = this.f.o.b(ResourceConstants.GUI_SPRINKLER);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		f.o.b(texture);
		final int xpos = (g - b) / 2;
        final int ypos = (h - c) / 2;
        b(xpos, ypos, 0, 0, b, c);

        final int liquid = ((ContainerSprinkler) d).getContainedLiquid();
        if (liquid>0)
        {
	        int icon = amq.E.a(0);
	        ForgeHooksClient.bindTexture(amq.E.getTextureFile(), 0);
	        // icon is read as a cell in a grid of 16 columns of 16-pixel cells; for example, icon
	        // 37 gives row 2 and column 5, so the source is (80, 32).
	        int iconV = icon / 16;
	        int iconU = icon - (iconV * 16);
	        // The height is 60 pixels at MAX_CAPACITY and is computed in float. Each pass draws
	        // one tile per column (x 74 and 90), starting at the top and moving 16 pixels lower,
	        // with the last tile clipped; 40 pixels draws 16, 16 and 8, ending at y 78.
	        for (float height = 60.0F*liquid/MachineSprinkler.MAX_CAPACITY; height > 0; height -= 16)
	        {
	        	b(xpos + 74, ypos + 78 - (int)height, iconU*16, iconV*16, 16, Math.min((int)height, 16));
	        	b(xpos + 90, ypos + 78 - (int)height, iconU*16, iconV*16, 16, Math.min((int)height, 16));
	        }
        }

        // bindTexture above switched the bound texture, so the GUI sheet must be bound again
        // before the frame is drawn.
        this.f.o.b(texture);
        b(xpos + 74, ypos + 24, 176, 0, 20, 49);
	}

}
