package lorvarex.cogs.network;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import unnamed.iq;
import unnamed.di;

public class NetworkUtil {
	/**
	 * The payload is 8 bytes on "CogsChannel": the byte 40, then window as a byte, barId as a short
	 * and value as an int. Higher bits of window and barId are dropped.
	 */
	public static void sendGuiInfo(iq player, int window, int barId, int value) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream outputStream = new DataOutputStream(bos);
		try {
			outputStream.write(40);
			outputStream.writeByte(window);
			outputStream.writeShort(barId);
			outputStream.writeInt(value);
		} catch (IOException e) {
			e.printStackTrace();
		}
		di packet = new di();
		packet.a = "CogsChannel";
		packet.c = bos.toByteArray();
		packet.b = bos.size();
		packet.isChunkDataPacket = false;
		player.a.b(packet);
	}
}
