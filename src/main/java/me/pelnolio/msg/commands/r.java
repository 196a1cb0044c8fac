package me.pelnolio.msg.commands;

import me.pelnolio.msg.Main;
import me.pelnolio.msg.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class r implements CommandExecutor {
    private String finalmsg1;
    private String finalmsg2;

    private Main plugin;

    public r(Main plugin) {
        this.plugin = plugin;
        plugin.getCommand("r").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (!(sender instanceof Player)) {
            return true;
        }
        Player p = (Player) sender;
        if (args.length <= 0) {
            p.sendMessage(Utils.chat("&cInvalid Usage: /r [Message]"));
            return true;
        }
        if (!Main.instance().data.getConfig().contains("players." + p.getName())) {
            p.sendMessage(Utils.chat(Main.instance().lang.getConfig().getString("no-player")));
            return true;
        }
        if (args.length >= 1) {
            String senname = p.getName();
            // the player who last messaged this sender
            String desname = Main.instance().data.getConfig().getString("players." + senname);
            if (Bukkit.getPlayer(desname) != null) {

                if (Main.instance().data.getConfig().getList("ignores." + desname) != null) {
                    if (Main.instance().data.getConfig().getList("ignores." + desname).contains(senname)) {
                        p.sendMessage(Utils.chat(Main.instance().lang.getConfig().getString("ignored")));
                        return true;
                    }
                }
                if (Main.instance().data.getConfig().getList("ignores." + senname) != null) {
                    if (Main.instance().data.getConfig().getList("ignores." + senname).contains(desname)) {
                        p.sendMessage(Utils.chat(Main.instance().lang.getConfig().getString("ignoring")));
                        return true;
                    }
                }

                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < args.length; i++) {
                    if (i > 0)
                        sb.append(" ");
                    sb.append(args[i]);
                }
                if (Main.instance().getConfig().getString("colors-in-msg").equalsIgnoreCase("true")){
                    if (p.hasPermission("promsg.colors")){

                        finalmsg1 = Utils.chat(Main.instance().lang.getConfig().getString("msg-destination")
                                .replace("%s", senname).replace("%m", sb.toString()));
                        finalmsg2 = Utils.chat(Main.instance().lang.getConfig().getString("msg-sender").replace("%d", desname)
                                .replace("%m", sb.toString()));
                    } else {
                        finalmsg1 = Utils.chat(Main.instance().lang.getConfig().getString("msg-destination")).replace("%s", senname)
                                .replace("%m", sb.toString());
                        finalmsg2 = Utils.chat(Main.instance().lang.getConfig().getString("msg-sender")).replace("%d", desname)
                                .replace("%m", sb.toString());
                    }

                } else {
                    finalmsg1 = Utils.chat(Main.instance().lang.getConfig().getString("msg-destination")).replace("%s", senname)
                            .replace("%m", sb.toString());
                    finalmsg2 = Utils.chat(Main.instance().lang.getConfig().getString("msg-sender")).replace("%d", desname)
                            .replace("%m", sb.toString());
                }

                Bukkit.getPlayer(desname).sendMessage(finalmsg1);
                p.sendMessage(finalmsg2);
                Main.instance().data.getConfig().set("players." + desname, senname);
                Main.instance().data.saveConfig();

                return true;
            } else {
                p.sendMessage(Utils.chat(Main.instance().lang.getConfig().getString("no-online")));
                return true;
            }
        }
        return false;
    }
}
