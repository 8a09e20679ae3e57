/* The stand-in Bukkit server written for this project: it loads plug-in jars and plays the host. */
package com.elletro.standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Started with java -jar in a server folder, it loads plugins/*.jar, then takes one action a line
 * on standard input until stop or the end of input. Tests use the same actions as methods.
 * Messages to players print as "[NAME] text", to the console as "[console] text", and the
 * outcome of an action as "* ...".
 */
public class StandInServer implements Server, PluginManager {

	private static final String[] ARMOR = { "boots", "leggings", "chestplate", "helmet" };
	private static final double HIT_DAMAGE = 4;

	private final PrintStream out;
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, StandInPlayer> players = new LinkedHashMap<String, StandInPlayer>();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final Map<String, String> permissionDefaults = new HashMap<String, String>();
	private final List<String> consoleMessages = new ArrayList<String>();
	private final CommandSender console = new CommandSender() {
		@Override public void sendMessage(String message) {
			consoleMessages.add(message);
			print("[console] " + ChatColor.stripColor(message));
		}
		@Override public boolean hasPermission(String node) { return true; }
		@Override public String getName() { return "CONSOLE"; }
	};

	public StandInServer(PrintStream out) {
		this.out = out;
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws IOException {
		StandInServer server = new StandInServer(System.out);
		server.loadPlugins(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			server.handle(line.trim());
		}
		server.stop();
	}

	/**
	 * Makes the folder when missing, and loads and enables each jar in it that has a plugin.yml.
	 */
	public void loadPlugins(File folder) throws IOException {
		folder.mkdirs();
		File[] jars = folder.listFiles((dir, name) -> name.endsWith(".jar"));
		// Load order here is plain file-name order; Bukkit orders plug-ins by the depend and
		// softdepend entries of their plugin.yml.
		Arrays.sort(jars);
		for (File jar : jars) {
			ClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
			if (loader.getResource("plugin.yml") != null) {
				loadPlugin(loader);
			}
		}
	}

	/**
	 * Loads the plug-in that the loader's plugin.yml names, hands it this server, its description
	 * and a logger named after it, and enables it.
	 */
	public JavaPlugin loadPlugin(ClassLoader loader) throws IOException {
		PluginDescriptionFile description;
		try (InputStream yml = loader.getResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(yml);
		}
		JavaPlugin plugin;
		try {
			plugin = (JavaPlugin) loader.loadClass(description.getMain()).getConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot load " + description.getMain(), e);
		}
		plugin.init(this, description, logger(description.getName()));
		permissionDefaults.putAll(description.getPermissionDefaults());
		plugins.add(plugin);
		print("* loading " + description.getName() + " " + description.getVersion());
		// onEnable follows init straight away and onLoad is never called. Bukkit calls onLoad for
		// each plug-in before enabling any.
		plugin.onEnable();
		return plugin;
	}

	/**
	 * Disables every plug-in, the last loaded first.
	 */
	public void stop() {
		for (int i = plugins.size() - 1; i >= 0; i--) {
			plugins.get(i).onDisable();
			scheduler.cancelTasks(plugins.get(i));
		}
		plugins.clear();
		listeners.clear();
		print("* stopped");
	}

	/**
	 * Runs one line typed on standard input; a line that is no action is a console command.
	 */
	public void handle(String line) {
		String[] w = line.split(" +");
		try {
			switch (w[0].toLowerCase()) {
			case "": break;
			case "join": join(w[1]); break;
			case "quit": quit(w[1]); break;
			case "op": op(w[1]); break;
			case "perm": perm(w[1], w[2]); break;
			case "say": say(w[1], line.split(" +", 3)[2]); break;
			case "give": give(w[1], w[2], Material.valueOf(w[3].toUpperCase()), w.length > 4 ? Integer.parseInt(w[4]) : 1); break;
			case "drop": drop(w[1], Integer.parseInt(w[2])); break;
			case "click": click(w[1], Integer.parseInt(w[2])); break;
			case "hit": hit(w[1], w[2]); break;
			case "kill": kill(w[1], w[2]); break;
			case "die": die(w[1]); break;
			case "respawn": respawn(w[1]); break;
			case "inv": inv(w[1]); break;
			case "tick": tick(Long.parseLong(w[1])); break;
			default: console(line);
			}
		} catch (RuntimeException e) {
			print("* error: " + e);
		}
	}

	// Actions

	public StandInPlayer join(String name) {
		StandInPlayer player = player(name);
		if (!player.isOnline()) {
			player.setOnline(true);
			player.setHealth(player.getMaxHealth());
			print("* " + player.getName() + " joined");
			dispatch(new PlayerJoinEvent(player));
		}
		return player;
	}

	public void quit(String name) {
		StandInPlayer player = online(name);
		dispatch(new PlayerQuitEvent(player));
		player.setOnline(false);
		print("* " + player.getName() + " left");
	}

	public void op(String name) {
		player(name).setOp(true);
		print("* " + name + " is op");
	}

	public void perm(String name, String node) {
		player(name).addPermission(node);
		print("* " + name + " has " + node);
	}

	/**
	 * Text beginning with / is a command, run unless a listener cancels it; any other text is chat.
	 */
	public void say(String name, String text) {
		StandInPlayer player = online(name);
		if (text.startsWith("/")) {
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, text);
			dispatch(event);
			if (event.isCancelled()) {
				print("* " + text + " cancelled");
			} else {
				command(player, text.substring(1));
			}
			return;
		}
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
		dispatch(event);
		if (event.isCancelled()) {
			print("* chat cancelled");
			return;
		}
		String chatLine = "<" + player.getName() + "> " + event.getMessage();
		print("* chat: " + chatLine.replace(ChatColor.COLOR_CHAR, '&'));
		for (Player other : getOnlinePlayers()) {
			other.sendMessage(chatLine);
		}
	}

	/**
	 * Slot 0-35, or helmet, chestplate, leggings or boots.
	 */
	public void give(String name, String slot, Material type, int amount) {
		PlayerInventory inventory = online(name).getInventory();
		ItemStack item = new ItemStack(type, amount, (short) 0);
		int armor = Arrays.asList(ARMOR).indexOf(slot.toLowerCase());
		if (armor >= 0) {
			ItemStack[] pieces = inventory.getArmorContents();
			pieces[armor] = item;
			inventory.setArmorContents(pieces);
		} else {
			inventory.setItem(Integer.parseInt(slot), item);
		}
		print("* " + name + " got " + item + " in " + slot);
	}

	/**
	 * @return whether a listener cancelled the drop.
	 */
	public boolean drop(String name, int slot) {
		StandInPlayer player = online(name);
		ItemStack item = player.getInventory().getItem(slot);
		if (item == null) {
			print("* nothing in slot " + slot);
			return false;
		}
		PlayerDropItemEvent event = new PlayerDropItemEvent(player);
		dispatch(event);
		if (event.isCancelled()) {
			print("* drop cancelled");
		} else {
			player.getInventory().setItem(slot, null);
			print("* " + name + " dropped " + item);
		}
		return event.isCancelled();
	}

	/**
	 * @return whether a listener cancelled the click.
	 */
	public boolean click(String name, int slot) {
		StandInPlayer player = online(name);
		InventoryClickEvent event = new InventoryClickEvent(player, player.getInventory().getItem(slot));
		dispatch(event);
		print(event.isCancelled() ? "* click cancelled" : "* click done");
		return event.isCancelled();
	}

	/**
	 * @return whether a listener cancelled the hit.
	 */
	public boolean hit(String name, String targetName) {
		StandInPlayer damager = online(name);
		StandInPlayer target = online(targetName);
		EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(damager, target);
		dispatch(event);
		if (event.isCancelled()) {
			print("* hit cancelled");
		} else {
			target.setHealth(target.getHealth() - HIT_DAMAGE);
			print("* " + target.getName() + " took " + HIT_DAMAGE + " damage, health " + target.getHealth() + "/" + target.getMaxHealth());
		}
		return event.isCancelled();
	}

	/**
	 * @return what the target dropped.
	 */
	public List<ItemStack> kill(String name, String targetName) { return death(online(targetName), online(name)); }

	/**
	 * @return what the player dropped.
	 */
	public List<ItemStack> die(String name) { return death(online(name), null); }

	public void respawn(String name) {
		StandInPlayer player = online(name);
		player.setHealth(player.getMaxHealth());
		dispatch(new PlayerRespawnEvent(player));
		print("* " + name + " respawned, health " + player.getHealth() + "/" + player.getMaxHealth());
	}

	public void inv(String name) {
		StandInPlayer player = online(name);
		StringBuilder line = new StringBuilder("* " + player.getName() + ":");
		ItemStack[] items = player.getInventory().getContents();
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) {
				line.append(" ").append(i).append("=").append(items[i]);
			}
		}
		ItemStack[] armor = player.getInventory().getArmorContents();
		for (int i = armor.length - 1; i >= 0; i--) {
			line.append(" ").append(ARMOR[i]).append("=").append(armor[i]);
		}
		print(line + "; health " + player.getHealth() + "/" + player.getMaxHealth());
	}

	public void tick(long ticks) {
		scheduler.tick(ticks);
		print("* " + ticks + " ticks passed");
	}

	public void console(String line) { command(console, line.startsWith("/") ? line.substring(1) : line); }

	// Server

	@Override
	public Collection<StandInPlayer> getOnlinePlayers() {
		List<StandInPlayer> online = new ArrayList<StandInPlayer>();
		for (StandInPlayer player : players.values()) {
			if (player.isOnline()) {
				online.add(player);
			}
		}
		return online;
	}

	@Override
	public OfflinePlayer getOfflinePlayer(String name) {
		StandInPlayer player = players.get(name.toLowerCase());
		return player != null ? player : new StandInPlayer(this, name, uuid(name));
	}

	@Override
	public OfflinePlayer[] getOfflinePlayers() {
		List<OfflinePlayer> played = new ArrayList<OfflinePlayer>();
		for (StandInPlayer player : players.values()) {
			if (player.hasPlayedBefore()) {
				played.add(player);
			}
		}
		return played.toArray(new OfflinePlayer[0]);
	}

	@Override
	public Player getPlayer(UUID id) {
		for (StandInPlayer player : getOnlinePlayers()) {
			if (player.getUniqueId().equals(id)) {
				return player;
			}
		}
		return null;
	}

	@Override
	public BukkitScheduler getScheduler() { return scheduler; }

	@Override
	public PluginManager getPluginManager() { return this; }

	/**
	 * The plugin argument is ignored, so listeners are not tied to the plug-in that owns them.
	 * Unlike Bukkit, dispatch also ignores EventHandler priority and ignoreCancelled.
	 */
	@Override
	public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

	/**
	 * Every message sent to the console, colour codes kept.
	 */
	public List<String> getConsoleMessages() { return consoleMessages; }

	String getPermissionDefault(String node) { return permissionDefaults.get(node); }

	void print(String line) { out.println(line); }

	private void command(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		for (JavaPlugin plugin : plugins) {
			PluginCommand command = plugin.getCommand(words[0]);
			if (command != null && command.getExecutor() != null) {
				// The executor's return value is ignored, and the command's permission from
				// plugin.yml is never tested. Bukkit tests that permission first and sends the
				// usage text when onCommand returns false.
				command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		sender.sendMessage("Unknown command.");
	}

	/**
	 * Calls each listener method marked with EventHandler whose parameter takes the event.
	 */
	private void dispatch(Event event) {
		for (Listener listener : new ArrayList<Listener>(listeners)) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
						&& method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (InvocationTargetException e) {
						throw new IllegalStateException(e.getCause());
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
	}

	/**
	 * Drops the whole inventory; what listeners leave in the drop list leaves the inventory.
	 */
	private List<ItemStack> death(StandInPlayer player, StandInPlayer killer) {
		player.setKiller(killer);
		PlayerInventory inventory = player.getInventory();
		List<ItemStack> drops = new ArrayList<ItemStack>();
		for (ItemStack item : inventory.getContents()) {
			if (item != null) {
				drops.add(item);
			}
		}
		for (ItemStack item : inventory.getArmorContents()) {
			if (item != null) {
				drops.add(item);
			}
		}
		dispatch(new PlayerDeathEvent(player, drops));
		ItemStack[] items = inventory.getContents();
		for (int i = 0; i < items.length; i++) {
			// Only items still in the drop list after the listeners run are removed from the
			// inventory. Bukkit clears the whole inventory on death unless keep-inventory is set,
			// whatever is left in the drops.
			if (dropped(drops, items[i])) {
				inventory.setItem(i, null);
			}
		}
		ItemStack[] armor = inventory.getArmorContents();
		for (int i = 0; i < armor.length; i++) {
			armor[i] = dropped(drops, armor[i]) ? null : armor[i];
		}
		inventory.setArmorContents(armor);
		player.setHealth(0);
		print("* " + player.getName() + " died" + (killer == null ? "" : ", killed by " + killer.getName()) + "; dropped " + drops);
		return drops;
	}

	private static boolean dropped(List<ItemStack> drops, ItemStack item) {
		for (ItemStack drop : drops) {
			if (drop == item && item != null) {
				return true;
			}
		}
		return false;
	}

	private StandInPlayer player(String name) {
		StandInPlayer player = players.get(name.toLowerCase());
		if (player == null) {
			player = new StandInPlayer(this, name, uuid(name));
			players.put(name.toLowerCase(), player);
		}
		return player;
	}

	private StandInPlayer online(String name) {
		StandInPlayer player = players.get(name.toLowerCase());
		if (player == null || !player.isOnline()) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	/**
	 * The same UUID for a name every time, as an offline-mode server gives.
	 */
	private static UUID uuid(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name.toLowerCase()).getBytes(StandardCharsets.UTF_8));
	}

	private Logger logger(String name) {
		Logger logger = Logger.getLogger(name);
		logger.setUseParentHandlers(false);
		for (Handler handler : logger.getHandlers()) {
			logger.removeHandler(handler);
		}
		logger.addHandler(new Handler() {
			@Override public void publish(LogRecord record) { print("[" + name + "] " + record.getMessage()); }
			@Override public void flush() { }
			@Override public void close() { }
		});
		return logger;
	}

}
