// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/**
 * Bukkit's Player is an interface, not a class.
 */
public class Player extends CommandSender {
	public Player(String name, boolean op) { super(name, op); }

	public String getName() { return name; }
}
