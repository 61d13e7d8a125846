// Stand-in for the game server, not the real one: loads a plug-in jar; the console acts as one player.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface the game implements; this class instead loads one plug-in jar
 * itself, enables it and turns text lines into player actions, printing health and filled slots
 * after each.
 */
public class Server {
	private final StringBuilder said = new StringBuilder();
	public final URLClassLoader loader;
	public final File dataFolder;
	private final Map<String, Object> description;
	private final PluginManager pluginManager = new PluginManager();
	private final Player player = new Player("Player");
	private final CommandSender console = new CommandSender("CONSOLE", true);
	private final JavaPlugin plugin;

	public Server(File jar, File pluginsFolder) throws Exception {
		Bukkit.server = this;
		loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader());
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		dataFolder = new File(pluginsFolder, (String) description.get("name"));
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void print(String line) {
		said.append(line).append('\n');
	}

	// Returns what the server printed since the last call.
	public String said() {
		String text = said.toString();
		said.setLength(0);
		return text;
	}

	// Runs one action of the console; false once the server has stopped.
	public boolean act(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			switch (words[0]) {
			case "stop":
				plugin.onDisable();
				return false;
			case "console":
				command(console, Arrays.copyOfRange(words, 1, words.length));
				break;
			case "rightclick":
				pluginManager.callEvent(new PlayerInteractEvent(player, Action.valueOf("RIGHT_CLICK_" + words[1].toUpperCase()), player.getItemInHand()));
				break;
			case "damage":
				player.setHealth(Math.max(0, player.getHealth() - Double.parseDouble(words[1])));
				break;
			case "give":
				player.getInventory().addItem(new ItemStack(Material.valueOf(words[1].toUpperCase())));
				break;
			case "op":
			case "deop":
				player.setOp(words[0].equals("op"));
				break;
			default:
				if (!words[0].startsWith("/")) {
					throw new IllegalArgumentException("Unknown action");
				}
				words[0] = words[0].substring(1);
				command(player, words);
			}
		} catch (Exception e) {
			Bukkit.getLogger().log(Level.SEVERE, "Error in '" + line + "'", e);
		}
		print("Player health " + player.getHealth());
		ItemStack[] slots = player.getInventory().getContents();
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] != null) {
				print("slot " + i + ": " + slots[i]);
			}
		}
		return true;
	}

	// Runs a command that plugin.yml declares.
	private void command(CommandSender sender, String[] words) {
		Map<?, ?> commands = (Map<?, ?>) description.get("commands");
		// Aliases in plugin.yml are not looked up here, unlike Bukkit.
		if (commands == null || !commands.containsKey(words[0].toLowerCase())) {
			sender.sendMessage("Unknown command");
			return;
		}
		// The returned boolean is ignored, so false sends no usage text, unlike Bukkit, which then
		// sends the command's usage from plugin.yml.
		plugin.onCommand(sender, new Command(words[0].toLowerCase()), words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	// Loads the jar, then runs each line of the input as one action until "stop" or the end of the input.
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File(args[0]), new File("plugins"));
		PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		out.print(server.said());
		for (String line; (line = in.readLine()) != null;) {
			boolean running = server.act(line);
			out.print(server.said());
			if (!running) {
				return;
			}
		}
		server.act("stop");
		out.print(server.said());
	}
}
