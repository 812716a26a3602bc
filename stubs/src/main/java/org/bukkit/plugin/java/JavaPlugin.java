// Stand-in for Bukkit's JavaPlugin: the base of a plug-in's main class, with its config.yml in its data folder.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	
	private File configFile;
	private FileConfiguration config;
	
	// The server gives the plug-in its data folder, then enables it.
	public final void enable(File dataFolder) {
		configFile = new File(dataFolder, "config.yml");
		onEnable();
	}
	
	public void onEnable() {
	}
	
	public FileConfiguration getConfig() {
		return config;
	}
	
	// A new config, read again from the file; a missing file gives an empty one.
	public void reloadConfig() {
		config = new FileConfiguration();
		config.load(configFile);
	}
	
	public void saveConfig() {
		config.save(configFile);
	}
	
	// Null unless plugin.yml declares the command.
	public PluginCommand getCommand(String name) {
		return Bukkit.getPluginCommand(name);
	}
}
