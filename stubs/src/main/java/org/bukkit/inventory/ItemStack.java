// Stand-in for the Bukkit API, not the real one: only what ProMSG calls.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private final int amount;
    private final short data;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type, int amount, short data) {
        this.type = type;
        this.amount = amount;
        this.data = data;
    }

    public ItemMeta getItemMeta() {
        // Returns the stored meta itself, unlike Bukkit, which hands out a copy.
        return meta;
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta;
    }

    @Override
    public String toString() {
        return type + " x" + amount + (data != 0 ? ":" + data : "");
    }
}
