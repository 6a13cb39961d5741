/*
 * Builds and draws a flat gear from eight identical segments. The constructor lays out one segment
 * as 15 points plus an extra edge point, then copies it seven times, each rotated another 45
 * degrees. This gives 120 points in vertexPositions and 40 point pairs in sideVertexPositions.
 * Texture coordinates are fixed once from position, so render only adds the atlas cell offset.
 */
package lorvarex.cogs.gears;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.lwjgl.opengl.GL11;

import unnamed.aoj;
import unnamed.axa;
import unnamed.axq;
import unnamed.baz;

public class ModelGear extends axa {

    public List vertexPositions;
    public List sideVertexPositions;

    private axq createVertex(double x, double y, double z) {
        return new axq(aoj.a(x, y, z), 0, 0);
    }

    /**
     * Maps c from -size..size and d from size..-size onto 0..1, then divides by 16 so the whole
     * model fits one atlas cell; c = -size gives 0 and d = -size gives 1/16.
     */
    private void calculateTexCoords(axq vertex, double size) {
        vertex.b = (float)((vertex.a.c + size) / (2 * size)) / 16.0F;
        vertex.c = (float)((vertex.a.d - size) / (-2 * size)) / 16.0F;
    }

    public ModelGear() {
        // About 2.414, the apothem of a regular octagon with side 2, so the segment's base from x
        // -1 to 1 is one octagon side.
        double height = 1.0 / Math.tan(Math.PI / 8.0);
        double cos45 = Math.cos(Math.PI / 4.0);
        double sin45 = Math.sin(Math.PI / 4.0);
        double smallX = 0.3D;
        // tan(pi/2 - pi/8) equals height, so smallY is 0.7 * height and the inner points (±0.3,
        // 0.3 * height) are the base corners scaled by 0.3 along their own rays.
        double smallY = (1.0 - smallX) * Math.tan(Math.PI / 2.0 - Math.PI / 8.0);
        this.vertexPositions = new ArrayList();
        this.sideVertexPositions = new ArrayList();
        axq[] base = new axq[15];
        base[0] = createVertex(-1, height, 0);
        base[1] = createVertex(-1, height + 3, 0);
        base[2] = createVertex(1, height + 3, 0);
        base[3] = createVertex(-1, height, 0);
        base[4] = createVertex(1, height + 3, 0);
        base[5] = createVertex(1, height, 0);
        base[6] = createVertex(-1, height, 0);
        base[7] = createVertex(-2 * cos45 - 1, height + 2 * sin45, 0);
        base[8] = createVertex(-1, height + 2, 0);
        base[9] = createVertex(-1, height, 0);
        base[10] = createVertex(1, height, 0);
        base[11] = createVertex(-smallX, height - smallY, 0);
        base[12] = createVertex(-smallX, height - smallY, 0);
        base[13] = createVertex(1, height, 0);
        base[14] = createVertex(smallX, height - smallY, 0);
        axq extra = createVertex(1, height + 2, 0);
        this.vertexPositions.addAll(Arrays.asList(base));
        this.sideVertexPositions.add(new axq[]{base[7], base[8]});
        this.sideVertexPositions.add(new axq[]{base[8], base[1]});
        this.sideVertexPositions.add(new axq[]{base[1], base[2]});
        this.sideVertexPositions.add(new axq[]{base[2], extra});
        this.sideVertexPositions.add(new axq[]{base[14], base[12]});
        aoj oldVec;
        for (int ang=0; ang<7; ang++) {
            for (int i=0; i<15; i++) {
                oldVec = base[i].a;
                // Rotates the previous copy by +45 degrees in the c/d plane, so loop pass ang
                // holds the segment turned (ang + 1) * 45 degrees.
                base[i] = createVertex(oldVec.c * cos45 - oldVec.d * sin45, oldVec.c * sin45 + oldVec.d * cos45, 0);
                this.vertexPositions.add(base[i]);
            }
            extra = createVertex(extra.a.c * cos45 - extra.a.d * sin45, extra.a.c * sin45 + extra.a.d * cos45, 0);
            this.sideVertexPositions.add(new axq[]{base[7], base[8]});
            this.sideVertexPositions.add(new axq[]{base[8], base[1]});
            this.sideVertexPositions.add(new axq[]{base[1], base[2]});
            this.sideVertexPositions.add(new axq[]{base[2], extra});
            this.sideVertexPositions.add(new axq[]{base[14], base[12]});
        }
        for (Iterator it=this.vertexPositions.iterator(); it.hasNext();) {
            calculateTexCoords((axq)it.next(), height + 3);
        }

    }


    public void render(int texture, int sideTexture) {
        if (texture == -1) {
            return;
        }
        // Cell column is index % 16 and row is index / 16, each times 1/16; for example, texture
        // 35 gives U 3/16 and V 2/16.
        float textU = (texture % 16) / 16.0F;
        float textV = (float)(Math.floor(texture / 16) / 16.0);
        float sidetextU = (sideTexture % 16) / 16.0F;
        float sidetextV = (float)(Math.floor(sideTexture / 16) / 16.0);
        baz tess = baz.a;
        GL11.glPushMatrix();
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glScalef(0.1F, 0.1F, 0.1F);

        tess.b(4);
        for (Iterator it=this.vertexPositions.iterator(); it.hasNext();) {
            axq vertex = (axq)it.next();

            tess.a(vertex.a.c, vertex.a.d, vertex.a.e, vertex.b + textU, vertex.c + textV);
        }
        tess.a();
        tess.b();
        // Each point pair becomes a four-point strip from third coordinate 0 to 1, covering one
        // full side texture cell.
        for (Iterator it=this.sideVertexPositions.iterator(); it.hasNext();) {
            axq[] edge = (axq[])it.next();
            tess.a(edge[0].a.c, edge[0].a.d, 0, sidetextU, sidetextV);
            tess.a(edge[0].a.c, edge[0].a.d, 1, sidetextU, sidetextV + 1.0F/16.0F);
            tess.a(edge[1].a.c, edge[1].a.d, 1, sidetextU + 1.0F/16.0F, sidetextV + 1.0F/16.0F);
            tess.a(edge[1].a.c, edge[1].a.d, 0, sidetextU + 1.0F/16.0F, sidetextV);
        }
        tess.a();
        // After the 180 degree turn about X, third coordinate e - 1 ends up at 1 - e, so the
        // constructor's zero depth puts this face at 1, the far end of the strips.
        GL11.glRotatef(180, 1, 0, 0);
        tess.b(4);
        for (Iterator it=this.vertexPositions.iterator(); it.hasNext();) {
            axq vertex = (axq)it.next();

            tess.a(vertex.a.c, vertex.a.d, vertex.a.e - 1, vertex.b + textU, vertex.c + textV);
        }
        tess.a();
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glPopMatrix();
    }
}
