/*
 * Runs the plugin's startup and shutdown. On enable it creates the data and language stores and
 * writes them, the main config and its defaults to disk. It then publishes itself as the static
 * instance and registers every command executor and listener. Last, it prepares two GUIs. The
 * command handlers read all shared state through Main.instance() at command time, not through the
 * plugin field they store.
 */
package me.pelnolio.msg;

import me.pelnolio.msg.commands.ignore;
import me.pelnolio.msg.commands.ignorelist;
import me.pelnolio.msg.commands.msg;
import me.pelnolio.msg.commands.pmsg;
import me.pelnolio.msg.commands.r;
import me.pelnolio.msg.commands.unignore;
import me.pelnolio.msg.files.DataManager;
import me.pelnolio.msg.files.LangManager;
import me.pelnolio.msg.gui.configeditor;
import me.pelnolio.msg.gui.main1;
import me.pelnolio.msg.listeners.gui;
import me.pelnolio.msg.listeners.joinleave;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {
    public DataManager data;
    public LangManager lang;
    /**
     * Assigned only in onEnable, so instance() returns null until the plugin has been enabled.
     */
    private static Main instance;
    public static Main instance() {
        return instance;
    }



    @Override
    public void onEnable() {
        Bukkit.getLogger().info("------ProMSG------");
        Bukkit.getLogger().info(" ");
        Bukkit.getLogger().info("The plugin is currently starting up!");
        Bukkit.getLogger().info(" ");
        Bukkit.getLogger().info("------ProMSG------");

        this.data = new DataManager(this);
        this.lang = new LangManager(this);
        data.saveConfig();
        lang.saveConfig();
        // Writes the bundled config only when none exists yet. Copying defaults and saving then
        // adds any newer default keys, such as colors-in-msg, to an existing file.
        saveDefaultConfig();
        this.getConfig().options().copyDefaults(true);
        saveConfig();

        instance = this;

        // Each constructor registers itself as executor for its command name, so each name must be
        // declared in the plugin descriptor.
        new pmsg(this);
        new msg(this);
        new r(this);
        new ignore(this);
        new unignore(this);
        new ignorelist(this);
        new joinleave(this);
        new gui(this);

        main1.initialize();
        configeditor.initialize();

    }

    @Override
    public void onDisable() {
        Bukkit.getLogger().info("------ProMSG------");
        Bukkit.getLogger().info(" ");
        Bukkit.getLogger().info("The plugin is currently shutting down!");
        Bukkit.getLogger().info(" ");
        Bukkit.getLogger().info("------ProMSG------");
    }

}
