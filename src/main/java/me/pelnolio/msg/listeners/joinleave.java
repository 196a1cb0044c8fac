/*
 * Clears a player's stored entry under "players.<name>" in the plugin's data file when they quit,
 * saving the file only if an entry existed.
 */
package me.pelnolio.msg.listeners;

import me.pelnolio.msg.Main;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class joinleave implements Listener{

    private Main plugin;

    /**
     * The listener registers itself, so building it once is enough for quit events to arrive.
     */
    public joinleave(Main plugin) { 
        this.plugin = plugin;
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void leave(PlayerQuitEvent e) {
    	// Reply targets are only forgotten on quit when saving replies is turned off
    	if(Main.instance().getConfig().getBoolean("save-replys")) return;
        String p = e.getPlayer().getName();
        // Entries are keyed by player name, and removing one sets that path to null.
        if(Main.instance().data.getConfig().contains("players." + p)) {
            Main.instance().data.getConfig().set("players." + p, null);
            Main.instance().data.saveConfig();
        }
    }

}
