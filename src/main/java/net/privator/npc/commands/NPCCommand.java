/*
 * Runs the /npc command for operator players. With no arguments it prints help, and otherwise the
 * first argument picks copy, list or create. Copy uses an online player's name, UUID, location,
 * pitch and yaw. List adds or removes online players on the shared list that NPCCore keeps. Create
 * uses the sender's location and sends the chosen group. Each spawn makes a fresh NPCEntity and
 * calls spawnNPC once for each player in that group. Handled cases reply and return true, and the
 * rest fall through to the final return false.
 */
package net.privator.npc.commands;

import net.privator.npc.NPCCore;
import net.privator.npc.entity.NPCEntity;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class NPCCommand implements CommandExecutor {

	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The executor is only registered for "npc", but the name is still checked, so a call with
		// any other command name skips every branch and returns false.
		if(cmd.getName().equalsIgnoreCase("npc")) {
			if(sender instanceof Player) {
			Player p = (Player) sender;
			// Non-operator players get only the permission message in the else branch below.
			if(p.isOp()){
				if(args.length == 0) {
					p.sendMessage(NPCCore.getPrefix() + ChatColor.GREEN + "Displaying all NPC Comamnds");
					p.sendMessage(NPCCore.getPrefix() + ChatColor.GRAY + "/npc create <player> <recievers>");
					p.sendMessage(NPCCore.getPrefix() + ChatColor.GRAY + "/npc copy <player>");
					p.sendMessage(NPCCore.getPrefix() + ChatColor.GRAY + "/npc movehead");
					p.sendMessage(NPCCore.getPrefix() + ChatColor.GRAY + "/npc list <add/remove>");
					p.sendMessage(NPCCore.getPrefix() + ChatColor.GRAY + "/npc list <add/remove> <player>");
					return true;
				}
				// Once the copy is sent, this branch returns true, so no usage text follows.
				if(args[0].equalsIgnoreCase("copy")) {
					// A bare "copy" has no name to look up, so it prints help instead of reading
					// args[1].
					if(args.length == 1) {
						p.sendMessage(NPCCore.getPrefix() + ChatColor.GREEN + "Displaying all NPC Comamnds");
						p.sendMessage(NPCCore.getPrefix() + ChatColor.GRAY + "/npc create <player> <recievers>");
						p.sendMessage(NPCCore.getPrefix() + ChatColor.GRAY + "/npc copy <player>");
						p.sendMessage(NPCCore.getPrefix() + ChatColor.GRAY + "/npc delete <id>");
						p.sendMessage(NPCCore.getPrefix() + ChatColor.GRAY + "/npc movehead");
						p.sendMessage(NPCCore.getPrefix() + ChatColor.GRAY + "/npc list <add/remove>");
						p.sendMessage(NPCCore.getPrefix() + ChatColor.GRAY + "/npc list <add/remove> <player>");
						return true;
					}
					// Bukkit.getPlayer only finds online players, so copy cannot clone someone who
					// is offline.
					Player tar = Bukkit.getPlayer(args[1]);
					if(tar == null) {
						p.sendMessage(NPCCore.getPrefix() + ChatColor.RED + "We can't find that player!");
						return true;
					}
					NPCEntity npc = new NPCEntity();
					// The same NPCEntity is used for every call, with each online player passed as
					// the last argument. For example, with three players online, spawnNPC runs
					// three times with the target's own location, pitch and yaw.
					for(Player pl : Bukkit.getOnlinePlayers()) {
					npc.spawnNPC(tar.getLocation(), tar.getLocation().getPitch(), tar.getLocation().getYaw(), tar.getUniqueId().toString(), tar.getName(), pl);
					}
					return true;
				}
				if(args[0].equalsIgnoreCase("list")) {
						// List needs an action and a player name, so it needs three arguments.
						// With one or two arguments it prints help before args[2] is read.
						if(args.length == 1 || args.length == 2) {
							p.sendMessage(NPCCore.getPrefix() + ChatColor.GREEN + "Displaying all NPC Comamnds");
							p.sendMessage(NPCCore.getPrefix() + ChatColor.GRAY + "/npc create <player> <recievers>");
							p.sendMessage(NPCCore.getPrefix() + ChatColor.GRAY + "/npc copy <player>");
							p.sendMessage(NPCCore.getPrefix() + ChatColor.GRAY + "/npc delete <id>");
							p.sendMessage(NPCCore.getPrefix() + ChatColor.GRAY + "/npc movehead");
							p.sendMessage(NPCCore.getPrefix() + ChatColor.GRAY + "/npc list <add/remove> <player>");
							return true;
						}
							// The player is looked up before the action is checked, so an action
							// other than add or remove with a valid player changes nothing and
							// gets the usage text.
							Player tar = Bukkit.getPlayer(args[2]);
							if(tar == null) {
								p.sendMessage(NPCCore.getPrefix() + ChatColor.RED + "We couldn't find that player!");
								return true;
							} 
							if(args[1].equalsIgnoreCase("add")) {
								// Checking contains first keeps each player on the shared list at
								// most once, because the list is an ArrayList and would accept
								// duplicates.
								if(NPCCore.receievers().contains(tar)) {
									p.sendMessage(NPCCore.getPrefix() + ChatColor.RED + "That player is already on the list");
									return true;
								} else {
									NPCCore.receievers().add(tar);
									p.sendMessage(NPCCore.getPrefix() + ChatColor.GREEN + "Added " + tar.getName() + " to the list!");
									return true;
								}
							} else if(args[1].equalsIgnoreCase("remove")) {
								// The removal only happens when the player is on the list, so the
								// sender gets a message rather than a silent no-op.
								if(!NPCCore.receievers().contains(tar)) {
									p.sendMessage(NPCCore.getPrefix() + ChatColor.RED + "That player is not on the list!");
									return true;
								} else {
									NPCCore.receievers().remove(tar);
									p.sendMessage(NPCCore.getPrefix() + ChatColor.GREEN + "Removed " + tar.getName() + " from the list!");
									return true;
								}
							}
				}
				if(args[0].equalsIgnoreCase("create")) {
					// Create reads args[1] and args[2], so fewer than three arguments print help
					// to avoid an index error.
					if(args.length == 1 || args.length == 2) {
						p.sendMessage(NPCCore.getPrefix() + ChatColor.GREEN + "Displaying all NPC Comamnds");
						p.sendMessage(NPCCore.getPrefix() + ChatColor.GRAY + "/npc create <player> <recievers>");
						p.sendMessage(NPCCore.getPrefix() + ChatColor.GRAY + "/npc copy <player>");
						p.sendMessage(NPCCore.getPrefix() + ChatColor.GRAY + "/npc delete <id>");
						p.sendMessage(NPCCore.getPrefix() + ChatColor.GRAY + "/npc movehead");
						p.sendMessage(NPCCore.getPrefix() + ChatColor.GRAY + "/npc list <add/remove> <player>");
						return true;
					}
					boolean all = false;
					boolean list = false;
					String uuid = "";
					// An online player's UUID is preferred. For a name that is not online, the
					// UUID comes from Bukkit's offline-player lookup instead.
					if(Bukkit.getPlayer(args[1]) != null) {
						uuid = Bukkit.getPlayer(args[1]).getUniqueId().toString();
					} else {
						uuid = Bukkit.getOfflinePlayer(args[1]).getUniqueId().toString();
					}
					// Only "all" and "list" set a flag. "me" and any other word leave both flags
					// false and reach the sender-only branch.
					if(args[2].equalsIgnoreCase("all")) {
						all = true;
					} else if(args[2].equalsIgnoreCase("me")) {
						all = false;
					} else if(args[2].equalsIgnoreCase("list")) {
						list = true;
					}
					if(all) {
						NPCEntity npc = new NPCEntity();
						for(Player pl : Bukkit.getOnlinePlayers()) {
						// Pitch and yaw are always passed as 0 here, which matches the fixed "0/0"
						// printed in the details.
						npc.spawnNPC(p.getLocation(), 0, 0, uuid, args[1], pl);
						}
						p.sendMessage(NPCCore.getPrefix() + ChatColor.GREEN + "NPC Details:");
						p.sendMessage(NPCCore.getPrefix() + ChatColor.AQUA + "Name: " + ChatColor.GRAY + args[1]);
						p.sendMessage(NPCCore.getPrefix() + ChatColor.AQUA + "UUID: " + ChatColor.GRAY + uuid);
						p.sendMessage(NPCCore.getPrefix() + ChatColor.AQUA + "Location (xyz): " + ChatColor.GRAY + p.getLocation().getX() + "," + p.getLocation().getY() + "," + p.getLocation().getZ());
						p.sendMessage(NPCCore.getPrefix() + ChatColor.AQUA + "Pitch/Yaw: " + ChatColor.GRAY + "0/0");
					} else if(list) {
						NPCEntity npc = new NPCEntity();
						// Spawning follows the shared list as it stands now. If the list is empty,
						// spawnNPC is never called, but the details are still printed.
						for(Player pl : NPCCore.receievers()) {
						npc.spawnNPC(p.getLocation(), 0, 0, uuid, args[1], pl);
						}
						p.sendMessage(NPCCore.getPrefix() + ChatColor.GREEN + "NPC Details:");
						p.sendMessage(NPCCore.getPrefix() + ChatColor.AQUA + "Name: " + ChatColor.GRAY + args[1]);
						p.sendMessage(NPCCore.getPrefix() + ChatColor.AQUA + "UUID: " + ChatColor.GRAY + uuid);
						p.sendMessage(NPCCore.getPrefix() + ChatColor.AQUA + "Location (xyz): " + ChatColor.GRAY + p.getLocation().getX() + "," + p.getLocation().getY() + "," + p.getLocation().getZ());
						p.sendMessage(NPCCore.getPrefix() + ChatColor.AQUA + "Pitch/Yaw: " + ChatColor.GRAY + "0/0");
					} else {
					NPCEntity npc = new NPCEntity();
					// The sender is the only player passed to spawnNPC, which is why the closing
					// note says only they can see the NPC.
					npc.spawnNPC(p.getLocation(), 0, 0, uuid, args[1], p);
					p.sendMessage(NPCCore.getPrefix() + ChatColor.GREEN + "NPC Details:");
					p.sendMessage(NPCCore.getPrefix() + ChatColor.AQUA + "Name: " + ChatColor.GRAY + args[1]);
					p.sendMessage(NPCCore.getPrefix() + ChatColor.AQUA + "UUID: " + ChatColor.GRAY + uuid);
					p.sendMessage(NPCCore.getPrefix() + ChatColor.AQUA + "Location (xyz): " + ChatColor.GRAY + p.getLocation().getX() + "," + p.getLocation().getY() + "," + p.getLocation().getZ());
					p.sendMessage(NPCCore.getPrefix() + ChatColor.AQUA + "Pitch/Yaw: " + ChatColor.GRAY + "0/0");
					p.sendMessage(NPCCore.getPrefix() + ChatColor.RED + "Only you can see this NPC!");
					}
					// Every create call that gets past the argument check ends here with true,
					// whichever branch was taken.
					return true;
				}
			} else {
				// After this message the method falls through to return false.
				p.sendMessage(NPCCore.getPrefix() + ChatColor.RED + "You don't have permission!");
			}
			} else {
				// The console and command blocks are refused because every branch needs a Player
				// for its location and messages.
				sender.sendMessage("Need to be a player for that!");
			}
		}
		// Only an unknown subcommand, a list action other than add or remove, or a refused sender
		// gets here. It returns false, and Bukkit then also shows the usage text registered for
		// the command.
		return false;
	}

}
