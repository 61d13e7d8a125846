package me.Obnevex.HealingItem;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// Loads a part's build output in the stand-in server, as the console server does; each part's HealItemTest extends it with its own jobs.
public abstract class PartTest {
	static final String HEAL = "GHAST_TEAR \"§c[Heal] §cHeal Item\" [§7Right-click]\n";
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	Server server;

	@Before
	public void start() throws Exception {
		server = new Server(new File("target/classes"), folder.getRoot());
	}

	// Runs the actions; returns what the server printed since the last call.
	String act(String... actions) {
		for (String action : actions) {
			server.act(action);
		}
		return server.said();
	}

	@Test
	public void enableWritesTheConfigKeepsAnEditedOneAndStopLogs() throws Exception {
		Path config = folder.getRoot().toPath().resolve("HealingItem/config.yml");
		assertEquals("[INFO] HealingItem plugin has been enabled!\n", act());
		assertEquals(Files.readString(Path.of("src/main/resources/config.yml")), Files.readString(config));
		assertEquals("[INFO] HealingItem plugin has been disabled!\n", act("stop"));
		Files.writeString(config, "ItemName: Edited\n");
		start();
		assertTrue(act("/itemheal").contains("1 GHAST_TEAR \"§c[Heal] Edited\""));
	}

	@Test
	public void itemhealGivesTheItemOnlyToAPlayerWithThePermission() {
		act("/itemheal");
		assertTrue(act("/itemheal").endsWith("[to Player] §c[Heal] §aYou got a Heal item!\nPlayer health 20.0\nslot 0: 2 " + HEAL));
		act("deop");
		assertEquals("[to Player] §cNo permission!\nPlayer health 20.0\nslot 0: 2 " + HEAL, act("/itemheal"));
		assertEquals("Player health 20.0\nslot 0: 2 " + HEAL, act("console itemheal"));
	}
}
