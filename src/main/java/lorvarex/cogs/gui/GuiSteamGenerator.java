/*
 * Draws a steam generator panel from a ContainerSteamGenerator. After the background, an indicator
 * sized by getBurnTimeScaled(12) appears while burn time is positive. A water column is then tiled
 * from amq.E's texture in proportion to the contained liquid. Last, the GUI texture is rebound for
 * a frame taken from source (176, 14).
 */
package lorvarex.cogs.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lorvarex.cogs.machine.MachineSteamGenerator;
import lorvarex.cogs.util.ResourceConstants;

import net.minecraftforge.client.ForgeHooksClient;

import org.lwjgl.opengl.GL11;

import unnamed.amq;
import unnamed.avf;
import unnamed.bm;
import unnamed.qw;

@SideOnly(Side.CLIENT)
public class GuiSteamGenerator extends avf {
    private MachineSteamGenerator generator;

    public GuiSteamGenerator(final qw inventoryPlayer, final MachineSteamGenerator machine) {
        super(new ContainerSteamGenerator(inventoryPlayer, machine));
        this.generator = machine;
    }

    /**
     * Draw the foreground layer.
     */
    @Override
    protected void b(final int mouseX, final int mouseY) {
        this.l.b(bm.a(generator.b()), 50, 6, 4210752);
        this.l.b(bm.a("container.inventory"), 8, this.c - 96 + 2, 4210752);
    }

    /**
     * args: partialTickTime, mouseX, mouseY
     */
    @Override
    protected void a(final float partialTicks, final int mouseX, final int mouseY) {
        int texture = this.f.o.b(ResourceConstants.GUI_STEAM_GENERATOR);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.f.o.b(texture);
        int xpos = (this.g - this.b) / 2;
        int ypos = (this.h - this.c) / 2;
        this.b(xpos, ypos, 0, 0, this.b, this.c);

        if (generator.getBurnTime() > 0)
        {
	    	// The region starts at y 47 - barSize and reads from v 12 - barSize with two extra
	    	// rows. A barSize of 12 draws 14 rows from v 0 at y 35, and a barSize of 0 still draws
	    	// 2 rows at y 47.
	    	final int barSize = generator.getBurnTimeScaled(12);
	    	this.b(xpos + 42, ypos + 35 + 12 - barSize, 176, 12-barSize, 14, barSize+2);
        }
        
        final int liquid = ((ContainerSteamGenerator) d).getContainedLiquid();
        if (liquid>0)
        {
	        int icon = amq.E.a(0);
	        ForgeHooksClient.bindTexture(amq.E.getTextureFile(), 0);
	        // This is the same grid lookup as in the sprinkler panel: the row is icon / 16 and the
	        // column is the remainder, each cell being 16 pixels square.
	        int iconV = icon / 16;
	        int iconU = icon - (iconV * 16);
	        // The column is 60 pixels tall at WATER_CAPACITY; half full gives 30, tiled as 16 and
	        // then 14 in both columns at x 74 and 90.
	        for (float height = 60.0F*liquid/MachineSteamGenerator.WATER_CAPACITY; height > 0; height -= 16)
	        {
	        	b(xpos + 74, ypos + 78 - (int)height, iconU*16, iconV*16, 16, Math.min((int)height, 16));
	        	b(xpos + 90, ypos + 78 - (int)height, iconU*16, iconV*16, 16, Math.min((int)height, 16));
	        }
        }

        // Rebinding is needed because the water tiles left amq.E's texture bound; the frame comes
        // from v 14, just past the 14 rows the indicator can read.
        this.f.o.b(texture);
        b(xpos + 74, ypos + 24, 176, 14, 20, 49);
    }
}
