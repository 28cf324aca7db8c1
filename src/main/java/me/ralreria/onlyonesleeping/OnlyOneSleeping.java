/*
 * Sets up the plugin by filling in missing config defaults, saving the config file, logging to the
 * console and registering one sleep listener.
 */
package me.ralreria.onlyonesleeping;

import Events.EventsClass;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class OnlyOneSleeping extends JavaPlugin {
    /**
     * Taken when the plugin object is built, before onEnable adds the defaults to it.
     */
    FileConfiguration config = this.getConfig();

    @Override
    public void onEnable() {
        // getPlugin returns the loaded instance of this class, so plugin and this are the same
        // object.
        Plugin plugin = OnlyOneSleeping.getPlugin(OnlyOneSleeping.class);

        config.addDefault("Message", true);
        config.addDefault("ActionBar", false);
        config.addDefault("ActionBarDuration", 60);
        config.addDefault("MessageWhenPercentageOfPlayersAreSleepingAtTheMoment", "&c%totalplayers% &eplayer went to sleep. Have a sweet dream!");
        config.addDefault("MessageWhenOnePlayerWentToSleep", "&c%player% &ewent to sleep. Have a sweet dream!");
        config.addDefault("AllowPercentageMinimumPlayersToSleep", false);
        config.addDefault("PercentageOfPlayersSleepingAtTheMoment", 50);
        getConfig().options().copyDefaults(true); // write missing defaults into the saved config
        // Saves after copying defaults, so every key exists in the file for users to edit.
        plugin.saveConfig();

        this.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "OnlyOneSleeping has been enabled");

        // A single listener is registered, so its counter is shared by the whole server.
        getServer().getPluginManager().registerEvents(new EventsClass(), this);
    }

    @Override
    public void onDisable() {
        this.getServer().getConsoleSender().sendMessage(ChatColor.RED + "OnlyOneSleeping has been disabled");
    }
}
