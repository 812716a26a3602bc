// Stand-in for Bukkit's World: a loaded world, known by its name.
package org.bukkit;

public interface World {
	String getName();
}
