package com.elletro.youguardtrial.bukkit.file;

import com.elletro.youguardtrial.bukkit.BukkitStringUtils;
import com.elletro.youguardtrial.bukkit.BukkitYouGuardTrial;
import com.elletro.youguardtrial.file.YamlFile;
import com.elletro.youguardtrial.file.data.FileData;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Base for the plugin's YAML files at plugins/<pluginName>/<name>.yml, or inside a subfolder when
 * one is given. The configuration is loaded lazily.
 */
public abstract class BukkitYamlFile implements YamlFile {

	private File dir; // Plugin folder
	private File subDir; // Sub folder
	private File file;
	private YamlConfiguration yamlFile;
	/* Set plugin name */
	private String pluginName;
	private String fileName;
	private String folderName;
	
	/**
	 * Without a folder, subDir and folderName stay null and the file sits directly in the plugin
	 * folder.
	 */
	public BukkitYamlFile(String name) {
		this.pluginName = BukkitYouGuardTrial.getInstance().getPluginName();
		this.dir = new File("plugins"+File.separator+this.pluginName);
		this.file = new File(this.dir, name+".yml");
		this.fileName = name;
	}

	/**
	 * Paths are only built here. No folder or file is created until reloadFile runs.
	 */
	public BukkitYamlFile(String name, String folder) {
		this.pluginName = BukkitYouGuardTrial.getInstance().getPluginName();
		this.dir = new File("plugins"+File.separator+this.pluginName);
		this.subDir = new File(this.dir, folder);
		this.file = new File(this.subDir, name+".yml");
		this.fileName = name;
		this.folderName = folder;
	}

	/**
	 * {@inheritDoc} 
	 */
	@Override
	public YamlConfiguration getFile() {
		// Loads on first access. It also loads again after deleteFile, which clears yamlFile.
		if (this.yamlFile == null) {
			this.reloadFile();
		}
		return this.yamlFile;
	}
	/**
	 * Gets the name of the file without the yml extension.
	 * <br>
	 * Example: "General.yml" = "General"
	 * 
	 * @return The name of the file with the extension removed.
	 */
	@Override
	public String getName() {
		return this.fileName;
	}
	/**
	 * {@inheritDoc} 
	 */
	@Override
	public void reloadFile() {
		if (this.dir == null) {
			this.dir = new File("plugins"+File.separator+this.pluginName);
		}
		// The path is relative to the working directory. mkdir makes only the last level, so
		// "plugins" must already exist.
		if (!this.dir.exists()) {
			this.dir.mkdir();
		}
		if ((this.subDir == null) && (this.folderName != null)) {
			this.subDir = new File(this.dir, this.folderName);
		}
		// This must run after the plugin folder is created, because mkdir does not create missing
		// parents.
		if ((this.subDir != null) && !this.subDir.exists()) {
			this.subDir.mkdir();
		}
		if (this.file == null) {
			File folder = (this.subDir != null) ? this.subDir : this.dir;
			this.file = new File(folder, this.fileName + ".yml");
		}
		// A missing file is created empty. An empty file loads as an empty configuration, so every
		// lookup then returns its default.
		if (!this.file.exists()) {
			try {
				this.file.createNewFile();
			} catch (IOException e) {
				// The failure is only printed, and loading still goes ahead on the same file.
				e.printStackTrace();
			}
		}
			
		this.yamlFile = YamlConfiguration.loadConfiguration(this.file);
	}
	/**
	 * {@inheritDoc} 
	 */
	@Override
	public void saveFile() {
		try {
			// Writes the whole in-memory configuration over the file on disk.
			this.getFile().save(this.file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * {@inheritDoc} 
	 */
	@Override
	public void deleteFile() {
		if (this.file.exists()) {
			this.file.delete();
		}
		
		// The next getFile call goes through reloadFile, which creates the file again, empty.
		this.yamlFile = null;
	}
	/**
	 * Gets a String from the YAML file at the specified {@link FileData}.
	 * 
	 * @param data The {@link FileData} to get the String from.
	 * 
	 * @return The String previously located at the specified {@link FileData} from the YAML file.
	 */
	@Override
	public String getString(FileData data) {
		return this.getFile().getString(data.getPath());
	}
	/**
	 * Gets a String from the YAML file at the specified {@link FileData}.
	 * 
	 * @param data The {@link FileData} to get the String from.
	 * @param colored Whether or not to color the String obtained 
	 * before returning it.
	 * 
	 * @return The String previously located at the specified {@link FileData} from the YAML file.
	 */
	@Override
	public String getString(FileData data, boolean colored) {
		String str = this.getFile().getString(data.getPath());
		if (colored) {
			str = BukkitStringUtils.color(str);
		}
		return str;
	}
	/**
	 * Gets a String from the YAML file at the specified path.
	 * 
	 * @param path The path to get the String from.
	 * 
	 * @return The String previously located at the specified path from the YAML file.
	 */
	@Override
	public String getString(String path) {
		return this.getFile().getString(path);
	}
	/**
	 * Gets a String from the YAML file at the specified path.
	 * 
	 * @param path The path to get the String from.
	 * @param colored Whether or not to color the String obtained 
	 * before returning it.
	 * 
	 * @return The String previously located at the specified path from the YAML file.
	 */
	@Override
	public String getString(String path, boolean colored) {
		String str = this.getFile().getString(path);
		if (colored) {
			str = BukkitStringUtils.color(str);
		}
		return str;
	}
	/**
	 * Gets a String list from the YAML file at the specified {@link FileData}.
	 * 
	 * @param data The {@link FileData} to get the String list from.
	 * 
	 * @return The String list previously located at the specified {@link FileData} from the YAML file.
	 */
	@Override
	public List<String> getStringList(FileData data) {
		return this.getFile().getStringList(data.getPath());
	}
	/**
	 * Gets a String list from the YAML file at the specified {@link FileData}.
	 * 
	 * @param data The {@link FileData} to get the String list from.
	 * @param colored Whether or not to color the String list obtained 
	 * before returning it.
	 * 
	 * @return The String list previously located at the specified {@link FileData} from the YAML file.
	 */
	@Override
	public List<String> getStringList(FileData data, boolean colored) {
		// Always a new list. A missing path gives an empty list, and each entry is colored only
		// when asked.
		List<String> strings = new ArrayList<String>();
		
		for (String str : this.getFile().getStringList(data.getPath())) {
			if (colored) {
				str = BukkitStringUtils.color(str);
			}
			strings.add(str);
		}
		
		return strings;
	}
	/**
	 * Gets a String list from the YAML file at the specified path.
	 * 
	 * @param path The path to get the String list from.
	 * 
	 * @return The String list previously located at the specified path from the YAML file.
	 */
	@Override
	public List<String> getStringList(String path) {
		return this.getFile().getStringList(path);
	}
	/**
	 * Gets a String list from the YAML file at the specified path.
	 * 
	 * @param path The path to get the String list from.
	 * @param colored Whether or not to color the String list obtained 
	 * before returning it.
	 * 
	 * @return The String list previously located at the specified path from the YAML file.
	 */
	@Override
	public List<String> getStringList(String path, boolean colored) {
		List<String> strings = new ArrayList<String>();
		
		for (String str : this.getFile().getStringList(path)) {
			if (colored) {
				str = BukkitStringUtils.color(str);
			}
			strings.add(str);
		}
		return strings;
	}
	/**
	 * Gets an int from the YAML file at the specified {@link FileData}.
	 * 
	 * @param data The {@link FileData} to get the int from.
	 * 
	 * @return The int previously located at the specified {@link FileData} from the YAML file.
	 */
	@Override
	public int getInt(FileData data) {
		// Bukkit returns 0 when the path is missing or does not hold a number.
		return this.getFile().getInt(data.getPath());
	}
	/**
	 * Gets an int from the YAML file at the specified path.
	 * 
	 * @param path The path to get the int from.
	 * 
	 * @return The int previously located at the specified path from the YAML file.
	 */
	@Override
	public int getInt(String path) {
		return this.getFile().getInt(path);
	}
	/**
	 * Gets a boolean from the YAML file at the specified {@link FileData}.
	 * 
	 * @param data The {@link FileData} to get the boolean from.
	 * 
	 * @return The boolean previously located at the specified {@link FileData} from the YAML file.
	 */
	@Override
	public boolean getBoolean(FileData data) {
		// Bukkit returns false when the path is missing or does not hold a boolean.
		return this.getFile().getBoolean(data.getPath());
	}
	/**
	 * Gets a boolean from the YAML file at the specified path.
	 * 
	 * @param path The path to get the boolean from.
	 * 
	 * @return The boolean previously located at the specified path from the YAML file.
	 */
	@Override
	public boolean getBoolean(String path) {
		return this.getFile().getBoolean(path);
	}
}
