// Stand-in for Bukkit's Player: a player, who can be moved, hear sounds and hold permissions.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;

public interface Player extends Entity, CommandSender {
	boolean hasPermission(String name);
	
	void setVelocity(Vector velocity);
	
	void playSound(Location location, Sound sound, float volume, float pitch);
}
