/*
 * Checks that a right-click heals by the configured amount, capped at 20, and uses up one item. It
 * also checks that the itemhp command reports, disables, sets and reloads that amount, with a set
 * value written to the data folder's config.yml so that a reload keeps it.
 */
package me.Obnevex.HealingItem;

import static org.junit.Assert.*;

import java.nio.file.Files;

import org.junit.Test;

// The jobs of this part beside those of PartTest.
public class HealItemTest extends PartTest {
	@Test
	public void rightClickWithAStackHealsByHealamountUpTo20ButNotAtFullHealth() {
		assertTrue(act("/itemheal", "/itemheal", "rightclick air").endsWith("§cFull health!\nPlayer health 20.0\nslot 0: 2 " + HEAL));
		// Damage 15 leaves 5, and one heal of the default 8 gives 13.0, leaving one of the two
		// items.
		assertTrue(act("damage 15", "rightclick air").endsWith("Healed!\nPlayer health 13.0\nslot 0: 1 " + HEAL));
		// 13 + 8 = 21 is capped at 20.0, and the last item goes, so no slot line remains.
		assertTrue(act("rightclick block").endsWith("Healed!\nPlayer health 20.0\n"));
	}

	@Test
	public void rightClickNeedsThePermissionAndTheHealItemInHand() throws Exception {
		assertFalse(act("/itemheal", "damage 5", "deop", "rightclick air").contains("Healed"));
		start();
		assertFalse(act("give stick", "/itemheal", "damage 5", "rightclick air").contains("Healed"));
	}

	// What the player is told at full health with an empty inventory.
	static String said(String message) {
		return "[to Player] §c[Heal] " + message + "\nPlayer health 20.0\n";
	}

	@Test
	public void itemhpAnswersEachSubCommandOnce() throws Exception {
		// Drains the enable log so later outputs hold only the command's reply.
		act();
		assertTrue(act("/itemhp").matches("(\\[to Player\\] §c\\[Heal\\] [^\n]*\n){6}Player health 20.0\n"));
		assertEquals(said("§eHealing amount of the healing item is §a8§e!"), act("/itemhp amount"));
		assertEquals(said("§bYou disabled the healing of the item."), act("/itemhp 0"));
		Files.writeString(folder.getRoot().toPath().resolve("HealingItem/config.yml"), "healamount: 12\n");
		assertEquals(said("§aThe config file has been reloaded"), act("/itemhp rl"));
		assertEquals(said("§eHealing amount of the healing item is §a12§e!"), act("/itemhp amount"));
		assertEquals(said("§aHeal amount has been set to §b3§a!"), act("/itemhp 3"));
		// The 3 must survive the reload, so setting it writes the file; 10 damage leaves 10, and
		// 10 plus 3 gives 13.0.
		assertTrue(act("/itemhp rl", "/itemheal", "damage 10", "rightclick air").contains("Player health 13.0\n"));
	}

	@Test
	public void itemhpRefusesTwoArgumentsAWordAndWithoutPermission() {
		act();
		assertEquals(said("§cThis command can't handle 2 or more arguments"), act("/itemhp 5 6"));
		assertEquals(said("§cThis command doesn't exist"), act("/itemhp foo"));
		assertEquals(said("§eHealing amount of the healing item is §a8§e!"), act("/itemhp amount"));
		act("deop");
		assertEquals("[to Player] §cNo permission!\nPlayer health 20.0\n", act("/itemhp amount"));
	}
}
