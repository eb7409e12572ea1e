// Stand-in for FML's ModContainer: a loaded mod's configs and extension points.
package net.neoforged.fml;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    private final String modId;
    private final Map<Class<?>, Object> extensionPoints = new HashMap<>();

    public ModContainer(String modId) {
        this.modId = modId;
    }

    /** Binds the spec to config/MODID-TYPE.toml in the game directory and loads it. */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        String fileName = modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml";
        spec.load(FMLPaths.GAMEDIR.get().resolve("config").resolve(fileName));
    }

    public <T> void registerExtensionPoint(Class<T> type, T extension) {
        extensionPoints.put(type, extension);
    }

    public <T> T getExtensionPoint(Class<T> type) {
        return type.cast(extensionPoints.get(type));
    }
}
