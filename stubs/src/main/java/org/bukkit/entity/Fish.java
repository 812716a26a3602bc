// Stand-in for Bukkit's Fish: the hook at the end of a fishing line.
package org.bukkit.entity;

public interface Fish extends Entity {
}
