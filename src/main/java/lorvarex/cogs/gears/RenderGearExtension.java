/*
 * Client-side singleton holding box models for two gear extensions, a lever switch and a detector,
 * and drawing the one selected by an extension type index. The models are built once in the
 * private constructor and reused by the shared instance. renderSwitch and renderDetector accept a
 * null gear and then draw the lever off or the detector unlit.
 */
package lorvarex.cogs.gears;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lorvarex.cogs.util.ModelCustomBox;
import lorvarex.cogs.util.ModelCustomRenderer;

import net.minecraftforge.client.ForgeHooksClient;

@SideOnly(Side.CLIENT)
public class RenderGearExtension {

    private static RenderGearExtension instance;

    // Switch variables
    private ModelCustomRenderer switchBase;
    private ModelCustomRenderer switchHandle;

    // Detector variables
    private ModelCustomRenderer detectorOff;
    private ModelCustomRenderer detectorOn;

    public static RenderGearExtension getInstance() {
        if (instance == null) {
            instance = new RenderGearExtension();
        }
        return instance;
    }

    private RenderGearExtension() {
        switchBase = new ModelCustomRenderer();
        ModelCustomBox base = new ModelCustomBox(16, 0, 256, 256, -3.0F, -4.0F, 1.0F, 6, 8, 3, 0.0F);
        base.setQuadTexCoords(0, 0, 16, 3, 24);
        base.setQuadTexCoords(1, 0, 16, 3, 24);
        base.setQuadTexCoords(2, 0, 16, 6, 19);
        base.setQuadTexCoords(3, 0, 16, 6, 19);
        base.setQuadTexCoords(4, 0, 16, 6, 24);
        base.setQuadTexCoords(5, 0, 16, 6, 24);
        switchBase.addBox(base);

        switchHandle = new ModelCustomRenderer();
        ModelCustomBox handle = new ModelCustomBox(0, 0, 256, 256, -1.0F, -1.0F, -1.0F, 2, 10, 2, 0.0F);
        handle.setQuadTexCoords(0, 7, 102, 9, 112);
        handle.setQuadTexCoords(1, 7, 102, 9, 112);
        // Quad 2 of the handle is hidden, and quad 3 gets a shorter texture region than the other
        // sides.
        handle.shouldRenderQuad(2, false);
        handle.setQuadTexCoords(3, 7, 102, 9, 104);
        handle.setQuadTexCoords(4, 7, 102, 9, 112);
        handle.setQuadTexCoords(5, 7, 102, 9, 112);
        switchHandle.addBox(handle);

        // Detector
        detectorOff = new ModelCustomRenderer();
        ModelCustomBox torch = new ModelCustomBox(0, 0, 256, 256, -1.0F, -1.0F, 1.0F, 2, 2, 10, 0.0F);
        torch.setQuadTexCoords(0, 55, 118, 57, 128);
        torch.rotateQuad(0, 3);
        torch.setQuadTexCoords(1, 55, 118, 57, 128);
        torch.rotateQuad(1, 1);
        torch.setQuadTexCoords(2, 55, 118, 57, 128);
        torch.setQuadTexCoords(3, 55, 118, 57, 128);
        torch.rotateQuad(2, 2);
        torch.setQuadTexCoords(4, 55, 126, 57, 128);
        torch.setQuadTexCoords(5, 55, 118, 57, 120);
        detectorOff.addBox(torch);
        detectorOn = new ModelCustomRenderer();
        // The lit torch repeats the unlit one's geometry and quad rotations; only its texture
        // values differ, each one 16 lower in the second and fourth arguments.
        torch = new ModelCustomBox(0, 0, 256, 256, -1.0F, -1.0F, 1.0F, 2, 2, 10, 0.0F);
        torch.setQuadTexCoords(0, 55, 102, 57, 112);
        torch.rotateQuad(0, 3);
        torch.setQuadTexCoords(1, 55, 102, 57, 112);
        torch.rotateQuad(1, 1);
        torch.setQuadTexCoords(2, 55, 102, 57, 112);
        torch.setQuadTexCoords(3, 55, 102, 57, 112);
        torch.rotateQuad(2, 2);
        torch.setQuadTexCoords(4, 55, 110, 57, 112);
        torch.setQuadTexCoords(5, 55, 102, 57, 104);
        detectorOn.addBox(torch);
    }

    public void renderExtension(int extensionType, Gear gear) {
        // An index beyond the enum's values throws, other enum values draw nothing, and a gear of
        // the wrong class fails the cast.
        switch (GearConstants.GearExtensionType.values()[extensionType]) {
            case SWITCH:
                this.renderSwitch((SwitchGear) gear);
                break;
            case DETECTOR:
                this.renderDetector((DetectorGear) gear);
                break;
            default:
                break;
        }
    }

    public void renderSwitch(SwitchGear gear) {
        // retrieve switch state or default in inventory
        boolean leverOn = false;
        if (gear != null) {
            leverOn = gear.isLeverOn();
        }
        ForgeHooksClient.bindTexture("/terrain.png", 0);
        this.switchBase.render(0.0625F);
        // The angle and rotation point live on the shared renderer, so both are rewritten on every
        // call so that the previous gear's lever state does not carry over: off uses 50 and +1.5,
        // on uses 130 and -1.5.
        this.switchHandle.rotateAngleX = 50F;
        if (leverOn) {
            this.switchHandle.rotateAngleX = 130F;
        }
        this.switchHandle.setRotationPoint(0, 1.5F * (leverOn ? -1 : 1), 3F);
        this.switchHandle.render(0.0625F);
    }

    public void renderDetector(DetectorGear gear) {
        ForgeHooksClient.bindTexture("/terrain.png", 0);
        // Only a gear with nonzero actual speed gets the lit model.
        if (gear != null && gear.getActualSpeed() != 0) {
            this.detectorOn.render(0.0625F);
        } else {
            this.detectorOff.render(0.0625F);
        }
    }

}
