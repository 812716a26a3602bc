/*
 * Fills the shared allowed-world list from the config and answers membership checks against it.
 */
package de.dalbetro.enterhaken.utils;

import de.dalbetro.enterhaken.main.Main;

public class WorldManager {
	
	/**
	 * Replaces the list with the config's entries.
	 */
	public void loadWorlds() {
		// Clearing first keeps reloads from duplicating entries.
		Data.allowedWorlds.clear();
		for(String s : Main.getInstance().getConfig().getStringList("allowed_worlds")) {
			Data.allowedWorlds.add(s);
		}
	}
	
	public boolean isWorldAllowed(String w) {
		// Case-sensitive exact match.
		if(Data.allowedWorlds.contains(w)) {
			return true;
		}else {
			return false;
		}
	}

}
