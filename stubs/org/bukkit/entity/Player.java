// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.World;

/**
 * A class here; Bukkit's Player is an interface.
 */
public class Player {
    private final String name;
    private final World world;

    public Player(String name, World world) {
        this.name = name;
        this.world = world;
    }

    public String getName() {
        return name;
    }

    public World getWorld() {
        return world;
    }
}
