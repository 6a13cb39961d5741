package lorvarex.cogs.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraftforge.client.ForgeHooksClient;

import unnamed.TextureFX;
import unnamed.bba;

/**
 * An animated molten-metal icon on a 16x16 tile of the given sheet, like lava: a heat field
 * blurred from its neighbours along a wobbling offset, fed by heat sources that flare at random.
 * Heat 0 shows the low colour and heat 1 the high colour.
 */
@SideOnly(Side.CLIENT)
public class TextureMoltenFX extends TextureFX
{
	private String sheet;
	private int[] low;
	private int[] high;
	private Random random = new Random();

	/** Heat drawn this tick, and the next tick's heat. */
	private float[] heat = new float[256];
	private float[] nextHeat = new float[256];
	/** Heat sources and how fast each one heats up. */
	private float[] source = new float[256];
	private float[] sourceRate = new float[256];

	public TextureMoltenFX(int iconIndex, String sheet, int[] low, int[] high)
	{
		super(iconIndex);
		this.sheet = sheet;
		this.low = low;
		this.high = high;
	}

	@Override
	public void onTick()
	{
		for (int x = 0; x < 16; x++)
		{
			for (int y = 0; y < 16; y++)
			{
				// The sampled neighbourhood wobbles by up to one texel along a sine.
				int dx = (int) (Math.sin(y * Math.PI * 2 / 16) * 1.2);
				int dy = (int) (Math.sin(x * Math.PI * 2 / 16) * 1.2);
				float sum = 0;
				for (int nx = x - 1; nx <= x + 1; nx++)
				{
					for (int ny = y - 1; ny <= y + 1; ny++)
					{
						sum += heat[((nx + dx) & 15) + ((ny + dy) & 15) * 16];
					}
				}
				int i = x + y * 16;
				float sources = source[i] + source[((x + 1) & 15) + y * 16] + source[((x + 1) & 15) + ((y + 1) & 15) * 16] + source[x + ((y + 1) & 15) * 16];
				nextHeat[i] = sum / 10 + sources / 4 * 0.8F;
				source[i] = Math.max(0, source[i] + sourceRate[i] * 0.01F);
				sourceRate[i] -= 0.06F;
				if (random.nextFloat() < 0.005F)
				{
					sourceRate[i] = 1.5F;
				}
			}
		}
		float[] swap = heat;
		heat = nextHeat;
		nextHeat = swap;
		for (int i = 0; i < 256; i++)
		{
			float level = Math.min(1, Math.max(0, heat[i] * 2));
			int r = (int) (low[0] + (high[0] - low[0]) * level);
			int g = (int) (low[1] + (high[1] - low[1]) * level);
			int b = (int) (low[2] + (high[2] - low[2]) * level);
			imageData[i * 4] = (byte) r;
			imageData[i * 4 + 1] = (byte) g;
			imageData[i * 4 + 2] = (byte) b;
			imageData[i * 4 + 3] = (byte) 255;
		}
	}

	/**
	 * Binds the sheet the icon lives on, which is not the terrain or item sheet.
	 */
	@Override
	public void bindImage(bba engine)
	{
		ForgeHooksClient.bindTexture(sheet, 0);
	}
}
