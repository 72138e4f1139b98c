// Stand-in for Bukkit's CommandSender: operators hold every permission.
package org.bukkit.command;

public class CommandSender {
	protected final String name;
	private final boolean op;

	public CommandSender(String name, boolean op) { this.name = name; this.op = op; }

	public boolean hasPermission(String permission) { return op; }

	public void sendMessage(String message) { System.out.println("[to " + name + "] " + message); }
}
