// Stand-in for Bukkit's World.
package org.bukkit;

public class World {
    /**
     * Time never advances here, unlike a running world.
     */
    private long time;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time % 24000;
    }
}
