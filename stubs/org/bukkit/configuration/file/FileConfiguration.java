package org.bukkit.configuration.file;

// Stand-in for Bukkit.
import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<>(), defaults = new LinkedHashMap<>();
	private boolean copyDefaults;

	public FileConfiguration(File file, InputStream defaultsIn) throws IOException {
		flatten(null, new Yaml().load(defaultsIn), defaults);
		if (file.exists()) flatten(null, new Yaml().load(new String(Files.readAllBytes(file.toPath()), "UTF-8")), values);
	}

	private static void flatten(String path, Object node, Map<String, Object> into) {
		if (node instanceof Map) ((Map<?, ?>) node).forEach((key, value) -> flatten(path == null ? "" + key : path + "." + key, value, into));
		else if (path != null) into.put(path, node);
	}

	public FileConfiguration options() { return this; }
	public void copyDefaults(boolean value) { copyDefaults = value; }
	public Object get(String path) { return values.getOrDefault(path, defaults.get(path)); }
	public void set(String path, Object value) { values.put(path, value); }
	/**
	 * Casts, so a non-text value throws; Bukkit returns its text form.
	 */
	public String getString(String path) { return (String) get(path); }
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
	/**
	 * A missing or non-number value throws here; Bukkit gives the default or 0.
	 */
	public int getInt(String path) { return ((Number) get(path)).intValue(); }
	public double getDouble(String path) { return ((Number) get(path)).doubleValue(); }

	@SuppressWarnings("unchecked")
	public void save(File file) throws IOException {
		if (copyDefaults) defaults.forEach(values::putIfAbsent);
		Map<String, Object> root = new LinkedHashMap<>();
		values.forEach((path, value) -> {
			Map<String, Object> map = root;
			String[] keys = path.split("\\.");
			for (int i = 0; i < keys.length - 1; i++) map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
			map.put(keys[keys.length - 1], value);
		});
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), new Yaml().dump(root).getBytes("UTF-8"));
	}
}
