/*
 * Checks the superman command end to end: lines are fed to the Server stub as console input, and
 * all printed output is compared. Before each test the plug-in is loaded from plugin.yml, and op
 * Alice and non-op Bob are added. type clears the buffer first, so each assertion sees only the
 * output of its own lines.
 */
package me.lupo511.superman;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class SupermanTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final Server server = new Server();

	@Before
	public void start() throws Exception {
		// Redirected because Player and Server messages go to System.out, and this sends them into
		// out.
		System.setOut(new PrintStream(out));
		Bukkit.setServer(server);
		server.load();
		type("op Alice", "join Bob");
	}

	private String type(String... lines) throws Exception {
		out.reset();
		for (String line : lines) {
			server.dispatch(line);
		}
		return out.toString();
	}

	@Test
	public void togglesOwnPowers() throws Exception {
		assertEquals("[Alice] Now you have superpowers!\n[FIRE_RESISTANCE#, DAMAGE_RESISTANCE#, SPEED#, JUMP#, WATER_BREATHING#, NIGHT_VISION#]\n"
				.replace("#", " x2 10000000t"), type("Alice /superman", "effects Alice"));
		assertEquals("[Alice] You don't have superpowers anymore!\n[]\n", type("Alice /superman", "effects Alice"));
	}

	@Test
	public void togglesAnotherPlayer() throws Exception {
		assertEquals("[Bob] Now you have superpowers!\n[Alice] Bob now has superpowers!\n[Bob] You don't have superpowers anymore!\n"
				+ "[Alice] Bob doesn't have superpowers anymore!\n[Alice] Player not found!\n", type("Alice /superman Bob", "Alice /superman Bob", "Alice /superman Carol"));
	}

	@Test
	public void refusalsShowUsage() throws Exception {
		// The console line gets the usage with no name prefix. The two-argument line and Bob, who
		// joined without op, each get the usage too.
		assertEquals("/superman [player]\n[Alice] /superman [player]\n[Bob] /superman [player]\n", type("/superman", "Alice /superman Bob Carol", "Bob /superman"));
	}

	@Test
	public void deathTakesPowers() throws Exception {
		type("Alice /superman");
		assertEquals("[Alice] You don't have superpowers anymore!\n[Alice] Now you have superpowers!\n", type("die Alice", "Alice /superman"));
	}
}
