// Stand-in for Minecraft 1.4.7's INetworkManager (the connection handed to packet handlers); no members needed.
package unnamed;

public interface INetworkManager
{
}
