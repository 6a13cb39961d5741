/*
 * Chooses one of eight model renderers by the item's damage, read as a MachineTypes ordinal, and
 * calls its renderInventory inside a pushed matrix. The steam generator and pressure tank are
 * turned away in handleRenderType, so the switch has no case for them.
 */
package lorvarex.cogs.machine;

import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

import unnamed.ur;

/**
 * Draws a machine item (damage = MachineTypes ordinal) with its machine's model. The steam
 * generator and the pressure tank have no model; they are left to the standard block drawing.
 */
public class ItemBlockMachineRenderer implements IItemRenderer {

	/**
	 * One renderer per model, created once with this item renderer and reused for every draw.
	 */
	private RenderPendulum pendulum = new RenderPendulum();
	private RenderPounder pounder = new RenderPounder();
	private RenderFoundry foundry = new RenderFoundry();
	private RenderSteamMotor steamMotor = new RenderSteamMotor();
	private RenderSprinkler sprinkler = new RenderSprinkler();
	private RenderServoTable servoTable = new RenderServoTable();
	private RenderFan fan = new RenderFan();
	private RenderSaw saw = new RenderSaw();

	@Override
	public boolean handleRenderType(ur item, ItemRenderType type) {

		int damage = item.j();
		return damage != MachineConstants.MachineTypes.MACHINE_STEAM_GENERATOR.ordinal()
				&& damage != MachineConstants.MachineTypes.MACHINE_PRESSURE_TANK.ordinal();
	}

	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, ur item, ItemRendererHelper helper) {

		return true;
	}

	@Override
	public void renderItem(ItemRenderType type, ur item, Object... data) {

		GL11.glPushMatrix();
		if (type == ItemRenderType.EQUIPPED) {
			// Equipped drawing starts from the block corner, so the model is moved half a block to
			// its centre.
			GL11.glTranslatef(0.5F, 0.5F, 0.5F);
		}
		// A damage outside the MachineTypes range fails on the array index.
		switch (MachineConstants.MachineTypes.values()[item.j()]) {
		case MACHINE_PENDULUM:
		// The pendulum top is drawn with the full pendulum model.
		case MACHINE_PENDULUM_TOP:
			pendulum.renderInventory();
			break;
		case MACHINE_POUNDER:
			pounder.renderInventory();
			break;
		case MACHINE_FOUNDRY:
			foundry.renderInventory();
			break;
		case MACHINE_STEAM_MOTOR:
			steamMotor.renderInventory();
			break;
		case MACHINE_SPRINKLER:
			sprinkler.renderInventory();
			break;
		case MACHINE_SERVOTABLE:
			servoTable.renderInventory();
			break;
		case MACHINE_FAN:
			fan.renderInventory();
			break;
		case MACHINE_SAW:
			saw.renderInventory();
			break;
		}
		GL11.glPopMatrix();
	}

}
