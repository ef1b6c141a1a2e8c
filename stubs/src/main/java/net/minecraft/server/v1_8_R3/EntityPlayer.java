// Stand-in for the Minecraft server's internals: a player entity, named in the packets that carry it.
package net.minecraft.server.v1_8_R3;

import com.mojang.authlib.GameProfile;

public class EntityPlayer {

	public PlayerConnection playerConnection;
	private final GameProfile profile;
	private String place;

	/**
	 * Drops server, world, manager; Minecraft's uses them.
	 */
	public EntityPlayer(MinecraftServer server, WorldServer world, GameProfile profile, PlayerInteractManager manager) {
		this.profile = profile;
	}

	public void setLocation(double x, double y, double z, float yaw, float pitch) {
		place = x + "," + y + "," + z + " yaw " + yaw + " pitch " + pitch;
	}

	@Override
	public String toString() {
		return profile + " at " + place;
	}
}
