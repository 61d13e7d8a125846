// Stand-in for the game server, not the real one.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

// The server that loads the plug-in's jar sets its data folder and class loader before the plug-in is made.
public class JavaPlugin {
	private final File configFile = new File(getServer().dataFolder, "config.yml");
	private final URL defaults = getServer().loader.findResource("config.yml");
	private FileConfiguration config;

	public Server getServer() {
		return Bukkit.getServer();
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	// Reads the data folder's config.yml again, with the jar's config.yml as defaults.
	public void reloadConfig() {
		config = new FileConfiguration(configFile, defaults);
	}

	public void saveConfig() {
		getConfig().save(configFile);
	}

	// Copies the jar's config.yml into the data folder, only when it is absent there.
	public void saveDefaultConfig() {
		if (!configFile.exists()) {
			configFile.getParentFile().mkdirs();
			try (InputStream in = defaults.openStream()) {
				Files.copy(in, configFile.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
