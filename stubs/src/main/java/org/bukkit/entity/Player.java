// Stand-in for the Bukkit API, not the real one: only what ProMSG calls.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

/** A player that keeps what it was sent and the inventory it has open. */
public class Player implements CommandSender {
    private final String name;
    private final Set<String> permissions;
    private final List<String> messages = new ArrayList<String>();
    private Inventory openInventory;

    public Player(String name, String... permissions) {
        this.name = name;
        this.permissions = new HashSet<String>(Arrays.asList(permissions));
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    public List<String> getMessages() {
        return messages;
    }

    public void openInventory(Inventory inventory) {
        this.openInventory = inventory;
    }

    public Inventory getOpenInventory() {
        return openInventory;
    }
}
