/*
 * Runs the plugin: enabling it logs a line and registers a block listener that reads this object's
 * willNote flag and wontSayPlayers list, and the /ddsr command edits those two fields. geventnote
 * flips one server-wide flag for everyone, while hideevent and showevent add or remove only the
 * sender's own name in the opt-out list. Both are plain in-memory fields that start off and empty
 * each time the plugin object is made.
 */
package org.fenbevia.ddsr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class DeadShower extends JavaPlugin
{
    Logger console = Logger.getLogger("Minecraft");
    DeadShower instance;
    /**
     * Global switch: while false the listener sends nothing, whatever the list holds.
     */
    boolean willNote = false;
    /**
     * Looked up with contains, which uses equals, so a player is skipped only when getName matches
     * a stored string exactly, case included.
     */
    List<String> wontSayPlayers = new ArrayList<String>();
    
    @Override
    public void onEnable()
    {
        console.info("[DeadShower] Enabled");
        // Passing this lets the listener see later changes to the flag and list, since it reads
        // them from this object on each event.
        Bukkit.getServer().getPluginManager().registerEvents(new DDSRBlockHandler(this), this);
    }
    
    @Override
    public void onDisable()
    {
        console.info("[DeadShower] Disabled");
    }
    
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        // Matching on label, the alias actually typed, rather than the command's name means only
        // /ddsr itself is handled; any other label falls through to return false.
        if(label.equalsIgnoreCase("ddsr"))
        {
            if(args.length == 0)
            {
               sender.sendMessage(ChatColor.GREEN + "[DeadShower] Invalid Arguments!");
               sender.sendMessage(ChatColor.GREEN + "[DeadShower] Do \"/ddsr help\" For Help");
               
               return true;
            }
            else if(args[0].equalsIgnoreCase("geventnote"))
            {
                // Each call inverts the flag, so two geventnote calls in a row leave it as it was;
                // the reply then reports the new state.
                willNote = !willNote;
                if(willNote)
                {
                    // Color codes are added only for players; other senders, such as the console,
                    // get plain text.
                    if(sender instanceof Player)
                    {
                        sender.sendMessage(ChatColor.GREEN + "[DeadShower] Display Of DANGBlock Place Enabled.");
                    }
                    else
                    {
                        sender.sendMessage("[DeadShower] Display Of DANGBlock Place Enabled.");
                    }
                }
                else
                {
                    if(sender instanceof Player)
                    {
                        sender.sendMessage(ChatColor.GREEN + "[DeadShower] Display Of DANGBlock Place Disabled.");
                    }
                    else
                    {
                        sender.sendMessage("[DeadShower] Display Of DANGBlock Place Disabled.");
                    }
                }
                return true;
            }
            else if(args[0].equalsIgnoreCase("hideevent"))
            {
                // Names are not checked for duplicates: running this twice stores the name twice,
                // and one showevent removes every copy.
                wontSayPlayers.add(sender.getName());
                sender.sendMessage("[DeadShower] Added you to the array!");
                return true;
            }
            else if(args[0].equalsIgnoreCase("showevent"))
            {
                // Checking first gives a distinct reply when the name is absent instead of a
                // silent no-op.
                if(!wontSayPlayers.contains(sender.getName()))
                {
                    sender.sendMessage(ChatColor.GREEN + "[DeadShower] You are not contained in the array!");
                }
                else
                {
                    // Unlike List.remove, which drops only the first match, removeAll with a
                    // one-element set takes out every equal entry.
                    wontSayPlayers.removeAll(Collections.singleton(sender.getName()));
                    sender.sendMessage("[DeadShower] Removed You From The Array!");
                }
                return true;
            }
            else if(args[0].equalsIgnoreCase("help"))
            {
                sender.sendMessage(ChatColor.GOLD + "******** DeadShower Help ********");
                sender.sendMessage(ChatColor.GOLD + "/ddsr geventnote - Toggle Display Of DANGBlock Interact");
                sender.sendMessage(ChatColor.GOLD + "/ddsr hideevent - Make DeadShower Not Tell DANGBlock Which You Interact");
                sender.sendMessage(ChatColor.GOLD + "/ddsr showevent - Disable hideevent");
                sender.sendMessage(ChatColor.GOLD + "Plugin by Examplemaker - http://video.example/examplemaker");
                return true;
            }
        }
        // Reached for a label other than ddsr or an unknown first argument; false tells Bukkit the
        // command was not handled, so it shows the command's usage text.
        return false;
    }
    
}
