// Stand-in for the Minecraft server's internals.
package net.minecraft.server.v1_8_R3;

public class MinecraftServer {
}
