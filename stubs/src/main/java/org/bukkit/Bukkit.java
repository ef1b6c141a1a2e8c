// Stand-in for the Minecraft server's API.
package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.UUID;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;

public final class Bukkit {

	private static CraftServer server;

	public static CraftServer getServer() {
		return server;
	}

	public static void setServer(CraftServer server) {
		Bukkit.server = server;
	}

	/**
	 * Gives the server itself, where Bukkit returns a PluginManager.
	 */
	public static CraftServer getPluginManager() {
		return server;
	}

	public static Player getPlayer(String name) {
		return server.getPlayer(name);
	}

	public static OfflinePlayer getOfflinePlayer(String name) {
		return () -> UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}
}
