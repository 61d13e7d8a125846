/*
 * Gives players a config-defined healing item by command and uses one up on right-click to restore
 * health to 20.0. The /itemheal command builds the item from the Prefix, Material, ItemName and
 * ItemLore config keys and adds it to the player's inventory. The interact listener, registered in
 * onEnable, rebuilds the same item from config on every interaction and matches it with isSimilar,
 * so type, name and lore must all agree.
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

	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);
		// Writes the bundled config.yml only when no config file exists yet, so edits on disk are
		// kept.
		saveDefaultConfig();
		Bukkit.getLogger().info("HealingItem plugin has been enabled!");
		}
		
	public void onDisable() {
		saveDefaultConfig();
		Bukkit.getLogger().info("HealingItem plugin has been disabled!");
		}
		
	/**
	 * Turns '&' codes into chat colors, e.g. "&aHeal" becomes green "Heal".
	 */
	public String translateColor(String msg) {
		return ChatColor.translateAlternateColorCodes('&', msg);
		}
		
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		String prefix = translateColor(getConfig().getString("Prefix"));
		// Returning false makes Bukkit show the command's usage text to console and other
		// non-player senders.
		if(!(sender instanceof Player)) {
			return false;
			}
		Player player = (Player) sender;
		if(cmd.getName().equalsIgnoreCase("itemheal") && sender instanceof Player) {
			if(player.hasPermission("itemheal.cmd.use")) {
				ItemStack HealItem1 = new ItemStack(Material.BLAZE_ROD);
				ItemMeta meta = HealItem1.getItemMeta();
				// The blaze rod only seeds the stack; its type is swapped for the Material named
				// in config before the meta is applied back.
				HealItem1.setType(Material.matchMaterial(getConfig().getString("Material")));
				meta.setDisplayName(prefix + " " + translateColor(getConfig().getString("ItemName")));
				List<String> lore = new ArrayList<String>();
				lore.add(translateColor(getConfig().getString("ItemLore")));
				meta.setLore(lore);
				HealItem1.setItemMeta(meta);
				player.getInventory().addItem(HealItem1);
				player.sendMessage(prefix + " " + ChatColor.GREEN + "You got a Heal item!");
				}
			else {
				player.sendMessage(translateColor(getConfig().getString("CMDPermissiondeny-message")));
				}		
			}
		// Returns true even when permission is denied, so Bukkit shows no usage text after the
		// deny message.
		return true;
		}
		
		@EventHandler
		  public void itemData(PlayerInteractEvent e)
		  {
		    	Player player = e.getPlayer();
		    	String prefix = translateColor(this.getConfig().getString("Prefix"));

		    	// Rebuilt exactly as in onCommand so that isSimilar below compares the same type,
		    	// name and lore as the issued item.
		    	ItemStack HealItem1 = new ItemStack(Material.BLAZE_ROD);
				ItemMeta meta = HealItem1.getItemMeta();
				HealItem1.setType(Material.matchMaterial(this.getConfig().getString("Material")));
				meta.setDisplayName(prefix + " " + translateColor(this.getConfig().getString("ItemName")));
				List<String> lore = new ArrayList<String>();
				lore.add(translateColor(this.getConfig().getString("ItemLore")));
				meta.setLore(lore);
				HealItem1.setItemMeta(meta);
				for(ItemStack stack : player.getInventory().getContents())
				if ((e.getPlayer().getInventory().contains(stack)) && HealItem1.isSimilar(e.getItem())
		    		&& (e.getPlayer().getItemInHand().isSimilar(HealItem1)) && (stack != null) && (stack.isSimilar(HealItem1)) && (e.getPlayer().hasPermission("itemheal.item.use"))
		    		&& (stack.getAmount() != 0) && ((e.getAction() == Action.RIGHT_CLICK_AIR) || e.getAction() == Action.RIGHT_CLICK_BLOCK)) {
		    		// The heal is refused and the item kept only when health is exactly 20.0.
		    		if (e.getPlayer().getHealth() == 20.0) {
			      	e.getPlayer().sendMessage(prefix + " " + translateColor(this.getConfig().getString("Healdeny-message")));      
				    }
		    		else {
		    		// The reference stack has amount 1, so one matching item is taken from the
		    		// inventory.
		    		e.getPlayer().getInventory().removeItem(HealItem1);
		    		e.getPlayer().setHealth(20.0);
				    e.getPlayer().sendMessage(prefix + " " + translateColor(this.getConfig().getString("Healsuccess-message")));
				    }
				}
		}
		
}
