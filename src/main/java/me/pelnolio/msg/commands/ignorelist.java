/*
 * Handles /ignorelist. It sends the player a title line, then one line per name in their
 * ignores.<name> list.
 */
package me.pelnolio.msg.commands;

import java.util.List;

import me.pelnolio.msg.Main;
import me.pelnolio.msg.utils.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ignorelist implements CommandExecutor {
    private Main plugin;

    public ignorelist(Main plugin) {
        this.plugin = plugin;
        plugin.getCommand("ignorelist").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("this command is for players only!");
            return true;
        }
        Player p = (Player) sender;
        p.sendMessage(Utils.chat(Main.instance().lang.getConfig().getString("ignore-list-title")));
        // Empty when the player has ignored nobody, so only the title is sent.
        List<String> ignores = Main.instance().data.getConfig().getStringList("ignores." + p.getName());
        for (String s : ignores) {
            // The colour prefix is joined to the name before translation, so codes in the prefix
            // take effect.
            p.sendMessage(Utils.chat(Main.instance().lang.getConfig().getString("ignore-list-color") + s));
        }
        return true;
    }
}
