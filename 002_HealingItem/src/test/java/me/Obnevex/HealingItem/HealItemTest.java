/*
 * Checks through text actions that a right-click heals only for an operator, and that with a heal
 * item anywhere in the inventory it uses one up.
 */
package me.Obnevex.HealingItem;

import static org.junit.Assert.*;

import org.junit.Test;

// The jobs of this part beside those of PartTest.
public class HealItemTest extends PartTest {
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
		// The stick stays in slot 0 while the heal item in slot 1 is used up, so only the stick is
		// printed.
		assertTrue(act("give stick", "/itemheal", "damage 5", "rightclick air").endsWith("Healed!\nPlayer health 20.0\nslot 0: 1 STICK \"null\" null\n"));
	}
}
