// Stand-in for Bukkit's CommandExecutor: runs a command; false asks the server to send its usage.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
