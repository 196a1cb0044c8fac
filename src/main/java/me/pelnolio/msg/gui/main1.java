/*
 * Builds and handles the main menu, and initialize must run first because it sets the title and
 * the untitled template that GUI fills. GUI sets the config-editor item in slot 13 of that shared
 * template and copies it into a new inventory carrying the title the click listener matches on.
 * clicked opens the editor when the clicked item's display name matches.
 */
package me.pelnolio.msg.gui;

import me.pelnolio.msg.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class main1 {
	
	public static Inventory inv;
	public static String inventory_name;
	public static int inv_size = 27;
	
	public static void initialize() {
		inventory_name = Utils.chat("&d&lPro&e&lMSG &8--> &aMain Menu");
		inv = Bukkit.createInventory(null, inv_size);
	}
	
	public static Inventory GUI(Player p) {
		Inventory toReturn = Bukkit.createInventory(null, inv_size, inventory_name);
		
		Utils.createItem(inv, 386, 1, 13, "&bConfig Editor", "&7Click here to edit the config.");
		toReturn.setContents(inv.getContents());
		return toReturn;
	}
	
	public static void clicked(Player p, int slot, ItemStack clicked, Inventory inv) {
		
		if(clicked == null || clicked.getItemMeta() == null || clicked.getItemMeta().getDisplayName() == null) return;
		
		if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase(Utils.chat("&bConfig Editor"))) {
			p.openInventory(configeditor.GUI(p));
		}
	}

}
