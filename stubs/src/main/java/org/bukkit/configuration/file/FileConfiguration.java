// Stand-in for the game server, not the real one.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

// A YAML file's top-level keys, with a second YAML file's keys as defaults for those missing.
public class FileConfiguration {
	private final Map<String, Object> values;
	private final Map<String, Object> defaults;

	public FileConfiguration(File file, URL defaults) {
		try {
			values = load(file.exists() ? file.toURI().toURL() : null);
			this.defaults = load(defaults);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static Map<String, Object> load(URL url) throws IOException {
		Map<String, Object> map = null;
		if (url != null) {
			try (InputStream in = url.openStream()) {
				map = new Yaml().load(in);
			}
		}
		return map == null ? new HashMap<String, Object>() : map;
	}

	private Object get(String path) {
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	// Writes the file's values and those set since, not the defaults.
	public void save(File file) {
		try {
			Files.writeString(file.toPath(), new Yaml().dump(values));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
