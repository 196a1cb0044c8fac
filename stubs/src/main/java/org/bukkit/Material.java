// Stand-in for the Bukkit API, not the real one: only what ProMSG calls.
package org.bukkit;

/** Only the legacy numeric ids that ProMSG's menus use. */
public enum Material {
    WOOL(35), SIGN(323), BOOK(340), BOOK_AND_QUILL(386);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public static Material getMaterial(int id) {
        for (Material m : values()) {
            if (m.id == id) return m;
        }
        return null;
    }
}
