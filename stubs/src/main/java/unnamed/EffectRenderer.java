// Stand-in for Minecraft 1.4.7's EffectRenderer (reached as Minecraft.i): the client's live
// particles, updated once a client tick.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EffectRenderer
{
    /** The live particles (vanilla keeps at most 4000 of them). */
    public final List<azq> particles = new ArrayList<azq>();

    /** addEffect(particle) */
    public void a(azq particle)
    {
        if (particles.size() >= 4000)
            particles.remove(0);
        particles.add(particle);
    }

    /** updateEffects(): ticks every particle and drops the dead ones (once a client tick) */
    public void updateEffects()
    {
        for (Iterator<azq> it = particles.iterator(); it.hasNext();)
        {
            azq particle = it.next();
            particle.j_();
            if (particle.isDead)
                it.remove();
        }
    }
}
