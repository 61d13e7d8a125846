// Stand-in for the game server, not the real one.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private Material type;
	int amount = 1;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) {
		this.type = type;
	}

	ItemStack(ItemStack item, int amount) {
		this(item.type);
		this.amount = amount;
		meta = item.getItemMeta();
	}

	public void setType(Material type) {
		this.type = type;
	}

	public int getAmount() {
		return amount;
	}

	public ItemMeta getItemMeta() {
		return meta.clone();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
		return true;
	}

	// Same type and meta, whatever the amounts.
	public boolean isSimilar(ItemStack item) {
		return item != null && type == item.type && meta.equals(item.meta);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ItemStack && isSimilar((ItemStack) other) && amount == ((ItemStack) other).amount;
	}

	@Override
	public String toString() {
		// Prints amount, type, name and lore, a shorter form than Bukkit's ItemStack text.
		return amount + " " + type + " " + meta;
	}
}
