/*
 * Draws a machine that lifts and drops a stone block inside an open-topped four-wall casing. The
 * constructor builds the casing walls and the stone as textured boxes. render(frame) draws the
 * casing in place, then shifts the stone upward by an amount taken from the frame. The inventory
 * path and a both wrap render in a matrix push and pop, which also undoes the stone's shift. a
 * takes the frame from the pounder's smash time.
 */
package lorvarex.cogs.machine;

import lorvarex.cogs.util.ModelCustomBox;
import lorvarex.cogs.util.ModelCustomRenderer;
import lorvarex.cogs.util.ResourceConstants;

import net.minecraftforge.client.ForgeHooksClient;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

import unnamed.any;
import unnamed.bdx;

public class RenderPounder extends bdx
{
    private ModelCustomRenderer casing;
    private ModelCustomRenderer pounder;
    
    public RenderPounder()
    {
        casing = new ModelCustomRenderer();
        
        // The walls span y -5 to 5. Their texture region of 144 to 160 by 3 to 13, which is 16 by
        // 10, matches the side face.
        ModelCustomBox RightWall = new ModelCustomBox(0, 0, 256, 256, 7f, -5f, -8f, 1, 10, 16, 0f);
        RightWall.setQuadTexCoords(0, 144d, 3d, 160d, 13d);
        RightWall.setQuadTexCoords(1, 144d, 3d, 160d, 13d);
        RightWall.setQuadTexCoords(2, 144d, 12d, 160d, 13d);
        RightWall.setQuadTexCoords(3, 144d, 3d, 160d, 4d);
        RightWall.rotateQuad(2, 1);
        RightWall.rotateQuad(3, 1);
        RightWall.setQuadTexCoords(4, 144d, 3d, 145d, 13d);
        RightWall.setQuadTexCoords(5, 159d, 3d, 160d, 13d);
        casing.addBox(RightWall);
        
        ModelCustomBox LeftWall = new ModelCustomBox(0, 0, 256, 256, -8f, -5f, -8f, 1, 10, 16, 0f);
        LeftWall.setQuadTexCoords(0, 144d, 3d, 160d, 13d);
        LeftWall.setQuadTexCoords(1, 144d, 3d, 160d, 13d);
        LeftWall.setQuadTexCoords(2, 144d, 12d, 160d, 13d);
        LeftWall.setQuadTexCoords(3, 144d, 3d, 160d, 4d);
        LeftWall.rotateQuad(2, 1);
        LeftWall.rotateQuad(3, 1);
        LeftWall.setQuadTexCoords(4, 159d, 3d, 160d, 13d);
        LeftWall.setQuadTexCoords(5, 144d, 3d, 145d, 13d);
        casing.addBox(LeftWall);
        
        ModelCustomBox FrontWall = new ModelCustomBox(0, 0, 256, 256, -7f, -5f, 7f, 14, 10, 1, 0f);
        FrontWall.shouldRenderQuad(0, false);
        FrontWall.shouldRenderQuad(1, false);
        FrontWall.setQuadTexCoords(2, 145d, 12d, 159d, 13d);
        FrontWall.setQuadTexCoords(3, 145d, 3d, 159d, 4d);
        FrontWall.setQuadTexCoords(4, 145d, 3d, 159d, 13d);
        FrontWall.setQuadTexCoords(5, 145d, 3d, 159d, 13d);
        casing.addBox(FrontWall);
        
        ModelCustomBox BackWall = new ModelCustomBox(0, 0, 256, 256, -7f, -5f, -8f, 14, 10, 1, 0f);
        BackWall.shouldRenderQuad(0, false);
        BackWall.shouldRenderQuad(1, false);
        BackWall.setQuadTexCoords(2, 145d, 12d, 159d, 13d);
        BackWall.setQuadTexCoords(3, 145d, 3d, 159d, 4d);
        BackWall.setQuadTexCoords(4, 145d, 3d, 159d, 13d);
        BackWall.setQuadTexCoords(5, 145d, 3d, 159d, 13d);
        casing.addBox(BackWall);
        
        pounder = new ModelCustomRenderer();
        
        // The stone spans y -12 to 3, so at rest most of it sits below the walls' bottom edge at
        // -5.
        ModelCustomBox Stone = new ModelCustomBox(0, 0, 256, 256, -6f, -12f, -6f, 12, 15, 12, 0f);
        Stone.setQuadTexCoords(0, 64d, 0d, 80d, 16d);
        Stone.setQuadTexCoords(1, 64d, 0d, 80d, 16d);
        Stone.setQuadTexCoords(2, 64d, 0d, 80d, 16d);
        Stone.setQuadTexCoords(3, 64d, 0d, 80d, 16d);
        Stone.setQuadTexCoords(4, 64d, 0d, 80d, 16d);
        Stone.setQuadTexCoords(5, 64d, 0d, 80d, 16d);
        pounder.addBox(Stone);
    }
    
    public void render(int animationFrame)
    {
        float scale = 0.0625F;
        // Drawn before the translation so the casing stays put while only the stone moves.
        casing.render(scale);
        
        // Frames below 200 leave the stone at rest. It then rises linearly to 0.7 at frame 2300.
        // Past 2300 the offset is (2400 - frame) / 600, reaching 0 at frame 2400. The translation
        // is never undone here, so it relies on the callers' pop.
        if (animationFrame >= 200 && animationFrame <= 2300)
            GL11.glTranslatef(0, (animationFrame - 200) / 3000f, 0);
        else if (animationFrame > 2300)
            GL11.glTranslatef(0, (2400 - animationFrame) / 600f, 0);
            
        pounder.render(scale);
    }
    
    public void renderInventory()
    {
        GL11.glPushMatrix();
        ForgeHooksClient.bindTexture(ResourceConstants.IMG_BLOCKS, 0);
        // Frame 1000 lifts the stone by 800 / 3000, about 0.27.
        render(1000);
        GL11.glPopMatrix();
    }
     
    public void a(any tileEntity, double x, double y, double z, float partialTicks)
    {
        // Throws ClassCastException unless the object is a MachinePounder.
        MachinePounder machine = (MachinePounder)tileEntity;
        GL11.glPushMatrix();
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        GL11.glTranslated(x + 0.5, y + 0.5, z + 0.5);
        ForgeHooksClient.bindTexture(ResourceConstants.IMG_BLOCKS, 0);
        render(machine.getSmashTime());
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        GL11.glPopMatrix();
    }
}
