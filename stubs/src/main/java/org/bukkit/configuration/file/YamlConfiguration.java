/* Stand-in for the Bukkit API, written for this project from the plug-in's calls; not the Bukkit API itself. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * A YAML file's values, read and written through SnakeYAML. An ItemStack is written as a map
 * marked with the key "==" and read back as an ItemStack.
 */
public class YamlConfiguration extends ConfigurationSection {

	/**
	 * Saving and loading go straight through SnakeYAML; item stacks round-trip through this tag,
	 * but with the flat fields of this stub's ItemStack.serialize rather than Bukkit's own item
	 * format.
	 */
	private static final String TYPE_KEY = "==";
	private static final String ITEM_STACK = "org.bukkit.inventory.ItemStack";

	private final Options options = new Options();

	public YamlConfiguration() {
		super(new LinkedHashMap<String, Object>());
		defaults = new ConfigurationSection(new LinkedHashMap<String, Object>());
	}

	/**
	 * The file's values; a missing or unreadable file gives an empty configuration.
	 */
	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			// A YAML syntax error escapes here as a SnakeYAML runtime exception, unlike Bukkit,
			// which logs it and returns the empty configuration.
			Object data = new Yaml().load(reader);
			if (data instanceof Map) {
				config.values.putAll((Map<String, Object>) fromYaml(data));
			}
		} catch (IOException e) {
			System.err.println("Cannot load " + file + ": " + e.getMessage());
		}
		return config;
	}

	/**
	 * Writes every value, and the defaults too once options().copyDefaults(true) is set.
	 */
	@SuppressWarnings("unchecked")
	public void save(File file) throws IOException {
		Map<String, Object> data = (Map<String, Object>) toYaml(values);
		if (options.copyDefaults) {
			ConfigurationSection written = new ConfigurationSection(data);
			for (String path : defaults.getKeys(true)) {
				Object value = defaults.get(path);
				if (!(value instanceof Map) && written.get(path) == null) {
					written.set(path, toYaml(value));
				}
			}
		}
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		dumper.setAllowUnicode(true);
		// A missing parent folder makes this fail here, unlike Bukkit, which creates the parent
		// folders before writing.
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(dumper).dump(toYaml(data), writer);
		}
	}

	public void addDefault(String path, Object value) { defaults.set(path, value); }

	public Options options() { return options; }

	private static Object toYaml(Object value) {
		if (value instanceof ItemStack) {
			Map<String, Object> map = new LinkedHashMap<String, Object>();
			map.put(TYPE_KEY, ITEM_STACK);
			map.putAll(((ItemStack) value).serialize());
			return map;
		}
		if (value instanceof Map) {
			Map<String, Object> map = new LinkedHashMap<String, Object>();
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				map.put(String.valueOf(entry.getKey()), toYaml(entry.getValue()));
			}
			return map;
		}
		if (value instanceof List) {
			List<Object> list = new ArrayList<Object>();
			for (Object item : (List<?>) value) {
				list.add(toYaml(item));
			}
			return list;
		}
		return value;
	}

	@SuppressWarnings("unchecked")
	private static Object fromYaml(Object value) {
		if (!(value instanceof Map)) {
			return value;
		}
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
			map.put(String.valueOf(entry.getKey()), fromYaml(entry.getValue()));
		}
		if (ITEM_STACK.equals(map.remove(TYPE_KEY))) {
			return ItemStack.deserialize(map);
		}
		return map;
	}

	/**
	 * How the configuration is saved.
	 */
	public static class Options {

		private boolean copyDefaults;

		public Options copyDefaults(boolean value) {
			this.copyDefaults = value;
			return this;
		}

	}

}
