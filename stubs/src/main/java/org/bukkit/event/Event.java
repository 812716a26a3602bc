// Stand-in for Bukkit's Event: something the server tells the registered listeners of.
package org.bukkit.event;

public abstract class Event {
}
