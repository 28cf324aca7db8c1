// Stand-in for Bukkit's PlayerBedEnterEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerBedEnterEvent {
    private final Player player;
    /**
     * Fixed at construction; Bukkit's event has setCancelled.
     */
    private final boolean cancelled;

    public PlayerBedEnterEvent(Player player, boolean cancelled) {
        this.player = player;
        this.cancelled = cancelled;
    }

    public Player getPlayer() {
        return player;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
