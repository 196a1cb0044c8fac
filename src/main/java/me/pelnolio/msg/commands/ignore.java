/*
 * Handles /ignore. It appends the exact name of the named online player to the sender's list under
 * ignores.<sender name> in the data file and saves it. msg and r read these lists to block
 * delivery in either direction.
 */
package me.pelnolio.msg.commands;

import java.util.List;

import me.pelnolio.msg.Main;
import me.pelnolio.msg.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ignore implements CommandExecutor {

    private Main plugin;

    public ignore(Main plugin) {
        this.plugin = plugin;
        plugin.getCommand("ignore").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (!(sender instanceof Player)) {
            sender.sendMessage("this command is for players only!");

            return true;
        }
        Player p = (Player) sender;
        if (args.length <= 0) {
            p.sendMessage(Utils.chat("&cInvalid Usage: /ignore [Player]"));
            return true;
        }
        // The target must be online, and the online player's own name is stored.
        if (Bukkit.getPlayer(args[0]) == null) {
            p.sendMessage(Utils.chat(Main.instance().lang.getConfig().getString("ignore-not-found")));
            return true;
        }
        // getStringList gives an empty list when the path is missing, so the first ignore creates
        // the entry. The same name added twice is stored twice.
        List<String> list = Main.instance().data.getConfig().getStringList("ignores." + p.getName());
        list.add(Bukkit.getPlayer(args[0]).getName());
        Main.instance().data.getConfig().set("ignores." + p.getName(), list);
        Main.instance().data.saveConfig();
        // %p is replaced with the typed argument, not the resolved name.
        p.sendMessage(Utils.chat(Main.instance().lang.getConfig().getString("ignore")).replace("%p", args[0]));

        return true;
    }
}
