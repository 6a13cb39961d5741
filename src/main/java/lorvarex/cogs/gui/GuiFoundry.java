/*
 * Draws the foundry screen on the client and lets the player pick a cast mode. The drawing method
 * layers the background, the burn, smelt and cast bars, the cast-mode buttons and a stacked column
 * of molten content, then draws a frame over that column. Clicks on the button row toggle the mode
 * locally and send it as a packet on "CogsChannel". The ContainerFoundry built in the constructor
 * syncs the foundry fields that these bars read.
 */
package lorvarex.cogs.gui;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lorvarex.cogs.machine.CastType;
import lorvarex.cogs.machine.MachineFoundry;
import lorvarex.cogs.machine.MoltenStack;
import lorvarex.cogs.util.ResourceConstants;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraftforge.client.ForgeHooksClient;

import org.lwjgl.opengl.GL11;

import unnamed.avf;
import unnamed.qw;
import unnamed.di;
import unnamed.bm;

@SideOnly(Side.CLIENT)
public class GuiFoundry extends avf {
	private MachineFoundry foundry;

	public GuiFoundry (qw inventoryPlayer, MachineFoundry foundry) {
		super(new ContainerFoundry(inventoryPlayer, foundry));
		c = 202;
		this.foundry = foundry;
	}
	
	@Override
	protected void b(int mouseX, int mouseY) {
		l.b(bm.a(foundry.b()), 60, 6, 0x404040);
		l.b(bm.a("container.inventory"), 8, c - 96 + 2, 0x404040);
	}
	
	@Override
	protected void a(float partialTicks, int mouseX, int mouseY) {
		int texture = f.o.b(ResourceConstants.GUI_FOUNDRY);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		f.o.b(texture);
		int xpos = (g -b) / 2;
		int ypos = (h -c) / 2;
		b(xpos, ypos, 0, 0, b, c);
		
		if (foundry.getBurnTime() > 0) {
			int barSize = foundry.getBurnTimeScaled(12);
			// The burn bar grows upward from a fixed bottom edge: barSize 5 draws 7 rows from
			// ypos+56, taken from texture row 7.
			b(xpos + 46, ypos + 49 + 12 - barSize, 176, 12 - barSize, 14, barSize + 2);
		}
		int barSize = foundry.getSmeltTimeScaled(24);
		b(xpos + 69, ypos + 47, 176, 14, barSize + 1, 16);
		barSize = foundry.getCastTimeScaled(10);
		b(xpos + 116, ypos + 88, 176, 31, 7, barSize);
		
		drawCastType(xpos,ypos);
		
		float currentHeight = 0;
		for (MoltenStack stack : foundry.getMoltenContent()) {
			ForgeHooksClient.bindTexture(stack.getOre().getTextureName(), 0);
			// The icon index maps onto a grid of 16-pixel icons, 16 to a row, e.g. index 35 gives
			// column 3 and row 2, which is texture offset 48,32.
			int iconV = stack.getOre().getIconIndex() / 16;
			int iconU = stack.getOre().getIconIndex() - iconV * 16;
			// Each stack gets a share of 60 pixels in proportion to its size over MAX_STORAGE, and
			// lastHeight lifts it above the stacks drawn before it.
			float height = 60 * stack.getStackSize() / MachineFoundry.MAX_STORAGE;
			int lastHeight = (int)(60 * currentHeight / MachineFoundry.MAX_STORAGE);
			currentHeight += stack.getStackSize();
			
			// draw the molten column in tiles of at most 16 pixels
			for (; height > 0; height -= 16)
			{
				// Tiles run from the top of the band downward, so a height of 40 gives tiles of
				// 16, 16 and 8 pixels ending at ypos+87-lastHeight; the two calls side by side
				// make the column 32 pixels wide.
				b(xpos + 104, ypos + 87 - (int)height - lastHeight, iconU*16, iconV*16, 16, Math.min((int)height, 16));
				b(xpos + 120, ypos + 87 - (int)height - lastHeight, iconU*16, iconV*16, 16, Math.min((int)height, 16));
			}
		}
		// The GUI texture is bound again because the loop bound the ore textures, and the frame
		// drawn next sits on top of the column.
		f.o.b(texture);
		b(xpos + 104, ypos + 33, 176, 75, 20, 49);
	}
	
	private void drawCastType(int xpos, int ypos) {
		if (foundry.getCastMode() != null) {
			b(xpos + 61 + foundry.getCastMode().ordinal() * 18, ypos + 96,
					176, 57, 18, 18);
		}
		b(xpos + 62, ypos + 97, 176, 41, 16, 16);
		b(xpos + 80, ypos + 97, 192, 41, 16, 16);
	}
	
	@Override
	protected void mouseClicked(int x, int y, int click) {
		super.mouseClicked(x, y, click);
		int xpos = (g - b) / 2;
		int ypos = (h - c) / 2;
		// The hit area matches the frames.
		if (y >= ypos + 96 && y < ypos + 114) {
			for (int i = 0; i < CastType.values().length; i++) {
				if (x >= xpos + 61 + i * 18 && x < xpos + 79 + i * 18) {
					pressButton(i);
					return;
				}
			}
		}
	}
	
	private void pressButton(int id) {
		// Clicking the mode that is already selected clears it; the new mode is set locally before
		// the packet is built.
		if (foundry.getCastMode() != null && foundry.getCastMode().ordinal() == id) {
			foundry.setCastMode(null);
		} else {
			foundry.setCastMode(CastType.values()[id]);
		}
		ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		DataOutputStream dataStream = new DataOutputStream(byteStream);
		
		try {
			// packet id for a foundry cast button press
			dataStream.write(30);
			// After byte 30 the body holds the foundry's l, m and n ints, then the mode ordinal or
			// -1 for none, the same null code that ContainerFoundry uses.
			dataStream.writeInt(foundry.l);
			dataStream.writeInt(foundry.m);
			dataStream.writeInt(foundry.n);
			if (foundry.getCastMode() == null)
				dataStream.writeByte(-1);
			else
				dataStream.writeByte(foundry.getCastMode().ordinal());
		} catch (IOException e) {
			// On an IOException the trace is printed and the packet is still sent with whatever
			// bytes were written.
			e.printStackTrace();
		}
		
		di packet = new di();
		packet.a = "CogsChannel";
		packet.c = byteStream.toByteArray();
		packet.b = byteStream.size();
		packet.isChunkDataPacket = true;
		FMLClientHandler.instance().getClient().g.a.c(packet);
	}
}
