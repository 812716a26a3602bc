// Stand-in for Bukkit's PluginManager: registers listeners and hands events to them.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {
	void registerEvents(Listener listener, Plugin plugin);
	
	void callEvent(Event event) throws Exception;
}
