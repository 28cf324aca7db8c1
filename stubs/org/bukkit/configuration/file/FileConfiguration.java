// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final File file;
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();

    public FileConfiguration(File file) throws IOException {
        this.file = file;
        Map<String, Object> saved = file.exists() ? new Yaml().load(new String(Files.readAllBytes(file.toPath()), "UTF-8")) : null;
        if (saved != null) {
            values.putAll(saved);
        }
    }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    public String getString(String path) {
        Object value = values.getOrDefault(path, defaults.get(path));
        return value == null ? null : value.toString();
    }

    public FileConfiguration options() {
        return this;
    }

    public void copyDefaults(boolean value) {
        if (value) {
            defaults.forEach(values::putIfAbsent);
        }
    }

    /**
     * Bukkit's FileConfiguration offers only save(File) and save(String), which throw IOException;
     * this writes to the constructor's file and wraps failures unchecked.
     */
    public void save() {
        file.getParentFile().mkdirs();
        try {
            Files.write(file.toPath(), new Yaml().dumpAsMap(values).getBytes("UTF-8"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
