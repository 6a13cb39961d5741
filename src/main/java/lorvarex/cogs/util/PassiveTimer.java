package lorvarex.cogs.util;

import unnamed.yc;

/**
 * A passive timer.
 *
 */
public class PassiveTimer
{
	private yc world;
	private int interval;
	private long lastTime;

	public int getInterval()
	{
		return interval;
	}

	public void setInterval(int interval)
	{
		this.interval = interval;
	}

	/**
	 * Constructor
	 * 
	 * @param world
	 * @param interval
	 */
	public PassiveTimer(yc world, int interval)
	{
		this.world = world;
		this.interval = interval;
		this.lastTime = world.G();
	}

	public PassiveTimer copy()
	{
		PassiveTimer newTimer = new PassiveTimer(this.world, this.interval);
		// The copy keeps the same reference time, so both timers fire together.
		newTimer.lastTime = this.lastTime;
		return newTimer;
	}

	/**
	 * Checks if the timer has been go off, and how many times
	 * 
	 * @return how many interval units passed
	 */
	public int check()
	{
		long time = world.G();
		// A zero or negative interval never fires.
		if (interval <= 0 || lastTime + interval > time)
		{
			return 0;
		}
		// Only whole intervals are consumed and the leftover carries over. For example, with
		// interval 20 and 45 elapsed, it returns 2 and lastTime advances by 40.
		int diff = (int) (time - lastTime);
		int count = diff / interval;
		lastTime += interval * count;
		return count;
	}

	public void reinit()
	{
		lastTime = world.G();
	}
}
