/*
 * Switches between two account-system mods by renaming their jar files in the game's mods folder,
 * enabling one group and disabling the other. The public entry point resolves the game directory,
 * then finds jars whose lowercased names contain a keyword and end in .jar or .jar.disabled.
 * Enabling strips the ".disabled" suffix and disabling appends it, while files already in the
 * wanted state are only logged. Each successful rename sets a shared static flag that callers poll
 * to learn a restart is needed; inside this class only setRestartRequired can reset it.
 */
package net.evmevio.config.handler;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.neoforged.fml.loading.FMLPaths;
import net.evmevio.config.config.AccountSystem;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AccountSystemHandler {

    private static final Logger LOGGER = LoggerFactory.getLogger(AccountSystemHandler.class);

    /**
     * Once a rename succeeds, this stays true across calls until a caller resets it.
     */
    private static boolean restartRequired = false;

    public static boolean isRestartRequired() {
        return restartRequired;
    }

    public static void setRestartRequired(boolean required) {
        restartRequired = required;
    }

    /**
     * Switches the account system by enabling one mod and disabling the other.
     */
    public static void applyAccountSystem(AccountSystem chosenSystem) {
        applyAccountSystem(getGameDir(), chosenSystem);
    }

    /** Safely get game directory, falling back to "." when FML is unavailable */
    private static Path getGameDir() {
        try {
            // Catching Throwable rather than Exception also covers linkage errors, so the fallback
            // path is used instead of a crash.
            return FMLPaths.GAMEDIR.get();
        } catch (Throwable t) {
            return Path.of(".");
        }
    }

    /** Variant taking an explicit game directory */
    public static void applyAccountSystem(Path gameDir, AccountSystem chosenSystem) {
        Path modsDir = gameDir.resolve("mods");

        // Aborts before any rename, leaving restartRequired unchanged.
        if (!Files.exists(modsDir) || !Files.isDirectory(modsDir)) {
            LOGGER.warn("[EvmeVioConfig] Mods directory does not exist at {}. Cannot switch account system.", modsDir);
            return;
        }

        List<Path> e4allFiles = findModFiles(modsDir, "e4all");
        // Matching is by substring, so the keyword "essential" also matches names such as
        // "my-essentials-addon.jar".
        List<Path> essentialsFiles = findModFiles(modsDir, "essential");

        // A missing group only logs a warning; the other group is still processed.
        if (e4allFiles.isEmpty()) {
            LOGGER.warn("[EvmeVioConfig] Could not find any e4all mod file in mods directory.");
        }
        if (essentialsFiles.isEmpty()) {
            LOGGER.warn("[EvmeVioConfig] Could not find any Essentials mod file in mods directory.");
        }

        // Any other value, null included, selects e4all. In each branch, enabling runs before
        // disabling.
        if (chosenSystem == AccountSystem.ESSENTIALS) {
            for (Path path : essentialsFiles) {
                enableMod(path);
            }
            for (Path path : e4allFiles) {
                disableMod(path);
            }
        } else {
            for (Path path : e4allFiles) {
                enableMod(path);
            }
            for (Path path : essentialsFiles) {
                disableMod(path);
            }
        }
    }

    private static List<Path> findModFiles(Path modsDir, String keyword) {
        List<Path> matches = new ArrayList<>();
        String lowerKeyword = keyword.toLowerCase();
        // Only direct children of modsDir are scanned; subfolders are not searched.
        try (DirectoryStream<Path> stream = Files.newDirectoryStream(modsDir)) {
            for (Path entry : stream) {
                String fileName = entry.getFileName().toString().toLowerCase();
                // Must contain keyword and be a jar (or jar.disabled)
                if (fileName.contains(lowerKeyword) && (fileName.endsWith(".jar") || fileName.endsWith(".jar.disabled"))) {
                    matches.add(entry);
                }
            }
        } catch (IOException e) {
            // On a scan error, whatever matched before the failure is still returned.
            LOGGER.error("[EvmeVioConfig] Failed to scan mods directory: {}", e.getMessage(), e);
        }
        return matches;
    }

    private static void enableMod(Path file) {
        String filename = file.getFileName().toString();
        if (filename.toLowerCase().endsWith(".jar.disabled")) {
            // For example, "A.jar.disabled" (14 characters) minus 9 leaves "A.jar". Cutting by
            // length keeps the original case, so "A.JAR.DISABLED" becomes "A.JAR".
            String newName = filename.substring(0, filename.length() - ".disabled".length());
            Path target = file.getParent().resolve(newName);
            try {
                // Without move options, an existing target throws, which is logged, and the flag
                // is not set.
                Files.move(file, target);
                LOGGER.info("[EvmeVioConfig] Enabled mod: {} -> {}", filename, newName);
                restartRequired = true;
            } catch (IOException e) {
                LOGGER.error("[EvmeVioConfig] Failed to enable mod {}: {}", filename, e.getMessage(), e);
            }
        } else if (filename.toLowerCase().endsWith(".jar")) {
            LOGGER.info("[EvmeVioConfig] Mod {} is already enabled.", filename);
        }
    }

    private static void disableMod(Path file) {
        String filename = file.getFileName().toString();
        if (filename.toLowerCase().endsWith(".jar")) {
            // For example, "A.jar" becomes "A.jar.disabled", which is the exact form enableMod
            // strips again.
            String newName = filename + ".disabled";
            Path target = file.getParent().resolve(newName);
            try {
                Files.move(file, target);
                LOGGER.info("[EvmeVioConfig] Disabled mod: {} -> {}", filename, newName);
                restartRequired = true;
            } catch (IOException e) {
                LOGGER.error("[EvmeVioConfig] Failed to disable mod {}: {}", filename, e.getMessage(), e);
            }
        } else if (filename.toLowerCase().endsWith(".jar.disabled")) {
            LOGGER.info("[EvmeVioConfig] Mod {} is already disabled.", filename);
        }
    }
}
