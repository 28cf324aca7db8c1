// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    public static FileConfiguration loadingConfig;
    private static JavaPlugin running;
    private final FileConfiguration config = loadingConfig;

    {
        running = this;
    }

    /**
     * Casts the most recently constructed plugin to clazz, whereas Bukkit looks the plugin up by
     * its class.
     */
    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        return clazz.cast(running);
    }

    public abstract void onEnable();

    public abstract void onDisable();

    @Override
    public FileConfiguration getConfig() {
        return config;
    }

    @Override
    public void saveConfig() {
        config.save();
    }

    @Override
    public Server getServer() {
        return Bukkit.getServer();
    }
}
