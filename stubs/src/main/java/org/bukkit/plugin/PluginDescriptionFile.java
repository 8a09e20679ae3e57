/* Stand-in for the Bukkit API, written for this project from the plug-in's calls; not the Bukkit API itself. */
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * What a plugin.yml declares: name, version, main class, commands and permission defaults.
 */
public class PluginDescriptionFile {

	private final String name;
	private final String version;
	private final String main;
	private final Map<String, Object> commands = new LinkedHashMap<String, Object>();
	private final Map<String, String> permissionDefaults = new LinkedHashMap<String, String>();

	public PluginDescriptionFile(InputStream stream) {
		Map<?, ?> yaml = (Map<?, ?>) new Yaml().load(stream);
		name = String.valueOf(yaml.get("name"));
		version = String.valueOf(yaml.get("version"));
		main = String.valueOf(yaml.get("main"));
		if (yaml.get("commands") instanceof Map) {
			for (Map.Entry<?, ?> command : ((Map<?, ?>) yaml.get("commands")).entrySet()) {
				commands.put(String.valueOf(command.getKey()), command.getValue());
			}
		}
		if (yaml.get("permissions") instanceof Map) {
			for (Map.Entry<?, ?> node : ((Map<?, ?>) yaml.get("permissions")).entrySet()) {
				Object declared = node.getValue() instanceof Map ? ((Map<?, ?>) node.getValue()).get("default") : null;
				permissionDefaults.put(String.valueOf(node.getKey()), declared == null ? "op" : String.valueOf(declared));
			}
		}
	}

	public String getName() { return name; }

	public String getVersion() { return version; }

	public String getMain() { return main; }

	/**
	 * The declared commands by name, each with what plugin.yml says of it.
	 */
	public Map<String, Object> getCommands() { return commands; }

	/**
	 * Each declared node's default: true, false, op or not op.
	 */
	public Map<String, String> getPermissionDefaults() { return permissionDefaults; }

}
