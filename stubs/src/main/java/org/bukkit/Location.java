// Stand-in of the Bukkit API.
package org.bukkit;

public class Location
{
    String text;

    /**
     * Bukkit's Location takes a World object and doubles, not a name and ints.
     */
    public Location(String world, int x, int y, int z)
    {
        text = world + " (" + x + ", " + y + ", " + z + ")";
    }

    @Override
    public String toString()
    {
        return text;
    }
}
