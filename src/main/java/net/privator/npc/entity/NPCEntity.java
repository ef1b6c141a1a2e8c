/*
 * Builds a player entity from a new profile and a position, then announces it to one receiver
 * only, through a player-info packet followed by a spawn packet; nothing is kept, so each call
 * makes a new entity.
 */
package net.privator.npc.entity;

import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.PacketPlayOutNamedEntitySpawn;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerInfo;
import net.minecraft.server.v1_8_R3.PlayerConnection;
import net.minecraft.server.v1_8_R3.PlayerInteractManager;
import net.minecraft.server.v1_8_R3.WorldServer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

import com.mojang.authlib.GameProfile;

public class NPCEntity {

	/**
	 * Shows a fake player with that UUID and name at loc, facing yaw and pitch, to the receiver alone.
	 */
	public void spawnNPC(Location loc, float pitch, float yaw, String uuid, String name, Player receiver) {
		WorldServer world = ((CraftWorld) loc.getWorld()).getHandle();
		EntityPlayer npc = new EntityPlayer(((CraftServer) Bukkit.getServer()).getServer(), world, new GameProfile(UUID.fromString(uuid), name), new PlayerInteractManager(world));
		// The caller passes pitch before yaw, but setLocation takes yaw first.
		npc.setLocation(loc.getX(), loc.getY(), loc.getZ(), yaw, pitch);
		PlayerConnection connection = ((CraftPlayer) receiver).getHandle().playerConnection;
		// The info entry goes first because the client needs the profile listed before it can show
		// a named spawn with that UUID.
		connection.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER, npc));
		connection.sendPacket(new PacketPlayOutNamedEntitySpawn(npc));
	}
}
