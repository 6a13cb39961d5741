/*
 * Supplies a damage source identified as "mechanicalSaw" by passing that string to the parent
 * constructor.
 */
package lorvarex.cogs.machine;

import unnamed.lh;

public class SawDamageSource extends lh
{
    public SawDamageSource()
    {
        super("mechanicalSaw");
    }
}
