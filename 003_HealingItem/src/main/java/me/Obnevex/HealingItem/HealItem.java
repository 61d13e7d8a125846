/*
 * A Bukkit plugin that hands out a configurable healing item and consumes it on right-click to
 * restore health. The /itemheal command builds the item from config.yml values (Material,
 * ItemName, ItemLore, Prefix) and adds it to the player's inventory. The /itemhp command reads or
 * stores the heal amount and reloads the config. The interact listener rebuilds the same item from
 * the current config and matches it against the clicked stack. The config is the only state these
 * parts share, so the item recipe in onCommand and itemData must stay identical for items to keep
 * matching.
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
	@Override
	public void onEnable() {
		// Registering this plugin as its own listener is what routes PlayerInteractEvent to
		// itemData. saveDefaultConfig writes the bundled config.yml only when no file exists yet.
		getServer().getPluginManager().registerEvents(this, this);
		saveDefaultConfig();
		Bukkit.getLogger().info("HealingItem plugin has been enabled!");
	}
	@Override
	public void onDisable() {
		saveDefaultConfig();
		Bukkit.getLogger().info("HealingItem plugin has been disabled!");
	}
	public String translateColor(String msg)
	{
		// Turns '&' codes into colour codes, so "&aHeal" becomes a green "Heal".
		return ChatColor.translateAlternateColorCodes('&', msg);
		
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
			{ String prefix = translateColor(getConfig().getString("Prefix"));
		// Returning false makes Bukkit print the command's usage to the console or other
		// non-player sender.
		if (!(sender instanceof Player)) {
			return false;
		}
		Player player = (Player) sender;
		//COMMAND ITEMHEAL//
				if(cmd.getName().equalsIgnoreCase("itemheal") && sender instanceof Player) {
				if(player.hasPermission("itemheal.cmd.use"))
				{
				ItemStack HealItem1 = new ItemStack(Material.BLAZE_ROD);
				ItemMeta meta = HealItem1.getItemMeta();
				// The blaze rod is only a starting type; the configured Material replaces it
				// before the meta is applied.
				HealItem1.setType(Material.matchMaterial(getConfig().getString("Material")));
				meta.setDisplayName(prefix+" "+translateColor(getConfig().getString("ItemName")));
				List <String> lore = new ArrayList<String>();
				lore.add(translateColor(getConfig().getString("ItemLore")));
				meta.setLore(lore);
				HealItem1.setItemMeta(meta);
				player.getInventory().addItem(HealItem1);
				player.sendMessage(prefix+" "+ChatColor.GREEN + "You got a Heal item!");
				} else {
					player.sendMessage(translateColor(getConfig().getString("CMDPermissiondeny-message")));
				}
		}
				//COMMAND ITEMHP//
				else if(cmd.getName().equalsIgnoreCase("itemhp") && player.hasPermission("itemheal.set")) {
					if(args.length == 0) {
						player.sendMessage(prefix+" "+"§6§lHealingItem commands");
						player.sendMessage(prefix+" "+"§bCommands:");
						player.sendMessage(prefix + " " + "§a/itemhp <value> - set the heal amount of the item");
						player.sendMessage(prefix + " " + "§ePlease specify a number from 1 to 20, typing bigger numbers than 20 it still heals you by 20 HP");
						player.sendMessage(prefix + " " + "§a/itemhp rl | /itemhp reload - reload the config file");
						player.sendMessage(prefix + " " + "§a/itemhp amount - get the healing amount");
						// Returning false here makes Bukkit append the command's usage text after
						// the help lines.
						return false;
					}  else if(args[0].equalsIgnoreCase("amount")) {
						player.sendMessage(prefix + " " + "§eHealing amount of the healing item is §a" + getConfig().getInt("healamount") + "§e!");
					} else if(args[0].equalsIgnoreCase("rl") || args[0].equalsIgnoreCase("reload")) {
						this.reloadConfig();
						player.sendMessage(prefix + " " + "§aThe config file has been reloaded");
					} else if(args[0].equalsIgnoreCase("0")) {
						int i = Integer.parseInt(args[0]);
						getConfig().set("healamount", i);
						saveConfig();
						player.sendMessage(prefix + " " + "§bYou disabled the healing of the item.");
					}
					else if(args.length > 1) 
					{
						player.sendMessage(prefix + " " + "§cThis command can't handle 2 or more arguments");
					} 
					else if (args[0].matches(".*\\D.*"))
					{
						player.sendMessage(prefix + " " + "§cThis command doesn't exist");
					}
					else
					{
					int i = Integer.parseInt(args[0]);
					// Saved to config.yml, so a reload or restart keeps it.
					getConfig().set("healamount", i);
					saveConfig();
					player.sendMessage(prefix + " " + "§aHeal amount has been set to §b" + args[0] + "§a!");
			} 
				}
					 else {
			player.sendMessage(translateColor(getConfig().getString("CMDPermissiondeny-message")));
		}
		
				// Returning true for every handled case keeps Bukkit from also printing usage.
				return true;
	}
	@EventHandler
	public void itemData(PlayerInteractEvent e) {
		Player player = e.getPlayer();
		// The reference item is rebuilt from the current config on every interaction. After a
		// reload that changes the name, lore or material, previously issued items no longer match.
		String prefix = translateColor(getConfig().getString("Prefix"));
		ItemStack HealItem1 = new ItemStack(Material.BLAZE_ROD);
		ItemMeta meta = HealItem1.getItemMeta();
		HealItem1.setType(Material.matchMaterial(getConfig().getString("Material")));
		meta.setDisplayName(prefix+" "+translateColor(getConfig().getString("ItemName")));
		List <String> lore = new ArrayList<String>();
		lore.add(translateColor(getConfig().getString("ItemLore")));
		meta.setLore(lore);
		HealItem1.setItemMeta(meta);
		for (ItemStack stack : player.getInventory().getContents()) {
	    	// isSimilar compares type and meta but ignores amount, so a stack of several heal
	    	// items still matches. The equals check ties the match to the stack actually used in
	    	// the event.
	    	if (e.getPlayer().getInventory().contains(stack) && stack.equals(e.getItem()) && stack.isSimilar(HealItem1) && e.getPlayer().hasPermission("itemheal.item.use") && stack.getAmount() != 0 && stack.getAmount() > 0) {
	    			 if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
	    			    	// A player at exactly 20.0 health is refused, and no item is removed.
	    			    	if(e.getPlayer().getHealth() == 20.0) {
	    					e.getPlayer().sendMessage(prefix+" "+translateColor(getConfig().getString("Healdeny-message")));
	    	    	} else {
	    	    		try {
	    	    		
	    	    			// Health is capped at 20. For example, 15 plus a heal amount of 8
	    	    			// gives 23, so health is set to 20; 10 plus 8 gives 18, which is
	    	    			// applied directly. removeItem takes away one matching item, because
	    	    			// the reference stack has an amount of 1.
	    	    			if(e.getPlayer().getHealth()+getConfig().getInt("healamount") > 20.0) {
	    				    	e.getPlayer().getInventory().removeItem(HealItem1);
	    				    	e.getPlayer().setHealth(20);
	    				    	
	    				    	e.getPlayer().sendMessage(prefix+" "+translateColor(getConfig().getString("Healsuccess-message")));
	    	    		} else {
	    	    			e.getPlayer().getInventory().removeItem(HealItem1);
	    			    	e.getPlayer().setHealth(e.getPlayer().getHealth() + getConfig().getInt("healamount"));
	    			    	e.getPlayer().sendMessage(prefix+" "+translateColor(getConfig().getString("Healsuccess-message")));
	    	
	    	    		}
	    	    	} catch(Exception exc) {
	    	    		// If anything in the healing step throws, the player is set to 20.0 health
	    	    		// instead.
	    	    		e.getPlayer().setHealth(20.0);
	    	    	}
	    	    }
			}
		}
	}
	}
}
