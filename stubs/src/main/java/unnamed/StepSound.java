// Stand-in for Minecraft 1.4.7's StepSound (reached as amq.e / amq.cz): a block's sound name, volume and pitch.
package unnamed;

public class StepSound
{
    public final String stepSoundName;
    public final float stepSoundVolume;
    public final float stepSoundPitch;

    public StepSound(String name, float volume, float pitch)
    {
        this.stepSoundName = name;
        this.stepSoundVolume = volume;
        this.stepSoundPitch = pitch;
    }

    /** getVolume() */
    public float c()
    {
        return stepSoundVolume;
    }

    /** getPitch() */
    public float d()
    {
        return stepSoundPitch;
    }

    /** the place/step sound name */
    public String e()
    {
        return "step." + stepSoundName;
    }
}
