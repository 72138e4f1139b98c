// Stand-in for Bukkit's FileConfiguration, kept in YAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new HashMap<>();
	private final File file;
	private String header;

	public FileConfiguration(File file) {
		this.file = file;
		if (file.exists()) try (Reader reader = Files.newBufferedReader(file.toPath())) {
			values = new Yaml().load(reader);
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}

	public FileConfiguration options() { return this; }

	public void header(String header) { this.header = header; }

	public void addDefault(String path, Object value) { defaults.put(path, value); }

	public void copyDefaults(boolean copy) {
		if (copy) defaults.forEach((path, value) -> { if (find(path) == null) set(path, value); });
	}

	private Object find(String path) {
		Object value = values;
		for (String key : path.split("\\."))
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		return value;
	}

	private Object get(String path) { return Optional.ofNullable(find(path)).orElse(defaults.get(path)); }

	public String getString(String path) { return Objects.toString(get(path), null); }

	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = values;
		for (int i = 0; i < keys.length - 1; i++)
			section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		section.compute(keys[keys.length - 1], (key, old) -> value);
	}

	public void save() {
		file.getParentFile().mkdirs();
		try (Writer writer = Files.newBufferedWriter(file.toPath())) {
			// Always writes a header line, as "# null" when none was set, where Bukkit writes
			// none; a multi-line header gets "# " only before its first line.
			writer.write("# " + header + "\n");
			new Yaml().dump(values, writer);
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}
}
