/*
 * Block rendering handler for rods. In the world it sets the renderer's texture rotation fields
 * from the value world.h returns, draws the block, then zeroes them. In inventory it draws each
 * side by itself, scaled and turned.
 */
package lorvarex.cogs.gears;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import org.lwjgl.opengl.GL11;

import unnamed.amq;
import unnamed.baz;
import unnamed.bbb;
import unnamed.ym;

public class RenderRod implements ISimpleBlockRenderingHandler {

    public void renderInventoryBlock(amq block, int metadata, int modelID, bbb renderer) {
        baz tess = baz.a;

        block.f();
        renderer.a(block);

        GL11.glScalef(1.5F, 1.5F, 1.5F);
        GL11.glRotatef(90.0F, 0.0F, 1.0F, 0.0F);
        // Shifting by -0.5 centers the block on the origin before the six sides are drawn.
        GL11.glTranslatef(-0.5F, -0.5F, -0.5F);

        tess.b();
        // Six passes for sides 0 to 5, each preceded by the axis vector -Y, +Y, -Z, +Z, -X, +X.
        tess.b(0.0F, -1.0F, 0.0F);
        renderer.a(block, 0.0D, 0.0D, 0.0D, block.a(0, metadata));
        tess.a();

        tess.b();
        tess.b(0.0F, 1.0F, 0.0F);
        renderer.b(block, 0.0D, 0.0D, 0.0D, block.a(1, metadata));
        tess.a();

        tess.b();
        tess.b(0.0F, 0.0F, -1.0F);
        renderer.c(block, 0.0D, 0.0D, 0.0D, block.a(2, metadata));
        tess.a();

        tess.b();
        tess.b(0.0F, 0.0F, 1.0F);
        renderer.d(block, 0.0D, 0.0D, 0.0D, block.a(3, metadata));
        tess.a();

        tess.b();
        tess.b(-1.0F, 0.0F, 0.0F);
        renderer.e(block, 0.0D, 0.0D, 0.0D, block.a(4, metadata));
        tess.a();

        tess.b();
        tess.b(1.0F, 0.0F, 0.0F);
        renderer.f(block, 0.0D, 0.0D, 0.0D, block.a(5, metadata));
        tess.a();
        // Only the shift is undone; the 1.5 scale and 90 degree turn stay on the current matrix.
        GL11.glTranslatef(0.5F, 0.5F, 0.5F);

    }

    public boolean renderWorldBlock(ym world, int x, int y, int z, amq block, int modelId, bbb renderer) {
        ((BlockRod) block).setBlockBoundsForMetadata(world, x, y, z);
        int meta = world.h(x, y, z);
        // rotate textures according to the rod orientation
        if (meta == BlockRod.ORIENTATION_X) {
            renderer.n = 1;
            renderer.o = 2;
            renderer.r = 2;
            renderer.s = 1;
        } else if (meta == BlockRod.ORIENTATION_Z) {
            renderer.q = 2;
            renderer.p = 1;
        }
        // render block shape
        renderer.a(block);
        renderer.q(block, x, y, z);
        // reset texture rotation
        renderer.q = 0;
        renderer.p = 0;
        renderer.n = 0;
        renderer.o = 0;
        renderer.r = 0;
        renderer.s = 0;
        return true;
    }

    public boolean shouldRender3DInInventory() {
        return true;
    }

    public int getRenderId() {
        return 9100;
    }

}
