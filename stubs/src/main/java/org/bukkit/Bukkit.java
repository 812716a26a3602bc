// Stand-in for Bukkit's Bukkit and for the server: loads the plug-in, holds the worlds, runs commands and events.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
	
	private static final Map<String, World> worlds = new HashMap<>();
	private static final Map<String, PluginCommand> commands = new HashMap<>();
	private static final List<Listener> listeners = new ArrayList<>();
	
	private static final PluginManager pluginManager = new PluginManager() {
		@Override
		public void registerEvents(Listener listener, Plugin plugin) {
			listeners.add(listener);
		}
		
		// Each @EventHandler method whose parameter takes the event gets it.
		@Override
		public void callEvent(Event event) throws Exception {
			for(Listener listener : listeners) {
				for(Method method : listener.getClass().getMethods()) {
					if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
						method.invoke(listener, event);
					}
				}
			}
		}
	};
	
	// Starts anew with these worlds and enables the plug-in that plugin.yml names, with its data in pluginsFolder.
	public static void start(File pluginsFolder, String... worldNames) throws Exception {
		worlds.clear();
		commands.clear();
		listeners.clear();
		for(String name : worldNames) {
			worlds.put(name.toLowerCase(), () -> name);
		}
		Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		for(Map.Entry<String, Map<String, String>> command : ((Map<String, Map<String, String>>) description.get("commands")).entrySet()) {
			commands.put(command.getKey(), new PluginCommand(command.getValue().get("usage")));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.enable(new File(pluginsFolder, (String) description.get("name")));
	}
	
	// Whatever the case of the name; null for a world that is not loaded.
	public static World getWorld(String name) {
		return worlds.get(name.toLowerCase());
	}
	
	public static PluginManager getPluginManager() {
		return pluginManager;
	}
	
	public static PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}
	
	// Runs a typed command line, without its slash, for the sender.
	public static void dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		PluginCommand command = commands.get(words[0]);
		if(command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}
}
