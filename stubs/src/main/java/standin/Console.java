// Stand-in start: plays the server and one player over standard input and output (see README.md).
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerFishEvent;

public class Console {
	
	public static void main(String[] worlds) throws Exception {
		Bukkit.start(new File("plugins"), worlds);
		Player player = new StandInPlayer(new Location(Bukkit.getWorld(worlds[0]), 0, 64, 0), System.out::println, System.getProperty("perms", "").split(","));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;) {
			String[] words = line.split(" ");
			if(line.startsWith("/")) {
				Bukkit.dispatchCommand(player, line.substring(1));
			} else if(words[0].equals("fish")) {
				Location hook = new Location(player.getWorld(), Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
				// Each fish line sends IN_GROUND; Bukkit gives that state only for a hook stuck in
				// a block.
				Bukkit.getPluginManager().callEvent(new PlayerFishEvent(player, () -> hook, PlayerFishEvent.State.IN_GROUND));
			} else {
				Bukkit.dispatchCommand(System.out::println, line);
			}
		}
	}
}
