// Stand-in for Bukkit's Sound (1.8 names): a few of the sounds a plug-in can play.
package org.bukkit;

public enum Sound {
	ENDERDRAGON_WINGS, LEVEL_UP, ENDERMAN_TELEPORT
}
