/*
 * Handles /msg <player> <message>. It resolves the target among online players and refuses
 * delivery if either side lists the other under ignores. It then joins the remaining arguments
 * into the text and builds a recipient line and a sender line from the language templates. After
 * sending both, it records the sender under players.<recipient> so the recipient's /r replies to
 * them. Both lines are held in instance fields, and each call overwrites both before sending.
 */
package me.pelnolio.msg.commands;

import me.pelnolio.msg.Main;
import me.pelnolio.msg.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class msg implements CommandExecutor {
    private String finalmsg1;
    private String finalmsg2;

    private Main plugin;

    public msg(Main plugin) {
        this.plugin = plugin;
        plugin.getCommand("msg").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // Console senders get no reply at all.
        if (!(sender instanceof Player)) {
            return true;
        }
        Player p = (Player) sender;
        // Needs a target name plus at least one word of message.
        if (args.length <= 1) {
            p.sendMessage(Utils.chat("&cInvalid Usage: /msg [Player] [Message]"));
            return true;
        }

        if (args.length >= 2) {
            String desname = args[0];
            String senname = p.getName();
            if (Bukkit.getPlayer(desname) != null) {
                // getPlayer may match another case or a partial name; use the online player's own.
                desname = Bukkit.getPlayer(desname).getName();

                // getList is null for a player who has never ignored anyone, so each list is
                // checked before contains.
                if (Main.instance().data.getConfig().getList("ignores." + desname) != null) {
                    // The recipient ignores the sender, so the sender is told they are ignored.
                    if (Main.instance().data.getConfig().getList("ignores." + desname).contains(senname)) {
                        p.sendMessage(Utils.chat(Main.instance().lang.getConfig().getString("ignored")));
                        return true;
                    }
                }
                // The sender ignores the recipient, so delivery is refused the other way too.
                if (Main.instance().data.getConfig().getList("ignores." + senname) != null) {
                    if (Main.instance().data.getConfig().getList("ignores." + senname).contains(desname)) {
                        p.sendMessage(Utils.chat(Main.instance().lang.getConfig().getString("ignoring")));
                        return true;
                    }
                }

                // Joins args from index 1 with single spaces: ["target","hi","there"] gives "hi
                // there".
                StringBuilder sb = new StringBuilder();
                for (int i = 1; i < args.length; i++) {
                    if (i > 1)
                        sb.append(" ");
                    sb.append(args[i]);
                }
                // The key is compared as text and must be present in the main config.
                if (Main.instance().getConfig().getString("colors-in-msg").equalsIgnoreCase("true")){
                    if (p.hasPermission("promsg.colors")){

                        // The message is put into the template before Utils.chat runs, so colour
                        // codes typed by a player with promsg.colors are translated.
                        finalmsg1 = Utils.chat(Main.instance().lang.getConfig().getString("msg-destination")
                               .replace("%s", senname).replace("%m", sb.toString()));
                    finalmsg2 = Utils.chat(Main.instance().lang.getConfig().getString("msg-sender").replace("%d", desname)
                            .replace("%m", sb.toString()));
                    } else {
                        // Utils.chat runs on the template alone and the text is put in afterwards,
                        // so the player's codes stay literal.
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


                // desname now holds the resolved name, so this lookup finds the same player
                // checked above.
                Bukkit.getPlayer(desname).sendMessage(finalmsg1);
                p.sendMessage(finalmsg2);
                // remember who last messaged the recipient, for /r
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
