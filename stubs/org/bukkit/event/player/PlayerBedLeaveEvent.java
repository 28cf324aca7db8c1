// Stand-in for Bukkit's PlayerBedLeaveEvent.
package org.bukkit.event.player;

public class PlayerBedLeaveEvent {
}
