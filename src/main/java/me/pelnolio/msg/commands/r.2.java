package me.pelnolio.msg.commands;

import me.pelnolio.msg.Main;
import me.pelnolio.msg.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class r implements CommandExecutor {
	
	private Main plugin;
	
	public r(Main plugin) {
		
		this.plugin = plugin;
		plugin.getCommand("r").setExecutor(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if(!(sender instanceof Player)) {
			
			return true;
		}
		
		Player p = (Player) sender;
		
		if(args.length <= 0) {
			
			p.sendMessage(Utils.chat("&cInvalid Usage: /r [Message]"));
			return true;
		}
		
		// the data file maps a player's name to the name of the last player they talked with
		if(!Main.instance().data.getConfig().contains(p.getName().toString())) {
			
			p.sendMessage(Utils.chat(Main.instance().getConfig().getString("lang.no-player")));
			return true;
		}
		
		if(args.length >= 1) {
		
		String senname = p.getName().toString();
		String desname = Main.instance().data.getConfig().getString(senname);
		
		if(Bukkit.getPlayer(desname) == null) {
			
			p.sendMessage(Utils.chat(Main.instance().getConfig().getString("lang.no-online")));
			return true;
		}
		
			StringBuilder sb = new StringBuilder();
			for(int i = 0; i<args.length; i++) {
				
				if(i > 0) {
					sb.append(" ");
				}
				sb.append(args[i]);
			}
		

		String finalmsg = Utils.chat(Main.instance().getConfig().getString("lang.msg-destination")).replace("%s", senname).replace("%m", sb.toString());
		String finalsmsg = Utils.chat(Main.instance().getConfig().getString("lang.msg-sender")).replace("%d", desname).replace("%m", sb.toString());
		
		Bukkit.getPlayer(desname).sendMessage(finalmsg);
		p.sendMessage(finalsmsg);
		
		Main.instance().data.getConfig().set(desname, senname);
		Main.instance().data.saveConfig();
		
		return true;
	}
		
		return false;
	}

}
