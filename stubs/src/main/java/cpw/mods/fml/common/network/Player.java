// Stand-in for FML's Player: marker interface of the player a packet came from (qx implements it).
package cpw.mods.fml.common.network;

public interface Player
{
}
