// Stand-in for the Minecraft server, its plugin manager and services manager.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final Map<String, JavaPlugin> plugins = new HashMap<>();
	public final Map<Class<?>, Object> services = new HashMap<>();
	private final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<>();

	public Server getPluginManager() { return this; }

	public Server getServicesManager() { return this; }

	public JavaPlugin loadPlugin(File pluginsFolder) throws Exception {
		Map<String, String> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.get("main")).newInstance();
		plugin.init(this, new File(pluginsFolder, yml.get("name")));
		plugins.put(yml.get("name"), plugin);
		return plugin;
	}

	public JavaPlugin getPlugin(String name) { return plugins.get(name); }

	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.put(listener, plugin); }

	public void disablePlugin(JavaPlugin plugin) {
		plugin.setEnabled(false);
		listeners.values().removeIf(plugin::equals);
	}

	public <T> T load(Class<T> service) { return service.cast(services.get(service)); }

	/**
	 * Here every enabled plugin gets every command, whatever its first word; Bukkit routes it only
	 * to the plugin owning that command.
	 */
	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		for (JavaPlugin plugin : plugins.values())
			if (plugin.isEnabled()) plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public String chat(Player player, String message) throws Exception {
		PlayerChatEvent event = new PlayerChatEvent(player, message);
		for (Listener listener : listeners.keySet())
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, event);
		System.out.println("<" + player.getName() + "> " + event.getMessage());
		return event.getMessage();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		JavaPlugin plugin = server.loadPlugin(new File("plugins"));
		plugin.setEnabled(true);
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String[] line = in.nextLine().split(": ", 2);
			Player player = new Player(line[0], Arrays.asList(args).contains(line[0]));
			if (line[1].startsWith("/")) server.dispatchCommand(player, line[1].substring(1));
			else server.chat(player, line[1]);
		}
		server.disablePlugin(plugin);
	}
}
