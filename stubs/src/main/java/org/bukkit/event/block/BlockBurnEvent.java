// Stand-in of the Bukkit API.
package org.bukkit.event.block;

import org.bukkit.block.Block;

/**
 * Unlike Bukkit's, this event cannot be cancelled.
 */
public class BlockBurnEvent
{
    Block block;

    public BlockBurnEvent(Block block)
    {
        this.block = block;
    }

    public Block getBlock()
    {
        return block;
    }
}
