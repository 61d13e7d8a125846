/*
 * Gives players a configurable healing item by command and heals them when they right-click with
 * it. onCommand builds the item from config keys and adds it to the player's inventory. itemData
 * rebuilds the same item on each interact event and scans the inventory for a matching stack. On a
 * match it uses up one item and sets health to 20. Both builders read the shared plugin config, so
 * they must stay identical for items to be recognised.
 */
package me.Obnevex.HealingItem;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class HealItem extends JavaPlugin implements Listener {
	/**
	 * Registering this object as both listener and plugin lets itemData receive interact events;
	 * saveDefaultConfig writes config.yml only if it is absent.
	 */
	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);
		this.saveDefaultConfig();
		Bukkit.getLogger().info("HealingItem plugin has been enabled!");
	}

	public void onDisable() {
		this.saveDefaultConfig();
		Bukkit.getLogger().info("HealingItem plugin has been disabled!");
	}

	/**
	 * Turns '&' codes into chat colour codes, so "&aHealed" shows "Healed" in green.
	 */
	public String translateColor(String msg) {
		  return ChatColor.translateAlternateColorCodes('&', msg);
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		String prefix = translateColor(this.getConfig().getString("Prefix"));
		Player player = sender instanceof Player ? (Player) sender : null;
		// Non-player senders fall through silently, and returning true in every case keeps Bukkit
		// from printing the command usage.
		if (cmd.getName().equalsIgnoreCase("itemheal") && (sender instanceof Player)) {
			if (player.hasPermission("itemheal.cmd.use")) {
				ItemStack HealItem = new ItemStack(Material.BLAZE_ROD);
				// The meta is taken from the blaze rod before the type switch; setItemMeta below
				// applies it to the configured material.
				ItemMeta meta = HealItem.getItemMeta();
				HealItem.setType(Material.matchMaterial(getConfig().getString("Material")));
				meta.setDisplayName(prefix + " " + translateColor(this.getConfig().getString("ItemName")));
				List<String> lore = new ArrayList<String>();
				lore.add(translateColor(this.getConfig().getString("ItemLore")));
				meta.setLore(lore);
				HealItem.setItemMeta(meta);
				player.getInventory().addItem(HealItem);
				player.sendMessage(prefix + " " + ChatColor.GREEN + "You got a Heal item!");
			} else {
				player.sendMessage(translateColor(this.getConfig().getString("CMDPermissiondeny-message")));
			}
		}
		return true;
	}

	@EventHandler
	public void itemData(PlayerInteractEvent e) {
		Player player = e.getPlayer();
		String prefix = translateColor(this.getConfig().getString("Prefix"));

		// The item is rebuilt from config here exactly as in onCommand, because isSimilar only
		// matches if both builds agree.
		ItemStack HealItem = new ItemStack(Material.BLAZE_ROD);
		ItemMeta meta = HealItem.getItemMeta();
		HealItem.setType(Material.matchMaterial(getConfig().getString("Material")));
		meta.setDisplayName(prefix + " " + translateColor(this.getConfig().getString("ItemName")));
		List<String> lore = new ArrayList<String>();
		lore.add(translateColor(this.getConfig().getString("ItemLore")));
		meta.setLore(lore);
		HealItem.setItemMeta(meta);
		
		for (ItemStack stack : player.getInventory().getContents()) {
			// empty inventory slots are null; the exception is swallowed below
			try {
				// isSimilar compares type and meta but not amount, so a stack of 5 matches the
				// built stack of 1.
				if (stack.isSimilar(HealItem)) {
					if (e.getPlayer().hasPermission("itemheal.item.use")) {

						// One item is taken from a stack of any size.
						if (stack.getAmount() >= 1 && e.getAction() == Action.RIGHT_CLICK_AIR) {
							// Health is compared with 20 exactly, so a player at 19.5 is still
							// healed.
							if (e.getPlayer().getHealth() == 20) {
								e.getPlayer().sendMessage(prefix + " " + translateColor(this.getConfig().getString("Healdeny-message")));
							} else { 
								// The built stack has amount 1, so removeItem takes away one
								// matching item.
								e.getPlayer().getInventory().removeItem(HealItem);
								e.getPlayer().setHealth(20);
								e.getPlayer().sendMessage(prefix + " " + translateColor(this.getConfig().getString("Healsuccess-message")));
							}
						}

						if (stack.getAmount() >= 1 && e.getAction() == Action.RIGHT_CLICK_BLOCK) {
							if (e.getPlayer().getHealth() == 20) {
								e.getPlayer().sendMessage(prefix + " " + translateColor(this.getConfig().getString("Healdeny-message")));
							} else { 
								e.getPlayer().getInventory().removeItem(HealItem);
								e.getPlayer().setHealth(20);
								e.getPlayer().sendMessage(prefix + " " + translateColor(this.getConfig().getString("Healsuccess-message")));
							}
						}
					}
				}
			} catch (Exception e1) {

			}
		}
	}
}
