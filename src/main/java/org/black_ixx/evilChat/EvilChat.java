/*
 * Plugin entry point: on enable it writes config defaults, registers the chat listener that
 * substitutes stored messages, and then checks the optional SimplePrefix dependency. The /ec
 * command edits the Names section of the same config that the listener reads on every chat event,
 * so add and remove apply to the next message without a reload. When the config flag asks for the
 * dependency but it is absent, this plugin disables itself after the listener is already
 * registered.
 */
package org.black_ixx.evilChat;

import com.flabaliki.simpleprefix.PlayerInfo;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class EvilChat extends JavaPlugin {

	protected final static Logger log = Logger.getLogger("Minecraft");
	/**
	 * Holds the PlayerInfo service from the services manager; it stays null unless
	 * Plugins.SimplePrefix is true and the plugin is found.
	 */
	PlayerInfo SimplePrefix;

	@Override
	public void onDisable()
	{
		System.out.println("[EvilChat] v0.3 is now disabled");
	}

	@Override
	public void onEnable()
	{
		System.out.println("[EvilChat] v0.3 is now enabled");

		//Config Stuf
		FileConfiguration config = this.getConfig();
		config.options().header("Players with EvilChat");
		config.addDefault("Plugins.SimplePrefix", false);
		// copyDefaults writes the Plugins.SimplePrefix default of false into the saved file, so
		// admins can see and edit it.
		config.options().copyDefaults(true);
		this.saveConfig();

		//Chat Events
		ChatEven ce = new ChatEven(this);
		this.getServer().getPluginManager().registerEvents(ce, this);



		if (!setupPrefixes())
		{
			return;
		}
	}
	
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args ) 
    {	
        
        //EC
        if(cmd.getName().equalsIgnoreCase("ec"))
        {
        	if (args.length >0){
        		//Add
                 if(args[0].equalsIgnoreCase("add"))
                 {
                	 if(sender.hasPermission("EvilChat.add")){
                	 
                		 if(args.length >=3)
                		 {
                			 	String name = args[1];
                			 	String fullArgs = "";
                			     // Joins args[2] onward with single spaces and no trailing space;
                			     // for /ec add Steve hello big world the stored text is hello big
                			     // world.
                			     for (int i = 2; i < args.length; i++) {
                			          fullArgs += (i == (args.length - 1)) ? args[i] : args[i] + " ";
                			     }
                			     String configname = "Names."+name;
                			     // Setting Names.<name> overwrites any earlier text for that
                			     // player.
                			     getConfig().set(configname, fullArgs);
                			     saveConfig();
                			     
                			     sender.sendMessage(ChatColor.GRAY + "[EvilChat] "+ ChatColor.BLUE + "Player "+ ChatColor.GREEN + name + ChatColor.BLUE + " was succesfully added to EvilChat");
                		 }else{  
                    		 sender.sendMessage(ChatColor.GRAY + "[EvilChat] "+ ChatColor.BLUE + "/ec add <name> <message>");
                    	 }
                	 }else{
                		 sender.sendMessage(ChatColor.GRAY + "[EvilChat] "+ ChatColor.RED + "You dont have Permissions for that");
                	 }
                	 return true;
                 }
                 //Remove
                 else if(args[0].equalsIgnoreCase("remove"))
                 {
                	 if(sender.hasPermission("EvilChat.remove")){
                 	 
                		 // Exactly two arguments are required; any extra words print the usage
                		 // line instead.
                		 if(args.length ==2)
                		 {	
                			 String name = args[1];
                		     String configname = "Names."+name;
                		     // Setting a path to null deletes the key, so this check separates
                		     // removing an existing entry from reporting that none exists.
                		     if(getConfig().getString(configname)!=null){
                			    getConfig().set(configname, null);
                			    saveConfig();
                			    sender.sendMessage(ChatColor.GRAY + "[EvilChat] "+ ChatColor.BLUE + "Player "+ ChatColor.GREEN + name + ChatColor.BLUE + " was succesfully removed of EvilChat");
                		     }else{
                		    	 sender.sendMessage(ChatColor.GRAY + "[EvilChat] "+ ChatColor.BLUE + "Player "+ ChatColor.GREEN + name + ChatColor.BLUE + " has not EvilChat");
                		     }
                		 }else{  
                    		 sender.sendMessage(ChatColor.GRAY + "[EvilChat] "+ ChatColor.BLUE + "/ec remove <name>");
                    	 }
                	 }else{
                		 sender.sendMessage(ChatColor.GRAY + "[EvilChat] "+ ChatColor.RED + "You dont have Permissions for that");
                	 }
                	 return true;
                 }
        	}else{
        		 sender.sendMessage(ChatColor.GRAY + "[EvilChat] "+ ChatColor.BLUE + "/ec <add/remove>");
        	}
                 // Returning false makes Bukkit also show the command's registered usage text, for
                 // an empty argument list or an unknown subcommand.
                 return false;
        }
    	return false;
    }
	//Check and Setup dependencies
	private boolean setupPrefixes() {

		// The dependency is looked up, by the plugin name Simple Prefix, only when this flag is
		// true.
		if(getConfig().getBoolean("Plugins.SimplePrefix")){	
			final Plugin simplePrefixPlugin = getServer().getPluginManager().getPlugin("Simple Prefix");

			if (simplePrefixPlugin == null) {
				log.info("SimplePrefix not found, disabling " + this);
				getServer().getPluginManager().disablePlugin(this);
				return false;
			} else {
				SimplePrefix = getServer().getServicesManager().load( PlayerInfo.class );		
				log.info("SimplePrefix found.");
			} 
		}else {
			return true;
		}
		return true;
	}


}
