// Stand-in for the game server, not the real one.
package org.bukkit;

public enum Material {
	APPLE, BLAZE_ROD, GHAST_TEAR, GOLDEN_APPLE, PAPER, STICK;

	public static Material matchMaterial(String name) {
		try {
			return valueOf(name.toUpperCase().replace(' ', '_'));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
