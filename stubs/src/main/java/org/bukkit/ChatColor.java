// Stand-in of the Bukkit API.
package org.bukkit;

public enum ChatColor
{
    GREEN('a'), GOLD('6');

    char code;

    ChatColor(char code)
    {
        this.code = code;
    }

    @Override
    public String toString()
    {
        return "\u00A7" + code;
    }
}
