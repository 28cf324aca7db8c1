// Stand-in for the ActionBarAPI plug-in.
package com.connorlinfoot.actionbarapi;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class ActionBarAPI {
    public static void sendActionBarToAllPlayers(String message, int duration) {
        for (Player player : Bukkit.getServer().getOnlinePlayers()) {
            // Prints a line instead of showing an action bar.
            System.out.println("[action bar to " + player.getName() + " for " + duration + " ticks] " + message);
        }
    }
}
