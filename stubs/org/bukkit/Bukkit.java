// Stand-in for Bukkit's Bukkit.
package org.bukkit;

public final class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static void broadcastMessage(String message) {
        // Only prints; Bukkit messages online players and returns their count.
        System.out.println("[chat] " + message);
    }
}
