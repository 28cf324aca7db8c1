// Stand-in Minecraft server, console and plugin manager: runs plug-in args[0] with console lines.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerBedLeaveEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final World world = new World();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final List<Listener> listeners = new ArrayList<>();

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    /**
     * Returns the server itself as console sender, where Bukkit returns a separate
     * ConsoleCommandSender.
     */
    public Server getConsoleSender() {
        return this;
    }

    public void sendMessage(String message) {
        System.out.println(message);
    }

    /**
     * Acts as its own plugin manager; Bukkit returns a PluginManager.
     */
    public Server getPluginManager() {
        return this;
    }

    /**
     * The plugin argument is ignored here, unlike Bukkit, which ties listeners to their plugin and
     * rejects a plugin that is not enabled.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    public static void main(String[] args) throws Exception {
        Server server = Bukkit.server = new Server();
        URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader());
        Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
        JavaPlugin.loadingConfig = new FileConfiguration(new File("plugins/" + description.get("name"), "config.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
        plugin.onEnable();
        for (Scanner in = new Scanner(System.in, "UTF-8"); in.hasNext(); ) {
            String command = in.next(), argument = in.next();
            if (command.equals("join")) {
                server.players.put(argument, new Player(argument, server.world));
            } else if (command.equals("time")) {
                server.world.setTime(Long.parseLong(argument));
            } else if (command.matches("sleep|unsafe|wake")) {
                Object event = command.equals("wake") ? new PlayerBedLeaveEvent() : new PlayerBedEnterEvent(server.players.get(argument), command.equals("unsafe"));
                for (Listener listener : server.listeners) {
                    for (Method method : listener.getClass().getMethods()) {
                        if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                            method.invoke(listener, event);
                        }
                    }
                }
                System.out.println("time " + server.world.getTime());
            }
        }
        plugin.onDisable();
    }
}
