// Stand-in for NeoForge's ModConfigSpec: a TOML config file of typed values, read and written through NightConfig.
package net.neoforged.neoforge.common;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

public class ModConfigSpec {
    private final Map<List<String>, String> comments = new LinkedHashMap<>();
    private final List<ConfigValue<?>> values = new ArrayList<>();
    private CommentedFileConfig config;

    /** Binds the spec to its file and loads it, writing the defaults of the values the file lacks. */
    public void load(Path file) {
        try {
            Files.createDirectories(file.getParent());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        config = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().preserveInsertionOrder().build();
        config.load();
        for (ConfigValue<?> value : values) {
            // Only keys that are absent get their default; a value of the wrong type or an unknown
            // enum name stays in the file, whereas NeoForge's spec corrects such entries to their
            // defaults.
            if (!config.contains(value.path)) {
                config.set(value.path, value.toFile(value.defaultValue));
            }
        }
        comments.forEach(config::setComment);
        save();
    }

    public void save() {
        config.save();
    }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        private final List<String> path = new ArrayList<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder push(String name) {
            path.add(name);
            takeComment(path);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(spec, key(name), defaultValue));
        }

        public <E extends Enum<E>> EnumValue<E> defineEnum(String name, E defaultValue) {
            return add(new EnumValue<>(spec, key(name), defaultValue));
        }

        public ModConfigSpec build() {
            return spec;
        }

        private List<String> key(String name) {
            List<String> key = new ArrayList<>(path);
            key.add(name);
            takeComment(key);
            return key;
        }

        private void takeComment(List<String> key) {
            if (comment != null) {
                spec.comments.put(List.copyOf(key), comment);
            }
            comment = null;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            spec.values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> {
        private final ModConfigSpec spec;
        private final List<String> path;
        private final T defaultValue;

        ConfigValue(ModConfigSpec spec, List<String> path, T defaultValue) {
            this.spec = spec;
            this.path = path;
            this.defaultValue = defaultValue;
        }

        /**
         * Reads the file on each call, with no cache and no fallback to the default, unlike
         * NeoForge, which caches the value.
         */
        public T get() {
            return fromFile(spec.config.get(path));
        }

        public void set(T value) {
            spec.config.set(path, toFile(value));
        }

        Object toFile(Object value) {
            return value;
        }

        @SuppressWarnings("unchecked")
        T fromFile(Object stored) {
            return (T) stored;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(ModConfigSpec spec, List<String> path, Boolean defaultValue) {
            super(spec, path, defaultValue);
        }
    }

    /** Kept in the file by the constant's name. */
    public static class EnumValue<E extends Enum<E>> extends ConfigValue<E> {
        private final Class<E> type;

        EnumValue(ModConfigSpec spec, List<String> path, E defaultValue) {
            super(spec, path, defaultValue);
            this.type = defaultValue.getDeclaringClass();
        }

        @Override
        Object toFile(Object value) {
            return ((Enum<?>) value).name();
        }

        @Override
        E fromFile(Object stored) {
            // Needs the exact constant name; NeoForge's enum values by default also accept the
            // name in another case.
            return Enum.valueOf(type, stored.toString());
        }
    }
}
