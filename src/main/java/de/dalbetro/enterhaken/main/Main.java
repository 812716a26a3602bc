/*
 * Plugin entry point. On enable it stores itself as the static instance and prepares the config
 * with a default sound. It then reads that sound into Data.sound, loads the allowed worlds, and
 * registers the command executor and the listener. Other classes reach the config through
 * getInstance, which returns null until onEnable has run.
 */
package de.dalbetro.enterhaken.main;

import de.dalbetro.enterhaken.commands.MainCommand;
import de.dalbetro.enterhaken.events.RodEvent;
import de.dalbetro.enterhaken.utils.Data;
import de.dalbetro.enterhaken.utils.WorldManager;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	// INSTANCE
	
	private static Main instance;
    
	// INSTANCE GETTER
	
    public static Main getInstance() {
        return instance;
    }
    
    // ON ENABLE
    
    @Override
    public void onEnable() {
    	
    	// INSTANCE SETTER
    	
        instance = this;
        
        // CONFIG LOAD
        
        reloadConfig();
        getConfig().addDefault("sound", "ENDERDRAGON_WINGS");
        // With copyDefaults, the following saveConfig writes the default sound into the file when
        // the key is absent.
        getConfig().options().copyDefaults(true);
        saveConfig();
        
        // CONFIG READ
        
        Data.sound = Sound.valueOf(getConfig().getString("sound"));
        
        // LOAD WORLDS
        
        new WorldManager().loadWorlds();
        
        // REGISTER
        
        registerCommands();
        registerEvents();
    }
    
    // COMMANDS
    
	private void registerCommands() {
		getCommand("enterhaken").setExecutor(new MainCommand());
	}
	
	// EVENTS

	private void registerEvents() {
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new RodEvent(), this);
	}
}
