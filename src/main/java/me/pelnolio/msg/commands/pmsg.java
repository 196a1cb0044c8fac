/*
 * Handles /pmsg for holders of promsg.admin. With the single argument reload, it rereads the main
 * config, the language file and the data file from disk. Any other input, including none, opens
 * the main1 GUI for the player.
 */
package me.pelnolio.msg.commands;

import me.pelnolio.msg.Main;
import me.pelnolio.msg.gui.main1;
import me.pelnolio.msg.utils.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class pmsg implements CommandExecutor {
    private Main plugin;

    public pmsg(Main plugin) {
        this.plugin = plugin;
        plugin.getCommand("pmsg").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (!(sender instanceof Player)) {
            sender.sendMessage("this command is for players only!");
            return true;
        }
        Player p = (Player) sender;
        if (!p.hasPermission("promsg.admin")) {
            p.sendMessage(Utils.chat(Main.instance().lang.getConfig().getString("no-permission")));
            return true;
        }
        // Only exactly one argument matching reload, in any case, triggers a reload. "/pmsg reload
        // x" opens the GUI.
        if (args.length == 1) {
            if (args[0].equalsIgnoreCase("reload")) {
                Main.instance().reloadConfig();
                Main.instance().lang.reloadConfig();
                Main.instance().data.reloadConfig();
                // The language file was just reloaded, so the confirmation uses the new reload
                // text.
                p.sendMessage(Utils.chat(Main.instance().lang.getConfig().getString("reload")));
                return true;
            }
        }
        // Reached with no arguments, or with any arguments other than a lone reload.
        p.openInventory(main1.GUI(p));
        return true;
    }
}
