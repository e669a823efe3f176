// Stand-in for the Bukkit server: a console that runs the plug-in named in plugin.yml.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;

/**
 * Unlike Bukkit, whose Server is an interface that reaches the console through getConsoleSender,
 * this class is itself the console's command sender.
 */
public class Server implements CommandSender {
	private final Map<String, Player> players = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private JavaPlugin plugin;
	private String command;
	private String usage;

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Bukkit.setServer(server);
		server.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			server.dispatch(line);
		}
		server.plugin.onDisable();
	}

	public void load() throws Exception {
		BufferedReader yml = new BufferedReader(new InputStreamReader(getClass().getResourceAsStream("/plugin.yml")));
		Map<String, String> keys = new HashMap<>();
		String previous = "";
		for (String line; (line = yml.readLine()) != null;) {
			String[] pair = line.trim().split(": *", 2);
			if (previous.equals("commands")) {
				command = pair[0];
			}
			keys.put(pair[0], pair[1]);
			previous = pair[0];
		}
		usage = keys.get("usage");
		plugin = (JavaPlugin) Class.forName(keys.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public void dispatch(String line) throws Exception {
		String[] words = line.trim().split(" +");
		if (words[0].equals("op") || words[0].equals("join")) {
			players.put(words[1], new Player(words[1], words[0].equals("op")));
		} else if (words[0].equals("die")) {
			Player player = getPlayer(words[1]);
			pluginManager.callEvent(new PlayerDeathEvent(player));
			for (PotionEffect effect : player.getActivePotionEffects()) {
				player.removePotionEffect(effect.getType());
			}
		} else if (words[0].equals("effects")) {
			System.out.println(getPlayer(words[1]).getActivePotionEffects());
		} else {
			CommandSender sender = words[0].startsWith("/") ? this : getPlayer(words[0]);
			int at = sender == this ? 0 : 1;
			if (!words[at].equals("/" + command)) {
				sender.sendMessage("Unknown command: " + words[at]);
			} else if (!plugin.onCommand(sender, new Command(command), command, Arrays.copyOfRange(words, at + 1, words.length))) {
				sender.sendMessage(usage.replace("<command>", command));
			}
		}
	}

	/**
	 * Only an exact, case-sensitive name matches here, while Bukkit's getPlayer also accepts a
	 * name prefix and ignores case.
	 */
	public Player getPlayer(String name) {
		return players.get(name);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}

	public boolean hasPermission(String permission) {
		return true;
	}
}
