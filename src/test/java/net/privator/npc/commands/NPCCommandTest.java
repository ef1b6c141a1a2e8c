/*
 * Drives the /npc command through CraftServer, which loads the plugin from plugin.yml and turns
 * typed lines into commands. Each test then checks the text lines that each player or the console
 * received. Packets reach a player as readable lines, so the NPC checks compare exact strings.
 * Each test starts with Admin, an operator, and Bob, a plain player.
 */
package net.privator.npc.commands;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.privator.npc.NPCCore;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.Before;
import org.junit.Test;

public class NPCCommandTest {

	private static final String BOB = "Bob faa5dca3-c3d4-354b-ae1b-dde9e5a14b3b at ";
	/**
	 * Uses Admin's position 1,64,2, but with yaw and pitch 0.0 rather than Admin's 90 and 10.
	 */
	private static final String STEVE = "spawn: Steve 5627dd98-e6be-3c21-b8a8-e92344183641 at 1.0,64.0,2.0 yaw 0.0 pitch 0.0";
	private final CraftServer server = new CraftServer();

	@Before
	public void load() throws Exception {
		server.load(getClass().getClassLoader());
		server.dispatch("join Admin 1 64 2 90 10 op");
		server.dispatch("join Bob 5 70 6 45 20");
		// The receiver list is reached statically, not through this test's server, so it is
		// emptied here for each test.
		NPCCore.receievers().clear();
	}

	private boolean sent(String player, String line) {
		return server.sent(player).contains(line);
	}

	@Test
	public void help() {
		server.dispatch("Admin /npc");
		assertEquals(6, server.sent("Admin").size());
	}

	@Test
	public void createSendsTheNpcToAllToTheSenderOrToTheList() {
		server.dispatch("Admin /npc create bob all");
		String npc = BOB.replace("Bob", "bob") + "1.0,64.0,2.0 yaw 0.0 pitch 0.0";
		// Bob gets exactly the info line and then the spawn line, in that order.
		assertEquals(asList("player info ADD_PLAYER: " + npc, "spawn: " + npc), server.sent("Bob"));
		assertTrue(sent("Admin", "spawn: " + npc));
		assertTrue(sent("Admin", "NPC >> Location (xyz): 1.0,64.0,2.0"));
		server.dispatch("Admin /npc create Steve me");
		assertTrue(sent("Admin", STEVE));
		assertFalse(sent("Bob", STEVE));
		// Without this, the Steve line from the earlier create me would make the next assertFalse
		// fail.
		server.sent("Admin").clear();
		server.dispatch("Admin /npc list add Bob");
		server.dispatch("Admin /npc create Steve list");
		assertTrue(sent("Bob", STEVE));
		assertFalse(sent("Admin", STEVE));
	}

	@Test
	public void copy() {
		server.dispatch("Admin /npc copy Bob");
		server.dispatch("Admin /npc copy Nobody");
		// A copy keeps Bob's own position and facing: 5,70,6 with yaw 45 and pitch 20.
		assertTrue(sent("Admin", "spawn: " + BOB + "5.0,70.0,6.0 yaw 45.0 pitch 20.0"));
		assertTrue(sent("Bob", "spawn: " + BOB + "5.0,70.0,6.0 yaw 45.0 pitch 20.0"));
		assertTrue(sent("Admin", "NPC >> We can't find that player!"));
	}

	@Test
	public void listAddsAndRemovesOnce() {
		// The second add and second remove hit the duplicate messages, Nobody is not online, and
		// the last add leaves Bob on the list for the quit below to remove.
		for(String line : new String[] {"add Bob", "add Bob", "remove Bob", "remove Bob", "add Nobody", "add Bob"}) {
			server.dispatch("Admin /npc list " + line);
		}
		server.dispatch("quit Bob");
		assertTrue(NPCCore.receievers().isEmpty());
		assertTrue(server.sent("Admin").containsAll(asList("NPC >> Added Bob to the list!", "NPC >> That player is already on the list",
				"NPC >> Removed Bob from the list!", "NPC >> That player is not on the list!", "NPC >> We couldn't find that player!")));
	}

	@Test
	public void onlyAnUnknownSubcommandGetsTheUsage() {
		for(String line : new String[] {"list add Bob", "list remove Bob", "copy Bob", "create Steve all"}) {
			server.dispatch("Admin /npc " + line);
		}
		assertFalse(sent("Admin", "/npc [create|copy|list]"));
		server.dispatch("Admin /npc movehead");
		assertTrue(sent("Admin", "/npc [create|copy|list]"));
	}

	@Test
	public void refusals() {
		server.dispatch("console /npc");
		server.dispatch("Bob /npc");
		server.dispatch("Admin /npc create Steve");
		server.dispatch("Admin /npc list add");
		assertEquals(asList("Need to be a player for that!", "/npc [create|copy|list]"), server.sent("console"));
		assertTrue(sent("Bob", "NPC >> You don't have permission!"));
		assertEquals(12, server.sent("Admin").size());
	}
}
