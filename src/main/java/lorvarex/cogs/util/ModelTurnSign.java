package lorvarex.cogs.util;

import org.lwjgl.opengl.GL11;

import unnamed.baz;

/**
 * The turn-direction sign of a turn provider, a 16x16 plate on its providing face showing
 * blocks.png texels (128,0)-(144,16). The caller binds blocks.png.
 */
public class ModelTurnSign
{
    /**
     * Draws the sign on face side (a ForgeDirection index) of the block centred at
     * (blockX, blockY, blockZ). (signX, signY, signZ) is the plate's centre for the face pointing
     * up (+Y), e.g. (0, 8.01, 0) just outside the top face; it is turned from there to side. The
     * picture is mirrored when turnDirection is true. All positions are in model units.
     */
    public void render(baz tessellator, float scale, float blockX, float blockY, float blockZ, float signX, float signY, float signZ, int side, boolean turnDirection)
    {
        ModelCustomBox sign = new ModelCustomBox(0, 0, 256, 256, signX - 8, signY, signZ - 8, 16, 0, 16, 0f);
        sign.shouldRenderQuad(0, false);
        sign.shouldRenderQuad(1, false);
        sign.shouldRenderQuad(2, false);
        if (turnDirection)
        {
            sign.setQuadTexCoords(3, 144d, 0d, 128d, 16d);
        }
        else
        {
            sign.setQuadTexCoords(3, 128d, 0d, 144d, 16d);
        }
        sign.shouldRenderQuad(4, false);
        sign.shouldRenderQuad(5, false);
        GL11.glPushMatrix();
        GL11.glTranslatef(blockX * scale, blockY * scale, blockZ * scale);
        // Turns the up face (+Y) onto the providing side.
        switch (side)
        {
            case 0:
                GL11.glRotatef(180, 1, 0, 0);
                break;
            case 2:
                GL11.glRotatef(-90, 1, 0, 0);
                break;
            case 3:
                GL11.glRotatef(90, 1, 0, 0);
                break;
            case 4:
                GL11.glRotatef(90, 0, 0, 1);
                break;
            case 5:
                GL11.glRotatef(-90, 0, 0, 1);
                break;
        }
        sign.render(tessellator, scale);
        GL11.glPopMatrix();
    }
}
