/*
 * Reuses DataManager's copy, load and save handling for lang.yml instead of data.yml.
 */
package me.pelnolio.msg.files;

import me.pelnolio.msg.Main;

public class LangManager extends DataManager {

    public LangManager(Main plugin) {
        super(plugin, "lang.yml");
    }
}
