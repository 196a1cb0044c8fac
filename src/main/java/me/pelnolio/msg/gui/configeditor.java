/*
 * Builds and handles a chest menu that toggles two plugin config flags, "save-replys" and
 * "colors-in-msg". initialize must run before GUI, because GUI writes its items into the shared
 * static inventory and uses the stored title. GUI copies those items into a fresh titled inventory
 * for each call. The click handler matches items by their coloured display name, flips the
 * matching flag, saves the config and reopens the menu so its status lines show the new value.
 */
package me.pelnolio.msg.gui;

import me.pelnolio.msg.Main;
import me.pelnolio.msg.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class configeditor {
	
	public static Inventory inv;
	public static String inventory_name;
	public static int inv_size = 36;
	
	public static void initialize() {
		inventory_name = Utils.chat("&d&lPro&e&lMSG &8--> &aConfig Editor");
		inv = Bukkit.createInventory(null, inv_size);
	}
	
	public static Inventory GUI(Player p) {
		// The flags are read as strings only to print them in each item's "Status" lore line.
		String replystatus = Main.instance().getConfig().getString("save-replys");
		String colors = Main.instance().getConfig().getString("colors-in-msg");
		Inventory toReturn = Bukkit.createInventory(null, inv_size, inventory_name);
		
		
		Utils.createItem(inv, 323, 1, 32, "&cBack", "&7Click here to go back.");
		Utils.createItem(inv, 340, 1, 12, "&bRemember Reply List", "&7If a player lefts the server it will still remember", "&7the last person he messaged to.", "&a", "&7Status: &8" + replystatus, "&7Click here to toggle.");
		Utils.createItemByte(inv, 35, 5, 1, 16, "&bColors", "&7If a player have a permission for colors", "&7it will apply those colors to the message.", "&a", "&7Status: &8" + colors, "&7Click here to toggle.");
		// The shared inv has no title, so its contents are copied into a titled inventory for each
		// viewer.
		toReturn.setContents(inv.getContents());
		return toReturn;
	}
	
	public static void clicked(Player p, int slot, ItemStack clicked, Inventory inv) {
	    
		// Items without meta or a display name cannot match any button, so the click is ignored.
		if(clicked == null || clicked.getItemMeta() == null || clicked.getItemMeta().getDisplayName() == null) return;
		

		if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase(Utils.chat("&cBack"))) {
			p.openInventory(main1.GUI(p));
		}
		
		if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase(Utils.chat("&bRemember Reply List"))) {
			if(Main.instance().getConfig().getBoolean("save-replys")) {
				
				Main.instance().getConfig().set("save-replys", false);
				Main.instance().saveConfig();
			} else {
				Main.instance().getConfig().set("save-replys", true);
				Main.instance().saveConfig();
			}
			// GUI rereads the config, so reopening it updates the Status line after the toggle.
			p.openInventory(GUI(p));
		}
		
		if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase(Utils.chat("&bColors"))) {
			if(Main.instance().getConfig().getBoolean("colors-in-msg")) {
				
				Main.instance().getConfig().set("colors-in-msg", false);
				Main.instance().saveConfig();
			} else {
				Main.instance().getConfig().set("colors-in-msg", true);
				Main.instance().saveConfig();
			}
			p.openInventory(GUI(p));
		}
		
		
	}

}
