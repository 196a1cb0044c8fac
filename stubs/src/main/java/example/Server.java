// Stand-in for a Minecraft server, not a real one: it loads the plug-in and plays the players' part.
package example;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Reads lines from standard input:
 * join NAME [PERMISSION...] | NAME /COMMAND [ARGS...] | NAME click SLOT | quit NAME
 */
public class Server {

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
        Map<?, ?> yml = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.setDataFolder(new File("plugins", (String) yml.get("name")));
        plugin.onEnable();

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+");
            try {
                if (w[0].equals("join") && w.length > 1) {
                    Bukkit.getOnlinePlayers().add(new Player(w[1], Arrays.copyOfRange(w, 2, w.length)));
                } else if (w[0].equals("quit") && w.length > 1 && Bukkit.getPlayer(w[1]) != null) {
                    Player p = Bukkit.getPlayer(w[1]);
                    Bukkit.getPluginManager().callEvent(new PlayerQuitEvent(p));
                    Bukkit.getOnlinePlayers().remove(p);
                } else if (w.length > 1 && Bukkit.getPlayer(w[0]) != null) {
                    act(plugin, Bukkit.getPlayer(w[0]), w);
                } else if (!w[0].isEmpty()) {
                    System.out.println("? " + line);
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
            for (Player p : Bukkit.getOnlinePlayers()) {
                for (String m : p.getMessages()) System.out.println("[" + p.getName() + "] " + ChatColor.stripColor(m));
                p.getMessages().clear();
            }
        }
        Bukkit.getPluginManager().disablePlugin(plugin);
    }

    private static void act(JavaPlugin plugin, Player p, String[] w) {
        Inventory before = p.getOpenInventory();
        if (w[1].startsWith("/")) {
            PluginCommand command = plugin.getCommand(w[1].substring(1));
            if (command == null) {
                System.out.println("Unknown command " + w[1]);
                return;
            }
            // Calls the executor directly, so unlike a Bukkit server no command permission from
            // plugin.yml is checked and a false result sends no usage text.
            command.getExecutor().onCommand(p, command, w[1].substring(1), Arrays.copyOfRange(w, 2, w.length));
        } else if (w[1].equals("click") && w.length > 2 && before != null) {
            Bukkit.getPluginManager().callEvent(new InventoryClickEvent(p, before, Integer.parseInt(w[2])));
        } else {
            System.out.println("? " + String.join(" ", w));
        }
        Inventory open = p.getOpenInventory();
        if (open != before) {
            System.out.println("[" + p.getName() + " opens] " + ChatColor.stripColor(open.getTitle()));
            ItemStack[] items = open.getContents();
            for (int i = 0; i < items.length; i++) {
                if (items[i] == null) continue;
                System.out.println("  " + i + ": " + ChatColor.stripColor(items[i].getItemMeta().getDisplayName()) + " (" + items[i] + ")");
                for (String lore : items[i].getItemMeta().getLore()) System.out.println("     " + ChatColor.stripColor(lore));
            }
        }
    }
}
