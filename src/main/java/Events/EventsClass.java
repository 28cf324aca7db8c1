/*
 * Skips the night once enough players are in bed, then announces it by chat, action bar or both.
 * Each bed entry at night raises a shared counter and checks it against the config. In
 * single-sleeper mode one sleeper is enough. In percentage mode the count must reach a share of
 * the players online. Leaving a bed lowers the counter, and the percentage path also clears it
 * after a skip.
 */
package Events;

import com.connorlinfoot.actionbarapi.ActionBarAPI;

import me.ralreria.onlyonesleeping.OnlyOneSleeping;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerBedLeaveEvent;
import org.bukkit.plugin.Plugin;

public class EventsClass implements Listener {
    /**
     * Players counted as in bed. It is one field for the whole listener, so sleepers in every
     * world add to the same count.
     */
    int psleeping = 0;

    @EventHandler
    public void PlayerIsSleeping(PlayerBedEnterEvent event) {
        Player player = event.getPlayer();
        World world = player.getWorld();
        Plugin plugin = OnlyOneSleeping.getPlugin(OnlyOneSleeping.class);
        // Config values are read as strings and parsed by Boolean.valueOf, so anything but "true"
        // (in any case) counts as false.
        Boolean PPercentage = Boolean.valueOf(plugin.getConfig().getString("AllowPercentageMinimumPlayersToSleep"));

        // Only entries during ticks 13000 to 23999 count, and setting the time to 0 makes it
        // morning.
        if (!event.isCancelled() && world.getTime() >= 13000L && world.getTime() < 24000L) {
            psleeping++;



            // The counter was just raised, so psleeping >= 1 always holds here and any single
            // sleeper skips the night; this path does not reset the counter.
            if (!PPercentage && psleeping >= 1) {
                world.setTime(0L);
                // Message and ActionBar choose the output: only Message sends chat, only ActionBar
                // sends the action bar, both send both, and neither sends nothing. Each "&"
                // followed by a hex digit becomes a colour code, and %player% and %totalplayers%
                // are filled in.
                if (Boolean.valueOf(plugin.getConfig().getString("Message")) && !Boolean.valueOf(plugin.getConfig().getString("ActionBar"))) {
                    Bukkit.broadcastMessage(plugin.getConfig().getString("MessageWhenOnePlayerWentToSleep").replaceAll("(&([a-f0-9]))", "§$2").replaceAll("%player%", player.getName()).replaceAll("%totalplayers%", String.valueOf(psleeping)));
                } else if (!Boolean.valueOf(plugin.getConfig().getString("Message")) && Boolean.valueOf(plugin.getConfig().getString("ActionBar"))) {
                    ActionBarAPI.sendActionBarToAllPlayers(plugin.getConfig().getString("MessageWhenOnePlayerWentToSleep").replaceAll("(&([a-f0-9]))", "§$2").replaceAll("%totalplayers%", String.valueOf(psleeping)).replaceAll("%player%", player.getName()), Integer.valueOf(plugin.getConfig().getString("ActionBarDuration")));
                }
                if (Boolean.valueOf(plugin.getConfig().getString("Message")) && Boolean.valueOf(plugin.getConfig().getString("ActionBar"))) {
                    ActionBarAPI.sendActionBarToAllPlayers(plugin.getConfig().getString("MessageWhenOnePlayerWentToSleep").replaceAll("(&([a-f0-9]))", "§$2").replaceAll("%totalplayers%", String.valueOf(psleeping)).replaceAll("%player%", player.getName()), Integer.valueOf(plugin.getConfig().getString("ActionBarDuration")));
                    Bukkit.broadcastMessage(plugin.getConfig().getString("MessageWhenOnePlayerWentToSleep").replaceAll("(&([a-f0-9]))", "§$2").replaceAll("%player%", player.getName()).replaceAll("%totalplayers%", String.valueOf(psleeping)));
                }
            }

            if (PPercentage) {
                // Integer.valueOf throws NumberFormatException if the configured value is not a
                // whole number.
                int PPercentageInt = Integer.valueOf(plugin.getConfig().getString("PercentageOfPlayersSleepingAtTheMoment"));
                // Integer division rounds down. With 3 online at 50, 150/100 = 1, so one sleeper
                // is enough. With 1 online at 50, the result is 0, which any count meets.
                int PercentageTotal = (plugin.getServer().getOnlinePlayers().size() * PPercentageInt) / 100;

                if (psleeping >= PercentageTotal) {
                    world.setTime(0L);

                    // Same output rules as the single-sleeper path, but using the percentage
                    // message text.
                    if (Boolean.valueOf(plugin.getConfig().getString("Message")) && !Boolean.valueOf(plugin.getConfig().getString("ActionBar"))) {
                        Bukkit.broadcastMessage(plugin.getConfig().getString("MessageWhenPercentageOfPlayersAreSleepingAtTheMoment").replaceAll("(&([a-f0-9]))", "§$2").replaceAll("%player%", player.getName()).replaceAll("%totalplayers%", String.valueOf(psleeping)));
                    } else if (!Boolean.valueOf(plugin.getConfig().getString("Message")) && Boolean.valueOf(plugin.getConfig().getString("ActionBar"))) {
                        ActionBarAPI.sendActionBarToAllPlayers(plugin.getConfig().getString("MessageWhenPercentageOfPlayersAreSleepingAtTheMoment").replaceAll("(&([a-f0-9]))", "§$2").replaceAll("%totalplayers%", String.valueOf(psleeping)).replaceAll("%player%", player.getName()), Integer.valueOf(plugin.getConfig().getString("ActionBarDuration")));
                    }
                    if(Boolean.valueOf(plugin.getConfig().getString("Message")) && Boolean.valueOf(plugin.getConfig().getString("ActionBar"))) {
                        ActionBarAPI.sendActionBarToAllPlayers(plugin.getConfig().getString("MessageWhenPercentageOfPlayersAreSleepingAtTheMoment").replaceAll("(&([a-f0-9]))", "§$2").replaceAll("%totalplayers%", String.valueOf(psleeping)).replaceAll("%player%", player.getName()), Integer.valueOf(plugin.getConfig().getString("ActionBarDuration")));
                        Bukkit.broadcastMessage(plugin.getConfig().getString("MessageWhenPercentageOfPlayersAreSleepingAtTheMoment").replaceAll("(&([a-f0-9]))", "§$2").replaceAll("%player%", player.getName()).replaceAll("%totalplayers%", String.valueOf(psleeping)));
                    }
                    // The count is cleared here, after a percentage trigger.
                    psleeping = 0;
                }
            }
        }
    }

    @EventHandler
    public void PlayerLeftTheBed(PlayerBedLeaveEvent event) {
        // Clamped so extra leave events cannot push the count below zero.
        psleeping = Math.max(0, psleeping - 1);
    }
}
