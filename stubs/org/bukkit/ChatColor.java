// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
	GRAY, BLUE, GREEN, RED;

	public String toString() { return "\u00a7" + "79ac".charAt(ordinal()); }
}
