// Stand-in for the Bukkit API, not the real one: only what ProMSG calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static final List<Player> players = new ArrayList<Player>();
    private static final PluginManager pluginManager = new PluginManager();

    public static Logger getLogger() {
        return Logger.getLogger("Minecraft");
    }

    /** The players online; the server adds and removes them. */
    public static List<Player> getOnlinePlayers() {
        return players;
    }

    public static Player getPlayer(String name) {
        for (Player p : players) {
            // Matches only the whole name, ignoring case, unlike Bukkit, which also accepts a name
            // prefix.
            if (p.getName().equalsIgnoreCase(name)) return p;
        }
        return null;
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static Inventory createInventory(Object holder, int size) {
        return createInventory(holder, size, "Chest");
    }

    public static Inventory createInventory(Object holder, int size, String title) {
        return new Inventory(size, title);
    }
}
