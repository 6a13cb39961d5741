// Stand-in for Forge's Event: base of the events posted on MinecraftForge.EVENT_BUS.
package net.minecraftforge.event;

public class Event
{
    public enum Result
    {
        DENY, DEFAULT, ALLOW
    }
}
