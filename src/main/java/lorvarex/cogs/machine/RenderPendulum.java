/*
 * Builds a clock-like machine model in the constructor and draws it with a swinging pendulum and
 * two gears turning in opposite directions. The constructor assembles the casing, pendulum, gears
 * and sign from textured boxes with hidden faces switched off. render(frame) draws the casing,
 * then sets the pendulum and gear angles from the frame number before drawing each part. The
 * angles are fields on the shared part objects, so every call overwrites them. renderInventory and
 * a both bind the block texture and wrap render in a matrix push and pop; a also draws the turn
 * sign and turns the model to the machine's facing.
 */
package lorvarex.cogs.machine;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lorvarex.cogs.util.ModelCustomBox;
import lorvarex.cogs.util.ModelCustomRenderer;
import lorvarex.cogs.util.ModelTurnSign;
import lorvarex.cogs.util.ResourceConstants;

import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.common.ForgeDirection;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

import unnamed.any;
import unnamed.baz;
import unnamed.bdx;

@SideOnly(Side.CLIENT)
public class RenderPendulum extends bdx
{
    private ModelCustomRenderer casing;
    /**
     * Its rotation point is fixed in the constructor, while rotateAngleZ is rewritten on every
     * render call.
     */
    private ModelCustomRenderer pendulum;
    private ModelCustomRenderer gear1;
    private ModelCustomRenderer gear2;
    private ModelCustomRenderer turnSign;
    /**
     * Drawn only in a, using the machine's providing side and turn direction rather than the
     * facing rotation.
     */
    private ModelTurnSign turn;
    
    public RenderPendulum()
    {
        casing = new ModelCustomRenderer();
        
        // Each box has quads 0 to 5. Each kept quad gets a texture rectangle sized to the box:
        // quad 0 here spans 32 to 48 by 1 to 32, which is 16 by 31, the wall's depth and height.
        ModelCustomBox RightWall = new ModelCustomBox(0, 0, 256, 256, 7f, -8f, -8f, 1, 31, 16, 0f);
        RightWall.setQuadTexCoords(0, 32d, 1d, 48d, 32d);
        RightWall.setQuadTexCoords(1, 32d, 1d, 48d, 32d);
        RightWall.setQuadTexCoords(2, 32d, 31d, 48d, 32d);
        RightWall.shouldRenderQuad(3, false);
        RightWall.setQuadTexCoords(4, 32d, 1d, 32d, 32d);
        RightWall.setQuadTexCoords(5, 47d, 1d, 48d, 32d);
        casing.addBox(RightWall);
        
        ModelCustomBox LeftWall = new ModelCustomBox(0, 0, 256, 256, -8f, -8f, -8f, 1, 31, 16, 0f);
        LeftWall.setQuadTexCoords(0, 32d, 1d, 48d, 32d);
        LeftWall.setQuadTexCoords(1, 32d, 1d, 48d, 32d);
        LeftWall.setQuadTexCoords(2, 32d, 31d, 48d, 32d);
        LeftWall.shouldRenderQuad(3, false);
        LeftWall.setQuadTexCoords(4, 32d, 1d, 32d, 32d);
        LeftWall.setQuadTexCoords(5, 47d, 1d, 48d, 32d);
        casing.addBox(LeftWall);
        
        ModelCustomBox BackWall = new ModelCustomBox(0, 0, 256, 256, -7f, -8f, 7f, 14, 31, 1, 0f);
        BackWall.shouldRenderQuad(0, false);
        BackWall.shouldRenderQuad(1, false);
        BackWall.setQuadTexCoords(2, 32d, 31d, 48d, 32d);
        BackWall.shouldRenderQuad(3, false);
        BackWall.setQuadTexCoords(4, 33d, 1d, 47d, 32d);
        BackWall.setQuadTexCoords(5, 33d, 1d, 47d, 32d);
        casing.addBox(BackWall);
        
        ModelCustomBox Top = new ModelCustomBox(0, 0, 256, 256, -8f, 23f, -8f, 16, 1, 16, 0f);
        Top.setQuadTexCoords(0, 32d, 0d, 48d, 1d);
        Top.setQuadTexCoords(1, 32d, 0d, 48d, 1d);
        Top.setQuadTexCoords(2, 64d, 16d, 80d, 32d);
        Top.setQuadTexCoords(3, 64d, 16d, 80d, 32d);
        Top.setQuadTexCoords(4, 32d, 0d, 48d, 1d);
        Top.setQuadTexCoords(5, 32d, 0d, 48d, 1d);
        casing.addBox(Top);
        
        ModelCustomBox Bottom = new ModelCustomBox(0, 0, 256, 256, -7f, -8f, -8f, 14, 1, 15, 0f);
        Bottom.setQuadTexCoords(0, 32d, 0d, 48d, 1d);
        Bottom.setQuadTexCoords(1, 32d, 0d, 48d, 1d);
        Bottom.setQuadTexCoords(2, 65d, 16d, 79d, 31d);
        Bottom.setQuadTexCoords(3, 65d, 17d, 79d, 32d);
        Bottom.setQuadTexCoords(4, 32d, 0d, 48d, 1d);
        Bottom.setQuadTexCoords(5, 32d, 0d, 48d, 1d);
        casing.addBox(Bottom);
        
        ModelCustomBox Front = new ModelCustomBox(0, 0, 256, 256, -7f, 18f, -8f, 14, 5, 1, 0f);
        Front.shouldRenderQuad(0, false);
        Front.shouldRenderQuad(1, false);
        Front.setQuadTexCoords(2, 32d, 31d, 48d, 32d);
        Front.shouldRenderQuad(3, false);
        Front.setQuadTexCoords(4, 65d, 27d, 79d, 32d);
        Front.shouldRenderQuad(5, false);
        casing.addBox(Front);
        
        // Only quad 4 is drawn, and its texture region of 80 to 94 by 0 to 25 matches the 14 by 25
        // face.
        ModelCustomBox Glass = new ModelCustomBox(0, 0, 256, 256, -7f, -7f, -8f, 14, 25, 1, 0f);
        Glass.shouldRenderQuad(0, false);
        Glass.shouldRenderQuad(1, false);
        Glass.shouldRenderQuad(2, false);
        Glass.shouldRenderQuad(3, false);
        Glass.setQuadTexCoords(4, 80d, 0d, 94d, 25d);
        Glass.shouldRenderQuad(5, false);
        casing.addBox(Glass);
        
        pendulum = new ModelCustomRenderer();
        
        // Rod and Weight are placed relative to the pivot set below. The rod runs from 0 to 20 and
        // the weight starts at 19, so they overlap by one unit.
        ModelCustomBox Rod = new ModelCustomBox(0, 0, 256, 256, 0f, 0f, 0f, 1, 20, 1, 0f);
        Rod.setQuadTexCoords(0, 48d, 0d, 49d, 20d);
        Rod.setQuadTexCoords(1, 48d, 0d, 49d, 20d);
        Rod.shouldRenderQuad(2, false);
        Rod.shouldRenderQuad(3, false);
        Rod.setQuadTexCoords(4, 48d, 0d, 49d, 20d);
        Rod.setQuadTexCoords(5, 48d, 0d, 49d, 20d);
        pendulum.addBox(Rod);
        
        ModelCustomBox Weight = new ModelCustomBox(0, 0, 256, 256, -2f, 19f, -2f, 5, 5, 5, 0f);
        Weight.setQuadTexCoords(0, 64d, 0d, 80d, 16d);
        Weight.setQuadTexCoords(1, 64d, 0d, 80d, 16d);
        Weight.setQuadTexCoords(2, 64d, 0d, 80d, 16d);
        Weight.setQuadTexCoords(3, 64d, 0d, 80d, 16d);
        Weight.setQuadTexCoords(4, 64d, 0d, 80d, 16d);
        Weight.setQuadTexCoords(5, 64d, 0d, 80d, 16d);
        pendulum.addBox(Weight);
        
        // The pivot at y 23 is the lower face of the Top box, which spans 23 to 24.
        pendulum.setRotationPoint(0, 23f, -3f);
        
        gear1 = new ModelCustomRenderer();
        
        // Zero depth makes this a flat plate, and only quad 4 is drawn. Gear2Box has the same
        // shape, placed 4 units left and 2 units lower.
        ModelCustomBox Gear1Box = new ModelCustomBox(0, 0, 256, 256, -2.5f, -2.5f, 0f, 5, 5, 0, 0f);
        Gear1Box.shouldRenderQuad(0, false);
        Gear1Box.shouldRenderQuad(1, false);
        Gear1Box.shouldRenderQuad(2, false);
        Gear1Box.shouldRenderQuad(3, false);
        Gear1Box.setQuadTexCoords(4, 96d, 0d, 128d, 32d);
        Gear1Box.shouldRenderQuad(5, false);
        gear1.addBox(Gear1Box);
        gear1.setRotationPoint(2f, 18f, 4f);
        
        gear2 = new ModelCustomRenderer();
        
        ModelCustomBox Gear2Box = new ModelCustomBox(0, 0, 256, 256, -2.5f, -2.5f, 0f, 5, 5, 0, 0f);
        Gear2Box.shouldRenderQuad(0, false);
        Gear2Box.shouldRenderQuad(1, false);
        Gear2Box.shouldRenderQuad(2, false);
        Gear2Box.shouldRenderQuad(3, false);
        Gear2Box.setQuadTexCoords(4, 96d, 0d, 128d, 32d);
        Gear2Box.shouldRenderQuad(5, false);
        gear2.addBox(Gear2Box);
        gear2.setRotationPoint(-2f, 20f, 4f);
        
        turnSign = new ModelCustomRenderer();
        
        // Zero width places the sign at x 8.01, just beyond the right wall's outer face at 8, so
        // the two surfaces do not coincide.
        ModelCustomBox sign = new ModelCustomBox(0, 0, 256, 256, 8.01f, 8f, -8f, 0, 16, 16, 0f);
        sign.setQuadTexCoords(0, 128d, 0d, 144d, 16d);
        sign.shouldRenderQuad(1, false);
        sign.shouldRenderQuad(2, false);
        sign.shouldRenderQuad(3, false);
        sign.shouldRenderQuad(4, false);
        sign.shouldRenderQuad(5, false);
        turnSign.addBox(sign);
        
        turn = new ModelTurnSign();
    }
    
    public void render(int animationFrame)
    {
        // Multiplies model units by one sixteenth of the current GL unit.
        float scale = 0.0625F;
        casing.render(scale);
        // The angle is 180 plus 12 times the cosine of frame times 9 degrees. Frame 0 gives 192,
        // frame 10 gives 180 and frame 20 gives 168, so one full swing takes 40 frames.
        pendulum.rotateAngleZ = (float) (180 + 12 * Math.cos(Math.PI * (animationFrame * 9d) / 180d));
        pendulum.render(scale);
        // Both gears advance 18 per frame in opposite directions: at frame 10, gear1 is at 180 and
        // gear2 at -180.
        gear1.rotateAngleZ = animationFrame * 18;
        gear1.render(scale);
        gear2.rotateAngleZ = animationFrame * -18;
        gear2.render(scale);
    }
    
    public void renderInventory()
    {
        // The turn, drop by 0.3 and shrink to 0.7 apply only inside this push and pop.
        GL11.glPushMatrix();
        GL11.glRotatef(-90, 0, 1, 0);
        GL11.glTranslatef(0, -0.3f, 0);
        GL11.glScalef(0.7f, 0.7f, 0.7f);
        ForgeHooksClient.bindTexture(ResourceConstants.IMG_BLOCKS, 0);
        // Frame 10 puts the pendulum at exactly 180, in the middle of its swing.
        render(10);
        GL11.glPopMatrix();
    }
     
    public void a(any tileEntity, double x, double y, double z, float partialTicks)
    {
        // Expects a MachinePendulumTop; either cast throws ClassCastException for any other
        // object.
        TileEntityMachine machine = (TileEntityMachine)tileEntity;
        GL11.glPushMatrix();
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        // Centres the model horizontally on the block and lowers its origin by half a block.
        // RenderPounder raises its origin by half a block instead.
        GL11.glTranslated(x + 0.5, y - 0.5, z + 0.5);
        MachinePendulumTop pendulumTop = (MachinePendulumTop)machine;
        ForgeHooksClient.bindTexture(ResourceConstants.IMG_BLOCKS, 0);
        // Drawn before the facing rotation below, so the sign's placement depends only on the
        // providing side and turn direction passed in.
        turn.render(baz.a, 0.0625F, 0, 16, 0, 0, 8.01f, 0, pendulumTop.getProvidingSide(), pendulumTop.getTurnDirection());
        float direction = 0;
        // South maps to 180, west to 90 and east to -90. Any other facing, north included, leaves
        // the model unrotated.
        if (machine.getFacingDirection() == ForgeDirection.SOUTH.ordinal()) direction = 180f;
        if (machine.getFacingDirection() == ForgeDirection.WEST.ordinal()) direction = 90f;
        if (machine.getFacingDirection() == ForgeDirection.EAST.ordinal()) direction = -90f;
        GL11.glRotatef(direction, 0, 1, 0);
        render(pendulumTop.getAnimationFrame());
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        GL11.glPopMatrix();
    }
}
