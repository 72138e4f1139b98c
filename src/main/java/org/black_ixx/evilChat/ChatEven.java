/*
 * Rewrites chat: when a player's name has a text under Names in the plugin config, each chat
 * message from that player is replaced by that text, unless they hold EvilChat.immune.
 */
package org.black_ixx.evilChat;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class ChatEven  implements Listener {
	 private EvilChat plugin;
	 ChatEven(EvilChat plugin)
	  {
	  this.plugin = plugin;
	  }
	
	@EventHandler
    public void onPlayerChatEvent(PlayerChatEvent event){
		
		Player player = event.getPlayer();
		String pName = event.getPlayer().getName();
		if(plugin.getConfig().getString("Names."+pName)!=null)
		{
			String configText = plugin.getConfig().getString("Names."+pName);
			if(!player.hasPermission("EvilChat.immune"))
			{
			event.setMessage(configText);
			}
		}
		
	}

}
