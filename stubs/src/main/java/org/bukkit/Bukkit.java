// Stand-in of the Bukkit API.
package org.bukkit;

public class Bukkit
{
    static Server server;

    public static Server getServer()
    {
        return server;
    }

    public static void setServer(Server running)
    {
        server = running;
    }
}
