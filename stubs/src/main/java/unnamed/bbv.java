// Stand-in for Minecraft 1.4.7's Render (obf bbv): draws one kind of entity.
package unnamed;

public abstract class bbv
{
    /** doRender(entity, x, y, z, yaw, partialTicks): x, y, z relative to the camera */
    public abstract void a(lq entity, double x, double y, double z, float yaw, float partialTicks);

    /** setRenderManager(manager) */
    public void a(bbu manager)
    {
    }
}
