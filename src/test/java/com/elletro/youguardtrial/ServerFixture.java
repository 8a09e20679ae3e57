package com.elletro.youguardtrial;

import com.elletro.standin.StandInPlayer;
import com.elletro.standin.StandInServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the stand-in server in the tests' working folder (under target/), with no plug-in data
 * left from an earlier test, and loads the plug-in from its plugin.yml as the server loads a jar.
 */
public abstract class ServerFixture {

	protected StandInServer server;
	protected JavaPlugin plugin;

	@BeforeEach
	void startServer() throws IOException {
		deleteTree(new File("plugins"));
		new File("plugins").mkdirs();
		server = new StandInServer(new PrintStream(new ByteArrayOutputStream()));
		plugin = server.loadPlugin(getClass().getClassLoader());
	}

	@AfterEach
	void stopServer() {
		server.stop();
	}

	/**
	 * An op, so a guard with every node, who has joined.
	 */
	protected StandInPlayer guard(String name) {
		server.op(name);
		return server.join(name);
	}

	/**
	 * Whether the player was sent this prefixed plug-in message, colours left out.
	 */
	protected static boolean told(StandInPlayer player, String message) {
		return messages(player.getMessages()).contains("[YouGuard] " + message);
	}

	protected static List<String> messages(List<String> received) {
		List<String> stripped = new ArrayList<String>();
		for (String message : received) {
			stripped.add(ChatColor.stripColor(message));
		}
		return stripped;
	}

	protected static File dataFile(Player player) {
		return new File("plugins/YouGuard Trial/data/" + player.getUniqueId() + ".yml");
	}

	protected static YamlConfiguration data(Player player) {
		return YamlConfiguration.loadConfiguration(dataFile(player));
	}

	private static void deleteTree(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteTree(child);
			}
		}
		file.delete();
	}

}
