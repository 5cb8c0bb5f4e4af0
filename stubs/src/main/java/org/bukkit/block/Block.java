// Stand-in of the Bukkit API.
package org.bukkit.block;

import org.bukkit.Location;

/**
 * A plain class here; Bukkit's Block is an interface.
 */
public class Block
{
    int typeId;
    Location location;

    public Block(int typeId, Location location)
    {
        this.typeId = typeId;
        this.location = location;
    }

    public int getTypeId()
    {
        return typeId;
    }

    public Location getLocation()
    {
        return location;
    }
}
