/*
 * Runs the enterhaken command for players only, choosing a branch first by argument count and then
 * by the first argument, matched case-insensitively. The two-argument forms change settings. Each
 * edits the shared Data.allowedWorlds list or Data.sound and writes the new value to the plugin
 * config at once, so memory and file stay in step. The one-argument forms reload the config, list
 * worlds, or print info or help, and no arguments shows help. Each action calls
 * utils.checkPermission with its own key first.
 */
package de.dalbetro.enterhaken.commands;

import de.dalbetro.enterhaken.main.Main;
import de.dalbetro.enterhaken.utils.Data;
import de.dalbetro.enterhaken.utils.Utils;
import de.dalbetro.enterhaken.utils.WorldManager;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MainCommand implements CommandExecutor {
	
	/**
	 * One WorldManager and one Utils per executor, and Main registers a single executor, so these
	 * are shared by all command calls.
	 */
	WorldManager wm = new WorldManager();
	Utils utils = new Utils();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Console and command-block senders get only Data.noplayer.
		if(sender instanceof Player) {
			
			Player p = (Player)sender;
			
			// More than two arguments matches no branch, so nothing is sent.
			if(args.length == 2) {
				
				/* /enterhaken addworld <World> */
				
				if(args[0].equalsIgnoreCase("addworld")) {
					if(utils.checkPermission(p, "addworld")) {
						World world = Bukkit.getWorld(args[1]);
						// Bukkit.getWorld returns null when no loaded world has this name, so only
						// loaded worlds can be added.
						if(world == null) {
							p.sendMessage(Data.prefix + " §cDie Welt §6" + args[1] + " §cexistiert nicht!");
						} else {
							
							if(wm.isWorldAllowed(world.getName())) {
								p.sendMessage(Data.prefix + " §cIn der Welt §6" + args[1] + " §ckann man schon den Enterhaken nutzen!");
							} else {
								p.sendMessage(Data.prefix + " §7Man kann nun in der Welt §2" + args[1] + " §7den Enterhaken nutzen!");
								// Stores the server's own world name rather than the typed
								// argument, so later lookups compare against that name.
								Data.allowedWorlds.add(world.getName());
								// The whole list replaces what is stored under allowed_worlds, and
								// saveConfig writes it to disk straight away.
								Main.getInstance().getConfig().set("allowed_worlds", Data.allowedWorlds);
								Main.getInstance().saveConfig();
							}
						}
					} else {
						p.sendMessage(Data.noperm);
					}
				}
				
				/* /enterhaken removeworld <World> */
				
				else if(args[0].equalsIgnoreCase("removeworld")) {
					if(utils.checkPermission(p, "removeworld")) {
						World world = Bukkit.getWorld(args[1]);
						if(world == null) {
							p.sendMessage(Data.prefix + " §cDie Welt §6" + args[1] + " §cexistiert nicht!");
						} else {
							if(wm.isWorldAllowed(world.getName())) {
								// Removed before the config is rewritten, so the saved list no
								// longer holds the world.
								Data.allowedWorlds.remove(world.getName());
								p.sendMessage(Data.prefix + " §7Man kann nun in der Welt §2" + args[1] + " §7nicht mehr den Enterhaken nutzen!");
								Main.getInstance().getConfig().set("allowed_worlds", Data.allowedWorlds);
								Main.getInstance().saveConfig();
							} else {
								p.sendMessage(Data.prefix + " §cIn der Welt §6" + args[1] + " §ckann man nicht den Enterhaken nutzen!");
							}
						}
					} else {
						p.sendMessage(Data.noperm);
					}
				}
				
				/* /enterhaken setsound <Sound> */
				
				else if(args[0].equalsIgnoreCase("setsound")) {
					if(utils.checkPermission(p, "setsound")) {
						try {
							// Enum valueOf is an exact, case-sensitive match, so setsound
							// enderdragon_wings throws and reaches the catch even when
							// ENDERDRAGON_WINGS is a constant; Data.sound then keeps its old
							// value.
							Sound sound = Sound.valueOf(args[1]);
							Data.sound = sound;
							
							p.sendMessage(Data.prefix + " §7Der Sound wurde zu §2" + sound + " §7gesetzt!");
							
							// Saved as name() so the valueOf calls on reload and at startup can
							// read it back.
							Main.getInstance().getConfig().set("sound", sound.name());
							Main.getInstance().saveConfig();
						} catch (Exception e) {
							p.sendMessage(Data.prefix + " §cDer Sound §6" + args[1] + " §cexistiert nicht!");
						}
					} else {
						p.sendMessage(Data.noperm);
					}
				} else {
					p.sendMessage(Data.prefix + " §cBenutze: §e/enterhaken");
				}
				
			} else if(args.length == 1) {
				
				/* /enterhaken reload */
				
				if(args[0].equalsIgnoreCase("reload")) {
					if(utils.checkPermission(p, "reload")) {
						// This re-reads the config file from disk, then the worlds and the sound.
						Main.getInstance().reloadConfig();
						// Writes the freshly read config straight back to disk.
						Main.getInstance().saveConfig();
						// Worlds are loaded before the sound, so a bad sound name still leaves the
						// new world list in effect.
						wm.loadWorlds();
						
						String name = Main.getInstance().getConfig().getString("sound");
						try {
							// A missing (null) or unknown name throws here and is caught, leaving
							// Data.sound unchanged and skipping the success message.
							Data.sound = Sound.valueOf(name);
							
							p.sendMessage(Data.prefix + " §7Die Config wurde neugeladen!");
						} catch (Exception e) {
							p.sendMessage(Data.prefix + " §cDer Sound §6" + name + " §cexistiert nicht!");
						}
					} else {
						p.sendMessage(Data.noperm);
					}
				}
				
				/* /enterhaken worlds */
				
				else if(args[0].equalsIgnoreCase("worlds")) {
					if(utils.checkPermission(p, "worlds")) {
						// Three wordings: none, exactly one world named inline, or a count
						// followed by one line per world.
						if(Data.allowedWorlds.size() == 0) {
							p.sendMessage(Data.prefix + " §cEs wurden keine Welten eingetragen!");
						} else if(Data.allowedWorlds.size() == 1) {
							p.sendMessage(Data.prefix + " §7Man kann in der Welt §2" + Data.allowedWorlds.get(0) + " §7den Enterhaken benutzen!");
						} else {
							p.sendMessage(Data.prefix + " §7Man kann in §2" + Data.allowedWorlds.size() + " §7Welten den Enterhaken nutzen!");
							p.sendMessage("§8§m---------------------");
							for(String w : Data.allowedWorlds) {
								p.sendMessage("§8» §a" + w);
							}
						}
					} else {
						p.sendMessage(Data.noperm);
					}
				}
				
				/* /enterhaken info(rmation) */
				
				else if(args[0].equalsIgnoreCase("info") || args[0].equalsIgnoreCase("information")) {
					if(utils.checkPermission(p, "information")) {
						p.sendMessage("§8§m---------------------");
						p.sendMessage("");
						p.sendMessage("§6Plugin §8× §7Enterhaken");
						p.sendMessage("§6Developer §8× §eExampleDev");
						p.sendMessage("§6Website §8× §7https://www.author.example/");
						p.sendMessage("§6Version §8× §71.0");
						p.sendMessage("");
						p.sendMessage("§8§m---------------------");
					} else {
						p.sendMessage(Data.noperm);
					}
				}
				
				/* /enterhaken help */
				
				else if(args[0].equalsIgnoreCase("help")) {
					if(utils.checkPermission(p, "help")) {
						p.sendMessage("§8§m---------------------");
						p.sendMessage("");
						p.sendMessage("§6/enterhaken §8× §7Lass dir die Hilfeseite anzeigen!");
						p.sendMessage("§6/enterhaken information §8× §7Gucke dir Informationen über das Plugin an!");
						p.sendMessage("§6/enterhaken reload §8× §7Reloade die Config!");
						p.sendMessage("§6/enterhaken worlds §8× §7Lasse dir die Welten anzeigen, in denen man den Enterhaken benutzen kann!");
						p.sendMessage("§6/enterhaken addworld <World> §8× §7Füge eine Welt hinzu!");
						p.sendMessage("§6/enterhaken removeworld <World> §8× §7Entferne eine Welt!");
						p.sendMessage("§6/enterhaken setsound <Sound> §8× §7Setze den Sound!");
						p.sendMessage("");
						p.sendMessage("§8§m---------------------");
					} else {
						// Without the help permission, the plugin info card is shown instead of
						// Data.noperm.
						p.sendMessage("§8§m---------------------");
						p.sendMessage("");
						p.sendMessage(" §8» §aDu willst das Plugin auch haben? §8«");
						p.sendMessage("");
						p.sendMessage("§6Plugin §8× §7Enterhaken");
						p.sendMessage("§6Developer §8× §eExampleDev");
						p.sendMessage("§6Website §8× §7https://www.author.example/");
						p.sendMessage("§6Version §8× §71.0");
						p.sendMessage("");
						p.sendMessage("§8§m---------------------");
					}
				} else {
					p.sendMessage(Data.prefix + " §cBenutze: §e/enterhaken");
				}
			} else if(args.length == 0) {
				
				// A bare command behaves like help, including the info-card fallback without
				// permission.
				if(utils.checkPermission(p, "help")) {
					p.sendMessage("§8§m---------------------");
					p.sendMessage("");
					p.sendMessage("§6/enterhaken §8× §7Lass dir die Hilfeseite anzeigen!");
					p.sendMessage("§6/enterhaken information §8× §7Gucke dir Informationen über das Plugin an!");
					p.sendMessage("§6/enterhaken reload §8× §7Reloade die Config!");
					p.sendMessage("§6/enterhaken worlds §8× §7Lasse dir die Welten anzeigen, in denen man den Enterhaken benutzen kann!");
					p.sendMessage("§6/enterhaken addworld <World> §8× §7Füge eine Welt hinzu!");
					p.sendMessage("§6/enterhaken removeworld <World> §8× §7Entferne eine Welt!");
					p.sendMessage("§6/enterhaken setsound <Sound> §8× §7Setze den Sound!");
					p.sendMessage("");
					p.sendMessage("§8§m---------------------");
				} else {
					p.sendMessage("§8§m---------------------");
					p.sendMessage("");
					p.sendMessage(" §8» §aDu willst das Plugin auch haben? §8«");
					p.sendMessage("");
					p.sendMessage("§6Plugin §8× §7Enterhaken");
					p.sendMessage("§6Developer §8× §eExampleDev");
					p.sendMessage("§6Website §8× §7https://www.author.example/");
					p.sendMessage("§6Version §8× §71.0");
					p.sendMessage("");
					p.sendMessage("§8§m---------------------");
				}
			}
		} else {
			sender.sendMessage(Data.noplayer);
		}
		// Always true, so Bukkit never prints the plugin.yml usage text; every error is reported
		// through the messages above.
		return true;
	}
}
