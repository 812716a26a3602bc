// Stand-in for Bukkit's PlayerFishEvent: a player casts or reels in a fishing rod.
package org.bukkit.event.player;

import org.bukkit.entity.Fish;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerFishEvent extends Event {
	
	public enum State {
		FISHING, CAUGHT_FISH, CAUGHT_ENTITY, IN_GROUND, FAILED_ATTEMPT
	}
	
	private final Player player;
	private final Fish hook;
	private final State state;
	
	public PlayerFishEvent(Player player, Fish hook, State state) {
		this.player = player;
		this.hook = hook;
		this.state = state;
	}
	
	public Player getPlayer() {
		return player;
	}
	
	public Fish getHook() {
		return hook;
	}
	
	public State getState() {
		return state;
	}
}
