/*
 * Handles player deaths on a Bukkit server. It drops the inventory, optionally drops half the
 * experience as one orb, restores health, teleports the player to the world spawn or a configured
 * point and forces an immediate respawn. LoadConfig copies config values into the public fields
 * that the death handler and commands read. The setspawn command rewrites the custom spawn and
 * calls LoadConfig again. After a delay a sound plays and a title is sent through the Title
 * implementation that setupTitle picks from the server package version.
 */
package com.calrorel.CDS;

import com.calrorel.CDS.Title.Title;
import com.calrorel.CDS.Title.Title_1_10_R1;
import com.calrorel.CDS.Title.Title_1_11_R1;
import com.calrorel.CDS.Title.Title_1_12_R1;
import com.calrorel.CDS.Title.Title_1_8_R1;
import com.calrorel.CDS.Title.Title_1_8_R2;
import com.calrorel.CDS.Title.Title_1_8_R3;
import com.calrorel.CDS.Title.Title_1_9_R1;
import com.calrorel.CDS.Title.Title_1_9_R2;

import java.util.logging.Logger;

import net.md_5.bungee.api.ChatColor;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.SoundCategory;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

import static net.md_5.bungee.api.ChatColor.BLUE;
import static net.md_5.bungee.api.ChatColor.BOLD;
import static net.md_5.bungee.api.ChatColor.RED;
import static net.md_5.bungee.api.ChatColor.WHITE;
import static net.md_5.bungee.api.ChatColor.YELLOW;

public final class CDS extends JavaPlugin implements Listener {
	
    /**
     * Version-specific title sender chosen by setupTitle; it stays null when the server version is
     * not recognized.
     */
    private Title title;
    public Logger log;
	public String titletext;
	public String sbtext;
	public String sound;
	public String spawnpoint;
	public int delay;
	public Location location;
	public float vol;
	public float pitch;
	public World world;
	public double x;
	public double y;
	public double z;
    /**
     * Vault permission provider, set in setupPermissions and checked by onCommand before any cds
     * subcommand runs.
     */
    public static Permission perms = null;
    public String CDSAdmin = "cds.admin";

    public void onEnable(){
        getConfig();
        // Copying defaults and then saving writes any missing default keys to the config file
        // before LoadConfig reads them.
        this.getConfig().options().copyDefaults(true);
        saveConfig();
        LoadConfig();
        log = getLogger();
        Bukkit.getPluginManager().registerEvents(this, this);
        if (!setupTitle()) {
            log.severe("You are running incompatible version of server. Supported: 1.12+");
            getServer().getPluginManager().disablePlugin(this);
        }
        if (!setupPermissions()) {
            log.severe(ChatColor.RED + "Vault dependency not found! Disabling plugin :(");
            getServer().getPluginManager().disablePlugin(this);
            return;
        }
    }
    
	public void onDisable(){
    }
    
    public void LoadConfig(){
		// An empty titletext or sbtext marks that part as disabled; the death handler skips the
		// title only when both are empty.
		titletext = "";
    	sbtext = "";
    	if (getConfig().getBoolean("Title.enabled")) {
        titletext = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Title.content"));
    	}
    	if (getConfig().getBoolean("Subtitle.enabled")) {
    		sbtext = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Subtitle.content"));
    	}
    	delay = getConfig().getInt("DelayAfterDeath");
    	// Any type other than Vanilla or Custom falls back to Vanilla, and only Custom reads the
    	// world name and coordinates.
    	if (getConfig().getString("Spawnpoint.Type").equalsIgnoreCase("Vanilla")) {
    		spawnpoint = "Vanilla";
    	} else if (getConfig().getString("Spawnpoint.Type").equalsIgnoreCase("Custom")) {
            spawnpoint = "Custom";
            world = getServer().getWorld(getConfig().getString("CustomSpawnpointOptions.WorldName"));
            x = getConfig().getDouble("CustomSpawnpointOptions.X");
            y = getConfig().getDouble("CustomSpawnpointOptions.Y");
            z = getConfig().getDouble("CustomSpawnpointOptions.Z");
        } else {
    		spawnpoint = "Vanilla"; 
    	}
        // Built whatever the type; under Vanilla the fields keep earlier values, initially a null
        // world at 0,0,0, but the location is then never used.
        location = new Location(world, x, y, z);
    	sound = getConfig().getString("Sound.SoundName");
        // Volume and pitch are read as doubles and narrowed to float for playSound.
        vol = (float) getConfig().getDouble("Sound.Volume");
        pitch = (float) getConfig().getDouble("Sound.Pitch");
    	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {
		if (command.getName().equalsIgnoreCase("cds")) {
			// Every subcommand needs cds.admin, and unrecognized arguments produce no message.
			// True is returned in every case, so Bukkit never prints the usage text.
			if (perms.has(sender, CDSAdmin)) {
				if (args.length < 1) {
					sender.sendMessage(BLUE + "" + BOLD + "CustomDeathScreen " + WHITE + BOLD + "v" + getDescription().getVersion());
					sender.sendMessage(YELLOW + "/cds setspawn " + BLUE + "Set spawnpoint at your location.");
					sender.sendMessage(YELLOW + "/cds reload " + BLUE + "Reload plugin.");
				} else if (args.length == 1 && args[0].equalsIgnoreCase("setspawn")) {
					if (sender instanceof Player) {
						String newWorld = ((Player) sender).getWorld().getName();
						Double newX = ((Player) sender).getLocation().getX();
						Double newY = ((Player) sender).getLocation().getY();
						Double newZ = ((Player) sender).getLocation().getZ();
						// Reloading first discards in-memory edits, so only the four spawn keys
						// change; after saving, reloading and LoadConfig refresh the fields.
						// Spawnpoint.Type is left unchanged, so the new point takes effect only
						// when the type is Custom.
						this.reloadConfig();
						getConfig().set("CustomSpawnpointOptions.WorldName", newWorld);
						getConfig().set("CustomSpawnpointOptions.X", newX);
						getConfig().set("CustomSpawnpointOptions.Y", newY);
						getConfig().set("CustomSpawnpointOptions.Z", newZ);
						this.saveConfig();
						this.reloadConfig();
						this.LoadConfig();
						sender.sendMessage(BLUE + "" + BOLD + "New spawnpoint settings:");
						sender.sendMessage(YELLOW + "World: " + BLUE + newWorld);
						sender.sendMessage(YELLOW + "X: " + BLUE + newX);
						sender.sendMessage(YELLOW + "Y: " + BLUE + newY);
						sender.sendMessage(YELLOW + "Z: " + BLUE + newZ);
					} else {
						sender.sendMessage(RED + "This command must be run by Player!");
					}
				} else if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
					this.reloadConfig();
					this.LoadConfig();
					sender.sendMessage(BLUE + "Plugin reloaded.");
				}
			} else {
				sender.sendMessage(RED + "You don't have permission.");
		}
	}
		return true;
    }
    
    @SuppressWarnings("deprecation")
	@EventHandler
    public boolean onPlayerDeathEvent(PlayerDeathEvent pde){
    	Player deadplayer = pde.getEntity();
    	    
        // Each non-null stack is dropped at the death spot; clearing getDrops afterwards stops the
        // server from dropping the same items again.
        for (final ItemStack item : deadplayer.getInventory().getContents()) {
            if (item != null) {
                deadplayer.getWorld().dropItemNaturally(deadplayer.getLocation(), item);
                deadplayer.getInventory().remove(item);
            }
        }
        pde.getDrops().clear();
    	// Armor slots are emptied explicitly as well as the main inventory contents.
    	deadplayer.getInventory().setArmorContents(new ItemStack[4]);
        deadplayer.getInventory().clear();
        
    	if(deadplayer.isDead()) {
    		if (!getConfig().getBoolean("CustomXPDrop")) {
    		// Half the total experience goes into one orb and the vanilla drop is set to zero; for
    		// example 75 total experience gives 37.5, truncated to an orb worth 37.
    		Double PrepareExpOrbs = deadplayer.getTotalExperience() * 0.5D; 
    		deadplayer.setTotalExperience(0);
    		deadplayer.setExp(0.0F);
    		deadplayer.setLevel(0);
    		pde.setDroppedExp(0);

    		if (PrepareExpOrbs != 0){
                deadplayer.getWorld().spawn(deadplayer.getLocation(), ExperienceOrb.class).setExperience(PrepareExpOrbs.intValue());
    		}
    		}
    		// Health is reset before teleporting to the world spawn or the configured location.
    		deadplayer.setHealth(20);
    		deadplayer.setExhaustion(20);
			if(spawnpoint.equalsIgnoreCase("Vanilla")) {
				deadplayer.teleport(deadplayer.getWorld().getSpawnLocation());
			} else if (spawnpoint.equalsIgnoreCase("Custom")) {
				deadplayer.teleport(location);
			}
			// Make the client respawn immediately, skipping the vanilla death screen
			deadplayer.spigot().respawn();
    		deadplayer.getInventory().setArmorContents(new ItemStack[4]);
    		deadplayer.getInventory().clear();
    	}
    	
		// Delay is in milliseconds, run as server ticks of 50 ms so the server goes on meanwhile.
		Bukkit.getScheduler().runTaskLater(this, () -> {
    	
		if(getConfig().getBoolean("Sound.enabled")) {
		deadplayer.playSound(deadplayer.getLocation(), sound, SoundCategory.PLAYERS, vol, pitch);
		}
    	
    	if(titletext.equalsIgnoreCase("") && sbtext.equalsIgnoreCase("")) return;
    	// Fade in, stay and fade out are passed as 1, 5 and 1.
    	title.sendTitle(deadplayer, titletext, sbtext, 1, 5, 1);
		}, delay / 50);
    	return true;
    }
    
    private boolean setupTitle() {
        String version;
        try {
            // The server class sits in a package such as org.bukkit.craftbukkit.v1_12_R1; swapping
            // dots for commas before splitting selects its fourth segment. A package name with
            // fewer segments throws and counts as unsupported.
            version = Bukkit.getServer().getClass().getPackage().getName().replace(".", ",").split(",")[3];
        } catch (ArrayIndexOutOfBoundsException whatVersionAreYouUsingException) {
            return false;
        }
        // Only these eight package versions are matched; any other leaves title null, so the
        // method returns false.
        if (version.equals("v1_12_R1")) {	
        	title = new Title_1_12_R1();
        } else if (version.equals("v1_11_R1")) {	
        	title = new Title_1_11_R1();
        } else if (version.equals("v1_10_R1")) {	
        	title = new Title_1_10_R1();
        } else if (version.equals("v1_9_R2")) {
        	title = new Title_1_9_R2();
        } else if (version.equals("v1_9_R1")) {
        	title = new Title_1_9_R1();
        } else if (version.equals("v1_8_R3")) {
        	title = new Title_1_8_R3();
        } else if (version.equals("v1_8_R2")) {
        	title = new Title_1_8_R2();
        } else if (version.equals("v1_8_R1")) {
        	title = new Title_1_8_R1();
        }
        if (title != null) {
            return true;
        }
        return false;
    }
    
    public static Permission getPermissions() {
        return perms;
    }

    private boolean setupPermissions()
    {
        // Vault's Permission service is looked up in the services manager; a missing registration
        // or a null provider returns false.
        RegisteredServiceProvider<Permission> rsp = getServer().getServicesManager().getRegistration(Permission.class);
        if (rsp == null) {
            return false;
        }
        perms = rsp.getProvider();
        if (perms != null) {
            return true;
        }
        return false;
    }
}
