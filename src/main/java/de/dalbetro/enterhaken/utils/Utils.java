/*
 * Reads the shared sound from Data and checks plugin permissions.
 */
package de.dalbetro.enterhaken.utils;

import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class Utils {
	
	public Sound getSound() {
		return Data.sound;
	}
	
	public boolean checkPermission(Player p, String perm) {
		// The wildcard grants every enterhaken permission.
		if(p.hasPermission("enterhaken.*") || p.hasPermission("enterhaken." + perm)) {
			return true;
		}else {
			return false;
		}
	}

}
