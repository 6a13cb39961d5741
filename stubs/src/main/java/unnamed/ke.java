// Stand-in for Minecraft 1.4.7's MathHelper (obf ke).
package unnamed;

import java.util.Random;

public class ke
{
    /** getRandomIntegerInRange(rand, min, max): min..max inclusive; min when max < min. */
    public static int a(Random rand, int min, int max)
    {
        return min >= max ? min : rand.nextInt(max - min + 1) + min;
    }

    /** floor_double(d) */
    public static int c(double d)
    {
        int i = (int) d;
        return d < i ? i - 1 : i;
    }
}
