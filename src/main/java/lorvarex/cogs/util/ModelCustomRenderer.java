package lorvarex.cogs.util;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

import unnamed.baz;

/**
 * A model part: boxes and child parts turned about a rotation point. Angles are in degrees.
 */
public class ModelCustomRenderer
{
    public float rotationPointX;
    public float rotationPointY;
    public float rotationPointZ;
    public float rotateAngleX;
    public float rotateAngleY;
    public float rotateAngleZ;

    private List<ModelCustomBox> boxes = new ArrayList<ModelCustomBox>();
    private List<ModelCustomRenderer> children = new ArrayList<ModelCustomRenderer>();

    public void addBox(ModelCustomBox box)
    {
        this.boxes.add(box);
    }

    /**
     * The child is drawn inside this part's frame, so its rotation point is in this part's units.
     */
    public void addChild(ModelCustomRenderer child)
    {
        this.children.add(child);
    }

    public void setRotationPoint(float x, float y, float z)
    {
        this.rotationPointX = x;
        this.rotationPointY = y;
        this.rotationPointZ = z;
    }

    /**
     * Draws the boxes and children turned Z, then Y, then X (so X applies to the vertices first),
     * and leaves the GL matrix as it was.
     */
    public void render(float scale)
    {
        GL11.glPushMatrix();
        GL11.glTranslatef(this.rotationPointX * scale, this.rotationPointY * scale, this.rotationPointZ * scale);
        if (this.rotateAngleZ != 0)
        {
            GL11.glRotatef(this.rotateAngleZ, 0, 0, 1);
        }
        if (this.rotateAngleY != 0)
        {
            GL11.glRotatef(this.rotateAngleY, 0, 1, 0);
        }
        if (this.rotateAngleX != 0)
        {
            GL11.glRotatef(this.rotateAngleX, 1, 0, 0);
        }
        for (ModelCustomBox box : this.boxes)
        {
            box.render(baz.a, scale);
        }
        for (ModelCustomRenderer child : this.children)
        {
            child.render(scale);
        }
        GL11.glPopMatrix();
    }
}
