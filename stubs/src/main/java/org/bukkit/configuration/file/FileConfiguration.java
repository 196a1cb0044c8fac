// Stand-in for the Bukkit API, not the real one: only what ProMSG calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** YAML values under dotted paths, through SnakeYAML. */
public class FileConfiguration {
    protected Map<String, Object> root = new LinkedHashMap<String, Object>();
    private FileConfiguration defaults;
    private boolean copyDefaults;

    public Object get(String path) {
        Object node = root;
        for (String key : path.split("\\.")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node == null && defaults != null ? defaults.get(path) : node;
    }

    /** A null value removes the path. */
    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> node = root;
        for (int i = 0; i < keys.length - 1; i++) {
            if (!(node.get(keys[i]) instanceof Map)) {
                if (value == null) return;
                node.put(keys[i], new LinkedHashMap<String, Object>());
            }
            node = (Map<String, Object>) node.get(keys[i]);
        }
        if (value == null) {
            node.remove(keys[keys.length - 1]);
        } else {
            node.put(keys[keys.length - 1], value);
        }
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String path) {
        // A stored value that is not a Boolean gives false in this stub, unlike Bukkit, which then
        // falls back to a Boolean held under that path in the defaults.
        return Boolean.TRUE.equals(get(path));
    }

    /** The stored list itself, so changes to it are saved with the file. */
    public List<?> getList(String path) {
        Object value = get(path);
        return value instanceof List ? (List<?>) value : null;
    }

    /** A copy; empty where the path holds no list. */
    public List<String> getStringList(String path) {
        List<String> out = new ArrayList<String>();
        if (getList(path) != null) {
            // Every element is turned to text here, unlike Bukkit, which keeps only strings and
            // boxed primitives and skips the rest, such as maps.
            for (Object o : getList(path)) out.add(String.valueOf(o));
        }
        return out;
    }

    public void setDefaults(FileConfiguration defaults) {
        this.defaults = defaults;
    }

    public FileConfiguration options() {
        return this;
    }

    public FileConfiguration copyDefaults(boolean copyDefaults) {
        this.copyDefaults = copyDefaults;
        return this;
    }

    public void save(File file) throws IOException {
        if (copyDefaults && defaults != null) addMissing(root, defaults.root);
        file.getAbsoluteFile().getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Files.write(file.toPath(), new Yaml(options).dump(root).getBytes(StandardCharsets.UTF_8));
    }

    @SuppressWarnings("unchecked")
    private static void addMissing(Map<String, Object> into, Map<String, Object> from) {
        for (Map.Entry<String, Object> e : from.entrySet()) {
            Object have = into.get(e.getKey());
            if (have == null) {
                into.put(e.getKey(), e.getValue());
            } else if (have instanceof Map && e.getValue() instanceof Map) {
                addMissing((Map<String, Object>) have, (Map<String, Object>) e.getValue());
            }
        }
    }
}
