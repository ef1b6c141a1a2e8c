// Stand-in for the Minecraft server's internals: tells its player each packet as a line.
package net.minecraft.server.v1_8_R3;

import org.bukkit.command.CommandSender;

public class PlayerConnection {

	private final CommandSender player;

	public PlayerConnection(CommandSender player) {
		this.player = player;
	}

	public void sendPacket(Object packet) {
		player.sendMessage(packet.toString());
	}
}
