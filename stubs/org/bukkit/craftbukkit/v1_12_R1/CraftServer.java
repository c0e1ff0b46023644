package org.bukkit.craftbukkit.v1_12_R1;

// Stand-in for CraftBukkit 1.12; main is its console.
import java.io.File;
import java.util.*;
import net.milkbowl.vault.permission.Permission;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class CraftServer {
	private final File folder;
	private final World world = new World("world");
	private final Map<String, Player> players = new HashMap<>();
	private final CommandSender console = new CommandSender("console", true);
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private JavaPlugin plugin;

	public CraftServer(File folder) {
		this.folder = folder;
		Bukkit.setServer(this);
	}

	public World getWorld(String name) { return world.getName().equals(name) ? world : null; }
	public PluginManager getPluginManager() { return pluginManager; }
	public ServicesManager getServicesManager() { return servicesManager; }
	public BukkitScheduler getScheduler() { return scheduler; }

	public Player getPlayer(String name) {
		// Creates a player at spawn on first lookup; CraftBukkit returns null for anyone not
		// online.
		return players.computeIfAbsent(name, joining -> new Player(joining, world.getSpawnLocation()));
	}

	public void loadPlugin() throws ReflectiveOperationException {
		PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).newInstance();
		plugin.init(description, new File(folder, "plugins/" + description.getName() + "/config.yml"));
		plugin.setEnabled(true);
	}

	public void dispatch(String line) throws ReflectiveOperationException {
		String[] words = line.split(" "), args = Arrays.copyOfRange(words, 2, words.length);
		CommandSender sender = words[0].equals("console") ? console : getPlayer(words[0]);
		Player player = players.get(words[0]);
		if (words[1].equals("kill")) {
			Location at = player.getLocation();
			player.setHealth(0);
			// The event starts with the full total experience; Bukkit offers seven points per
			// level, capped at 100.
			PlayerDeathEvent event = new PlayerDeathEvent(player, new ArrayList<>(Arrays.asList(player.getInventory().getContents())), player.getTotalExperience());
			event.getDrops().removeIf(Objects::isNull);
			pluginManager.callEvent(event);
			player.getInventory().clear();
			event.getDrops().forEach(drop -> at.getWorld().dropItemNaturally(at, drop));
			if (event.getDroppedExp() > 0) at.getWorld().spawn(at, ExperienceOrb.class).setExperience(event.getDroppedExp());
		} else if (words[1].equals("tp")) {
			player.teleport(new Location(player.getWorld(), Double.parseDouble(args[0]), Double.parseDouble(args[1]), Double.parseDouble(args[2])));
		} else if (words[1].equals("give")) {
			player.getInventory().addItem(new ItemStack(args[0], Integer.parseInt(args[1])));
		} else if (words[1].equals("xp")) {
			player.setTotalExperience(Integer.parseInt(args[0]));
		} else if (words[1].equals("op")) {
			getPlayer(args[0]).setOp(true);
		} else if (!plugin.isEnabled()) {
			sender.sendMessage("Plugin disabled");
		} else {
			// Any other word goes to the plugin as a command; CraftBukkit routes only commands
			// declared in plugin.yml.
			plugin.onCommand(sender, new Command(words[1]), words[1], args);
		}
	}

	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer(new File(args.length > 0 ? args[0] : "."));
		server.servicesManager.register(Permission.class, new Permission());
		server.loadPlugin();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.dispatch(in.nextLine());
			server.scheduler.runPending();
		}
		server.pluginManager.disablePlugin(server.plugin);
	}
}
