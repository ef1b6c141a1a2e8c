package net.privator.npc;

import java.util.ArrayList;
import java.util.List;

import net.privator.npc.commands.NPCCommand;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class NPCCore extends JavaPlugin implements Listener {

 /**
  * Every message in the command starts with this prefix, and the trailing reset stops its colours
  * from carrying into the text after it.
  */
 public static String getPrefix() {
	 return ChatColor.RED + "" + ChatColor.BOLD + "NPC" + ChatColor.DARK_GRAY + " >> " + ChatColor.RESET;
 }
 
 // Shared list so additions made by /npc list persist between calls
 private static final List<Player> receievers = new ArrayList<Player>();
 
 /**
  * Returns the shared list itself, not a copy, so add and remove from /npc list change what every
  * later create list call sees.
  */
 public static List<Player> receievers() {
	 return NPCCore.receievers;
 }
 
 
 @Override
 public void onEnable() {
	 getCommand("npc").setExecutor(new NPCCommand());
	 Bukkit.getPluginManager().registerEvents(this, this);
 }
 
 // A player who leaves is taken off the shared list.
 @EventHandler
 public void onQuit(PlayerQuitEvent e) {
	 NPCCore.receievers.remove(e.getPlayer());
 }
}
