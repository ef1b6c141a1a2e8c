// Stand-in for the Minecraft server's internals: a joined player, whose lines the server prints.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class CraftPlayer implements Player {

	private final String name;
	private final Location location;
	private final boolean op;
	private final EntityPlayer handle = new EntityPlayer(null, null, null, null);

	public CraftPlayer(String name, Location location, boolean op) {
		this.name = name;
		this.location = location;
		this.op = op;
		handle.playerConnection = new PlayerConnection(this);
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().tell(name, message);
	}

	@Override
	public UUID getUniqueId() {
		// Always the offline-mode UUID made from the name, where a server gives the player's
		// profile id.
		return Bukkit.getOfflinePlayer(name).getUniqueId();
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Location getLocation() {
		return location;
	}

	@Override
	public boolean isOp() {
		return op;
	}
}
