/*
 * Tests the DeadShower plug-in by feeding console lines to a ConsoleServer and comparing what it
 * prints. Each test calls run, which loads the plug-in from target/classes, plays the lines and
 * returns the captured output. Lines starting with "@name" are sent as that player, while "place"
 * and "burn" fire block events.
 */
package org.fenbevia.ddsr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.junit.Test;

import standin.ConsoleServer;

public class DeadShowerTest
{
    /**
     * TNT is the broadcast expected when player A places block 46 at world (0, 0, 0), and ON is
     * the console's reply when the display is switched on.
     */
    static final String ON = "[DeadShower] Display Of DANGBlock Place Enabled.\n", TAG = "\u00A7a[DeadShower] ", SAY = TAG + "\u00A76", TNT = SAY + "A Is Placing TNT In world (0, 0, 0)\n";

    /**
     * Output is captured as UTF-8 so the section-sign colour codes compare exactly; load must come
     * before console because console ends by calling onDisable.
     */
    String run(String lines) throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ConsoleServer server = new ConsoleServer(new PrintStream(bytes, true, "UTF-8"));
        server.load("target/classes");
        server.console(new StringReader(lines));
        return bytes.toString("UTF-8");
    }

    @Test
    public void enableAndDisable() throws Exception
    {
        List<String> logged = new ArrayList<String>();
        Logger logger = Logger.getLogger("Minecraft");
        // The filter returns add's result, true, so records are still logged; it is reset
        // afterwards so other tests are unaffected.
        logger.setFilter(record -> logged.add(record.getMessage()));
        run("stop");
        logger.setFilter(null);
        assertEquals("[[DeadShower] Enabled, [DeadShower] Disabled]", logged.toString());
    }

    @Test
    public void noArgument() throws Exception
    {
        assertEquals(TAG + "Invalid Arguments!\n" + TAG + "Do \"/ddsr help\" For Help\n", run("ddsr"));
    }

    @Test
    public void help() throws Exception
    {
        assertTrue(run("ddsr help").contains("\n\u00A76/ddsr showevent - Disable hideevent\n"));
    }

    @Test
    public void geventnote() throws Exception
    {
        // The expected output treats the display as one toggle shared by all senders: A turns it
        // on, A turns it off, the console turns it on again.
        assertEquals("[to A] \u00A7a" + ON + "[to A] " + TAG + "Display Of DANGBlock Place Disabled.\n" + ON, run("@A ddsr geventnote\n@A ddsr geventnote\nddsr geventnote"));
    }

    @Test
    public void hideevent() throws Exception
    {
        // B has hidden events, so B's placement prints nothing and only A's is broadcast.
        assertEquals(ON + "[to B] [DeadShower] Added you to the array!\n" + TNT, run("ddsr geventnote\n@B ddsr hideevent\nplace B 46 0 0 0\nplace A 46 0 0 0"));
    }

    @Test
    public void showevent() throws Exception
    {
        assertTrue(run("ddsr geventnote\n@A ddsr hideevent\n@A ddsr hideevent\n@A ddsr showevent\nplace A 46 0 0 0\n@A ddsr showevent").endsWith(TNT + "[to A] " + TAG + "You are not contained in the array!\n"));
    }

    @Test
    public void unknownSubcommand() throws Exception
    {
        assertEquals("/ddsr [help|geventnote|showevent|hideevent]\n", run("ddsr foo"));
    }

    @Test
    public void placements() throws Exception
    {
        // The placement before geventnote prints nothing, and block 1 prints nothing either.
        assertEquals(ON + TNT + TNT.replace("TNT", "LAVA") + TNT.replace("TNT", "FIRE"), run("place A 46 0 0 0\nddsr geventnote\nplace A 46 0 0 0\nplace A 10 0 0 0\nplace A 51 0 0 0\nplace A 1 0 0 0"));
    }

    @Test
    public void burning() throws Exception
    {
        // Only the wool burn after enabling is reported; block 5 is not.
        assertEquals(ON + SAY + "Someones Wool Is Burning At world (7, 70, -7)!\n", run("burn 35 0 0 0\nddsr geventnote\nburn 35 7 70 -7\nburn 5 0 0 0"));
    }
}
