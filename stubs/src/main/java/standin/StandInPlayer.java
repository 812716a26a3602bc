// Stand-in for a player on the server: hands each message, velocity and sound it gets to a receiver.
package standin;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class StandInPlayer implements Player {
	
	private final Location location;
	private final Consumer<String> received;
	private final List<String> permissions;
	
	public StandInPlayer(Location location, Consumer<String> received, String... permissions) {
		this.location = location;
		this.received = received;
		this.permissions = Arrays.asList(permissions);
	}
	
	@Override
	public Location getLocation() {
		return location;
	}
	
	@Override
	public void sendMessage(String message) {
		received.accept(message);
	}
	
	@Override
	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}
	
	@Override
	public void setVelocity(Vector velocity) {
		// Moves nothing, unlike a Bukkit player; only reports the vector as text.
		received.accept("velocity " + velocity);
	}
	
	@Override
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		// Location, volume and pitch are ignored.
		received.accept("sound " + sound);
	}
}
