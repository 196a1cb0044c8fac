/*
 * Handles /unignore. It removes the exact name of the named online player from the sender's
 * ignores.<sender name> list in the data file, then saves.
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

public class unignore implements CommandExecutor {

    private Main plugin;

    public unignore(Main plugin) {
        this.plugin = plugin;
        plugin.getCommand("unignore").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (!(sender instanceof Player)) {
            sender.sendMessage("this command is for players only!");
            return true;
        }
        Player p = (Player) sender;
        if (args.length <= 0) {
            p.sendMessage(Utils.chat("&cInvalid Usage: /unignore [Player]"));
            return true;
        }
        // As with /ignore, the target must be online, because the name to remove is taken from the
        // online player.
        if (Bukkit.getPlayer(args[0]) == null) {
            p.sendMessage(Utils.chat(Main.instance().lang.getConfig().getString("ignore-not-found")));
            return true;
        }
        // null when the sender has never ignored anyone. In that case nothing is removed, but the
        // save and confirmation still run.
        List<?> ignores = Main.instance().data.getConfig().getList("ignores." + p.getName());
        if (ignores != null) {
            // List.remove(Object) drops only the first match, so a name stored twice needs two
            // unignores.
            ignores.remove(Bukkit.getPlayer(args[0]).getName());
        }
        Main.instance().data.saveConfig();
        // %p is replaced with the typed argument, not the resolved name.
        p.sendMessage(Utils.chat(Main.instance().lang.getConfig().getString("unignore")).replace("%p", args[0]));

        return true;
    }
}
