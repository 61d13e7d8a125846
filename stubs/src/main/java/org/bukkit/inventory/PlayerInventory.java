// Stand-in for the game server, not the real one.
package org.bukkit.inventory;

public class PlayerInventory {
	private final ItemStack[] slots = new ItemStack[36];

	// Empty slots are null.
	public ItemStack[] getContents() {
		return slots.clone();
	}

	// Tops up similar stacks to 64, then fills the first empty slots.
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			int left = item.amount;
			for (ItemStack slot : slots) {
				if (slot != null && slot.isSimilar(item)) {
					int moved = Math.min(left, 64 - slot.amount);
					slot.amount += moved;
					left -= moved;
				}
			}
			for (int i = 0; i < slots.length && left > 0; i++) {
				if (slots[i] == null) {
					slots[i] = new ItemStack(item, Math.min(left, 64));
					left -= slots[i].amount;
				}
			}
		}
	}

	// Takes the items' amounts from similar stacks; a stack that reaches 0 leaves its slot empty.
	public void removeItem(ItemStack... items) {
		for (ItemStack item : items) {
			int left = item.amount;
			for (int i = 0; i < slots.length && left > 0; i++) {
				if (slots[i] != null && slots[i].isSimilar(item)) {
					int taken = Math.min(left, slots[i].amount);
					slots[i].amount -= taken;
					left -= taken;
					if (slots[i].amount == 0) {
						slots[i] = null;
					}
				}
			}
		}
	}

	// True only where a slot equals the item, amount included.
	public boolean contains(ItemStack item) {
		for (ItemStack slot : slots) {
			if (slot != null && slot.equals(item)) {
				return true;
			}
		}
		return false;
	}
}
