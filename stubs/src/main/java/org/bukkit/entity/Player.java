// Stand-in for the game server, not the real one.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
	private final PlayerInventory inventory = new PlayerInventory();
	private double health = 20;

	public Player(String name) {
		// Starts as an operator, unlike a Bukkit player, so permission checks pass until deop.
		super(name, true);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	// The held slot is slot 0.
	public ItemStack getItemInHand() {
		return inventory.getContents()[0];
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		if (health < 0 || health > 20) {
			throw new IllegalArgumentException("Health must be between 0 and 20, but was " + health);
		}
		this.health = health;
	}
}
