// Stand-in for Bukkit's Bukkit: chat goes to standard output.
package org.bukkit;

public final class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static void broadcastMessage(String message) {
        System.out.println("[chat] " + message);
    }
}
