// Stand-in for Minecraft 1.4.7's Minecraft (members obfuscated): the client, with its player,
// render engine, particles and settings, and the screen open on it.
package net.minecraft.client;

import unnamed.EffectRenderer;
import unnamed.EntityClientPlayerMP;
import unnamed.FontRenderer;
import unnamed.GameSettings;
import unnamed.avf;
import unnamed.bba;
import unnamed.md;
import unnamed.yc;

public class Minecraft
{
    private static Minecraft theMinecraft;

    /** thePlayer */
    public EntityClientPlayerMP g;
    /** renderViewEntity (the camera) */
    public md h;
    /** effectRenderer */
    public EffectRenderer i;
    /** isGamePaused */
    public boolean n;
    /** renderEngine */
    public bba o;
    /** gameSettings */
    public GameSettings y;
    public FontRenderer fontRenderer;
    /** Stand-in: the open screen (a GUI handler's client element), or null. */
    public Object currentScreen;

    /** The client of the given world and player; becomes the one Minecraft.x() returns. */
    public Minecraft(yc world, EntityClientPlayerMP player)
    {
        this.g = player;
        this.h = player;
        this.i = new EffectRenderer();
        this.o = new bba();
        this.y = new GameSettings();
        this.fontRenderer = new FontRenderer();
        theMinecraft = this;
    }

    /** getMinecraft() */
    public static Minecraft x()
    {
        return theMinecraft;
    }

    /** isFancyGraphicsEnabled() */
    public static boolean t()
    {
        return theMinecraft != null && theMinecraft.y.fancyGraphics;
    }

    /**
     * Stand-in for the client part of runTick (the world itself is ticked by the start): the open
     * screen's update, the animated textures and the particles, unless the game is paused.
     */
    public void runTick()
    {
        if (n)
            return;
        if (currentScreen instanceof avf)
            ((avf) currentScreen).c();
        o.updateDynamicTextures();
        i.updateEffects();
    }
}
