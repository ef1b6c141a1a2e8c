// Stand-in for the Minecraft server: loads the plug-in as a server does and runs the lines typed for its players.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

import net.minecraft.server.v1_8_R3.MinecraftServer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class CraftServer {

	private final MinecraftServer handle = new MinecraftServer();
	private final CraftWorld world = new CraftWorld();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, Player> players = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	private final Map<String, List<String>> sent = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();

	public CraftServer() {
		Bukkit.setServer(this);
	}

	/**
	 * Reads plugin.yml as lines, not as YAML: a command is registered only when a usage line
	 * follows its two-space key.
	 */
	public void load(ClassLoader loader) throws Exception {
		String main = null, command = null;
		BufferedReader in = new BufferedReader(new InputStreamReader(loader.getResourceAsStream("plugin.yml"), "UTF-8"));
		for(String line; (line = in.readLine()) != null;) {
			String[] pair = line.trim().split(": *", 2);
			if(pair[0].equals("main")) {
				main = pair[1];
			} else if(pair[0].equals("usage")) {
				commands.put(command, new PluginCommand(command, pair[1]));
			} else if(line.matches("  \\w+:")) {
				command = pair[0];
			}
		}
		((JavaPlugin) loader.loadClass(main).newInstance()).onEnable();
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	// Runs a typed line: "join NAME X Y Z YAW PITCH [op]", "quit NAME", or "NAME /COMMAND ARGS" where NAME may be "console".
	public void dispatch(String line) {
		String[] words = line.trim().split(" +");
		if(words[0].equals("join")) {
			Location location = new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), Float.parseFloat(words[5]), Float.parseFloat(words[6]));
			players.put(words[1], new CraftPlayer(words[1], location, line.trim().endsWith(" op")));
			return;
		}
		if(words[0].equals("quit")) {
			PlayerQuitEvent event = new PlayerQuitEvent(players.remove(words[1]));
			for(Listener listener : listeners) {
				for(Method method : listener.getClass().getMethods()) {
					if(method.isAnnotationPresent(EventHandler.class)) {
						try {
							method.invoke(listener, event);
						} catch(Exception e) {
							throw new RuntimeException(e);
						}
					}
				}
			}
			return;
		}
		CommandSender sender = words[0].equals("console") ? text -> tell("console", text) : getPlayer(words[0]);
		String label = words[1].replaceFirst("^/", "");
		PluginCommand command = commands.get(label.toLowerCase());
		if(command == null) {
			sender.sendMessage("Unknown command");
		} else {
			command.execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
		}
	}

	public void tell(String name, String text) {
		text = text.replaceAll("\u00a7.", "");
		sent(name).add(text);
		System.out.println("[" + name + "] " + text);
	}

	public List<String> sent(String name) {
		return sent.computeIfAbsent(name, key -> new ArrayList<>());
	}

	public MinecraftServer getServer() {
		return handle;
	}

	/**
	 * Exact, case-insensitive name only; the server's getPlayer also matches a name prefix.
	 */
	public Player getPlayer(String name) {
		return players.get(name);
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	// Loads the plug-in jar given, then runs each line typed.
	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer();
		server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;) {
			if(line.trim().contains(" ")) {
				server.dispatch(line);
			}
		}
	}
}
