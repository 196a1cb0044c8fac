/*
 * Routes clicks in the plug-in's menus by window title. A click in an inventory titled like the
 * main menu or the config editor is cancelled, so no item moves, and is passed with its slot and
 * item to that menu's clicked method. The constructor registers the listener itself.
 */
package me.pelnolio.msg.listeners;

import me.pelnolio.msg.Main;
import me.pelnolio.msg.gui.configeditor;
import me.pelnolio.msg.gui.main1;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class gui implements Listener {

    private Main plugin;

    public gui(Main plugin) {
        this.plugin = plugin;
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void click(InventoryClickEvent e) {
        String title = e.getInventory().getTitle();
        Player p = (Player) e.getWhoClicked();
        if (title.equals(main1.inventory_name)) {
            e.setCancelled(true);
            main1.clicked(p, e.getSlot(), e.getCurrentItem(), e.getInventory());
        }
        // This is a separate if, not an else-if, so if the two titles were equal, one click would
        // reach both menus.
        if (title.equals(configeditor.inventory_name)) {
            e.setCancelled(true);
            configeditor.clicked(p, e.getSlot(), e.getCurrentItem(), e.getInventory());
        }
    }
}
