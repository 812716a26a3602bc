package de.dalbetro.enterhaken.events;

import de.dalbetro.enterhaken.utils.Utils;
import de.dalbetro.enterhaken.utils.WorldManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.util.Vector;

/**
 * The grappling hook: reeling in a hook that is stuck in a block pulls the player toward it, in
 * allowed worlds only.
 */
public class RodEvent implements Listener {
	
	WorldManager wm = new WorldManager();
	Utils utils = new Utils();
	
	@EventHandler
	public void onFish(PlayerFishEvent e) {
		
		Player p = e.getPlayer();
		
		if(e.getState() == PlayerFishEvent.State.IN_GROUND && wm.isWorldAllowed(p.getWorld().getName())) {
			// A fifth of the way to the hook, and upward, so that the player leaves the ground.
			Vector v = e.getHook().getLocation().toVector().subtract(p.getLocation().toVector()).multiply(0.2);
			p.setVelocity(v.setY(v.getY() + 0.5));
			p.playSound(p.getLocation(), utils.getSound(), 1, 1);
		}
	}
}
