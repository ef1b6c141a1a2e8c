// Stand-in for the Minecraft server's internals.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutNamedEntitySpawn {

	private final String line;

	public PacketPlayOutNamedEntitySpawn(EntityPlayer player) {
		line = "spawn: " + player;
	}

	@Override
	public String toString() {
		return line;
	}
}
