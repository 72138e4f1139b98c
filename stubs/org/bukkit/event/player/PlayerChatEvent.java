// Stand-in for Bukkit's PlayerChatEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Lacks Bukkit's cancel flag and format.
 */
public class PlayerChatEvent {
	private final Player player;
	private String message;

	public PlayerChatEvent(Player player, String message) { this.player = player; this.message = message; }

	public Player getPlayer() { return player; }

	public String getMessage() { return message; }

	public void setMessage(String message) { this.message = message; }
}
