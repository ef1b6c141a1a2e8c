// Stand-in for the Minecraft server's internals.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutPlayerInfo {

	/**
	 * Only ADD_PLAYER here; the server's enum also has REMOVE_PLAYER and others.
	 */
	public enum EnumPlayerInfoAction {
		ADD_PLAYER
	}

	private final String line;

	public PacketPlayOutPlayerInfo(EnumPlayerInfoAction action, EntityPlayer player) {
		line = "player info " + action + ": " + player;
	}

	@Override
	public String toString() {
		return line;
	}
}
