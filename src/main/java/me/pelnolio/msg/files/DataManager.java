/*
 * Holds one YAML file in the plug-in's data folder. The constructor copies the bundled file into
 * place when the file is missing, then loads it. Callers change values through getConfig and write
 * them back with saveConfig. reloadConfig swaps in a fresh read, so a configuration taken before
 * the reload no longer reflects the file.
 */
package me.pelnolio.msg.files;

import java.io.File;
import java.io.IOException;

import me.pelnolio.msg.Main;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class DataManager {

    private Main plugin;
    private File file;
    private FileConfiguration config;

    public DataManager(Main plugin) {
        this(plugin, "data.yml");
    }

    protected DataManager(Main plugin, String fileName) {
        this.plugin = plugin;
        this.file = new File(plugin.getDataFolder(), fileName);
        // The bundled file, where there is one, is written only when none exists yet.
        if (!file.exists() && plugin.getResource(fileName) != null) {
            plugin.saveResource(fileName, false);
        }
        reloadConfig();
    }

    public FileConfiguration getConfig() {
        return config;
    }

    public void saveConfig() {
        try {
            config.save(file);
        } catch (IOException e) {
            // The failure is only logged, so the caller carries on with the changes still held in
            // memory.
            Bukkit.getLogger().severe("Could not save " + file.getName() + ": " + e.getMessage());
        }
    }

    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(file);
    }
}
