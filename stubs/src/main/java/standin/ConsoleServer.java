// Stand-in of a Minecraft server: runs one plug-in from console lines.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class ConsoleServer implements Server, PluginManager, CommandSender
{
    PrintStream out;
    JavaPlugin plugin;
    List<Listener> listeners = new ArrayList<Listener>();
    Map<String, String> usages = new HashMap<String, String>();

    public ConsoleServer(PrintStream out)
    {
        this.out = out;
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception
    {
        ConsoleServer server = new ConsoleServer(System.out);
        server.load(args[0]);
        server.console(new InputStreamReader(System.in));
    }

    public void load(String file) throws Exception
    {
        // Bukkit parses plugin.yml as YAML; here only "main", two-space-indented command names and
        // "usage" lines are recognised.
        ClassLoader loader = new URLClassLoader(new URL[] {new File(file).toURI().toURL()}, getClass().getClassLoader());
        BufferedReader yml = new BufferedReader(new InputStreamReader(loader.getResourceAsStream("plugin.yml"), "UTF-8"));
        String line, command = null;
        while((line = yml.readLine()) != null)
        {
            String key = line.trim().split(":")[0], value = line.substring(line.indexOf(':') + 1).trim();
            if(key.equals("main"))
            {
                plugin = (JavaPlugin) loader.loadClass(value).newInstance();
            }
            else if(line.matches("  \\S+:"))
            {
                usages.put(command = key, "");
            }
            else if(key.equals("usage"))
            {
                usages.put(command, value);
            }
        }
        plugin.onEnable();
    }

    public void console(Reader in) throws Exception
    {
        BufferedReader lines = new BufferedReader(in);
        String line;
        while((line = lines.readLine()) != null && !line.trim().equals("stop"))
        {
            String[] words = line.trim().split(" +");
            CommandSender sender = this;
            if(words[0].startsWith("@"))
            {
                sender = player(words[0].substring(1));
                words = Arrays.copyOfRange(words, 1, words.length);
            }
            String label = words[0];
            if(label.equals("place"))
            {
                call(new BlockPlaceEvent(block(words, 2), player(words[1])));
            }
            else if(label.equals("burn"))
            {
                call(new BlockBurnEvent(block(words, 1)));
            }
            else if(!usages.containsKey(label))
            {
                sender.sendMessage("Unknown command.");
            }
            else if(!plugin.onCommand(sender, new Command(), label, Arrays.copyOfRange(words, 1, words.length)))
            {
                sender.sendMessage(usages.get(label).replace("<command>", label));
            }
        }
        plugin.onDisable();
    }

    Block block(String[] words, int at)
    {
        return new Block(Integer.parseInt(words[at]), new Location("world", Integer.parseInt(words[at + 1]), Integer.parseInt(words[at + 2]), Integer.parseInt(words[at + 3])));
    }

    void call(Object event) throws Exception
    {
        for(Listener listener : listeners)
        {
            for(Method method : listener.getClass().getMethods())
            {
                if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass())
                {
                    method.invoke(listener, event);
                }
            }
        }
    }

    public PluginManager getPluginManager()
    {
        return this;
    }

    /**
     * The plugin argument is ignored and never checked for being enabled, whereas Bukkit ties
     * listeners to their plugin and refuses a disabled one.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin)
    {
        listeners.add(listener);
    }

    public void broadcastMessage(String message)
    {
        // Prints to the console only; Bukkit's broadcast also reaches online players.
        out.println(message);
    }

    public void sendMessage(String message)
    {
        out.println(message);
    }

    public String getName()
    {
        return "CONSOLE";
    }

    Player player(final String name)
    {
        return new Player()
        {
            public void sendMessage(String message)
            {
                out.println("[to " + name + "] " + message);
            }

            public String getName()
            {
                return name;
            }
        };
    }
}
