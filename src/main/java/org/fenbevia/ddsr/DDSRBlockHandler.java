/*
 * Broadcasts a colored notice with the block's location to every player when certain blocks are
 * placed or burn, but only while the plugin's willNote flag is on. The flag and the wontSayPlayers
 * name list are read from the DeadShower passed in on every event, so /ddsr commands take effect
 * at once.
 */
package org.fenbevia.ddsr;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class DDSRBlockHandler implements Listener
{
    DeadShower plugin;
    Server server = Bukkit.getServer();
    
    public DDSRBlockHandler(DeadShower instance)
    {
        plugin = instance;
    }
    
    @EventHandler
    public void notePlaceEvent(BlockPlaceEvent event)
    {
        if(plugin.willNote)
        {
            // Placers whose name is in the opt-out list get no broadcast; burns have no such
            // filter, since the burn handler never looks at a player.
            if(!plugin.wontSayPlayers.contains(event.getPlayer().getName()))
            {
                // Only three numeric block ids, each labeled by its own message, raise a notice;
                // any other placed block is ignored.
                if(event.getBlock().getTypeId() == 46)
                {
                   server.broadcastMessage(ChatColor.GREEN + "[DeadShower] " + ChatColor.GOLD + event.getPlayer().getName() + " Is Placing TNT In " + event.getBlock().getLocation());
                }
                else if(event.getBlock().getTypeId() == 10)
                {
                    server.broadcastMessage(ChatColor.GREEN + "[DeadShower] " + ChatColor.GOLD + event.getPlayer().getName() + " Is Placing LAVA In " + event.getBlock().getLocation());
                }
                 else if(event.getBlock().getTypeId() == 51)
                {
                    server.broadcastMessage(ChatColor.GREEN + "[DeadShower] " + ChatColor.GOLD + event.getPlayer().getName() + " Is Placing FIRE In " + event.getBlock().getLocation());
                }
            }    
        }
    }
    
    @EventHandler
    public void noteBurnEvent(BlockBurnEvent event)
    {
        if(plugin.willNote)
        {
            switch(event.getBlock().getTypeId())
            {
                // Only the id the message calls wool is reported; any other burning block falls
                // through the switch with no message.
                case 35:
                    server.broadcastMessage(ChatColor.GREEN + "[DeadShower] " + ChatColor.GOLD + "Someones Wool Is Burning At " + event.getBlock().getLocation() + "!");
                    break;
            }
        }
    }
}
