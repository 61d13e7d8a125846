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

// Loads this part's build output in the stand-in server, as the console server does.
public class HealItemTest {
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

	@Test
	public void rightClickHealsOnAirAndBlockAlsoFromAStackButNotAtFullHealth() {
		assertTrue(act("/itemheal", "rightclick air").endsWith("§cFull health!\nPlayer health 20.0\nslot 0: 1 " + HEAL));
		assertTrue(act("damage 5", "rightclick air").endsWith("§aHealed!\nPlayer health 20.0\n"));
		assertTrue(act("/itemheal", "/itemheal", "damage 5", "rightclick block").endsWith("§aHealed!\nPlayer health 20.0\nslot 0: 1 " + HEAL));
	}

	@Test
	public void rightClickNeedsThePermissionAndAHealItemAnywhere() throws Exception {
		assertFalse(act("/itemheal", "damage 5", "deop", "rightclick air").contains("Healed"));
		start();
		assertTrue(act("give stick", "/itemheal", "damage 5", "rightclick air").endsWith("Healed!\nPlayer health 20.0\nslot 0: 1 STICK \"null\" null\n"));
	}
}
