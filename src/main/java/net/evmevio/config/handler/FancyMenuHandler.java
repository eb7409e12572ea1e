package net.evmevio.config.handler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.neoforged.fml.loading.FMLPaths;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Switches the FancyMenu game intro on or off by editing options.txt. The original animation line
 * is kept in config/physaeroconfig_intro_backup.txt so it can be restored later.
 */
public class FancyMenuHandler {

    private static final Logger LOGGER = LoggerFactory.getLogger(FancyMenuHandler.class);

    private static final String SKIP_KEY = "B:allow_game_intro_skip";
    private static final String ANIMATION_KEY = "S:game_intro_animation_name";

    /**
     * Updates the FancyMenu configuration for the game intro.
     * If keepIntro is false: sets allow_game_intro_skip to true, intro_animation to ''.
     * If keepIntro is true: sets allow_game_intro_skip to false and restores the intro line from backup.
     */
    public static void applyIntroSetting(boolean keepIntro) {
        applyIntroSetting(getGameDir(), keepIntro);
    }

    /** Safely get game directory, falling back to "." when FML is unavailable */
    private static Path getGameDir() {
        try {
            return FMLPaths.GAMEDIR.get();
        } catch (Throwable t) {
            return Path.of(".");
        }
    }

    /** Variant taking an explicit game directory */
    public static void applyIntroSetting(Path gameDir, boolean keepIntro) {
        Path fancyMenuDir = gameDir.resolve("config").resolve("fancymenu");
        Path optionsFile = fancyMenuDir.resolve("options.txt");

        // When the file is missing nothing is written, not even the backup.
        if (!Files.exists(fancyMenuDir) || !Files.exists(optionsFile)) {
            LOGGER.info("[EvmeVioConfig] FancyMenu directory or options.txt does not exist. Skipping.");
            return;
        }

        try {
            List<String> lines = Files.readAllLines(optionsFile, StandardCharsets.UTF_8);
            List<String> updatedLines = new ArrayList<>();

            // Extract original animation line BEFORE modifying (needed for keepIntro restoration)
            String originalAnimLine = findLineStartingWith(lines, ANIMATION_KEY);

            if (keepIntro) {
                String restoredLine = null;
                // Only an empty value is replaced from the backup. A non-empty current value is
                // left as it is.
                if (originalAnimLine != null && isValueEmpty(originalAnimLine)) {
                    restoredLine = loadSavedIntroLine(gameDir);
                }
                for (String line : lines) {
                    String trimmed = line.trim();
                    // Keys are matched on the trimmed line. Every matching line is replaced, not
                    // just the first, and its indentation is dropped.
                    if (trimmed.startsWith(SKIP_KEY)) {
                        updatedLines.add("B:allow_game_intro_skip = 'false';");
                    } else if (trimmed.startsWith(ANIMATION_KEY)) {
                        if (restoredLine != null) {
                            updatedLines.add(restoredLine);
                            LOGGER.info("[EvmeVioConfig] Restored original intro line: {}", restoredLine);
                        } else {
                            // With no backup the line stays as it is, so an empty value remains
                            // empty.
                            updatedLines.add(line);
                        }
                    } else {
                        updatedLines.add(line);
                    }
                }
            } else {
                // Save backup ONLY when we still have a real value (not already stripped)
                if (originalAnimLine != null && !isValueEmpty(originalAnimLine)) {
                    // Backing up only a non-empty value keeps a second call from overwriting the
                    // real line with the stripped one.
                    saveIntroLine(gameDir, originalAnimLine);
                    LOGGER.info("[EvmeVioConfig] Saved original intro line to backup: {}", originalAnimLine);
                }
                for (String line : lines) {
                    String trimmed = line.trim();
                    if (trimmed.startsWith(SKIP_KEY)) {
                        updatedLines.add("B:allow_game_intro_skip = 'true';");
                    } else if (trimmed.startsWith(ANIMATION_KEY)) {
                        updatedLines.add("S:game_intro_animation_name = '';");
                    } else {
                        updatedLines.add(line);
                    }
                }
            }

            // Rewrites the whole file, truncating it first. Lines end with the platform line
            // separator.
            Files.write(optionsFile, updatedLines, StandardCharsets.UTF_8);
            LOGGER.info("[EvmeVioConfig] Successfully updated FancyMenu options.txt (keepIntro={})", keepIntro);
        } catch (IOException e) {
            // A read failure leaves the file untouched. Only the message is logged, with no stack
            // trace.
            LOGGER.warn("[EvmeVioConfig] Failed to update FancyMenu options.txt: {}", e.getMessage());
        }
    }

    /** Finds the first line starting with the given prefix and returns it trimmed. */
    private static String findLineStartingWith(List<String> lines, String key) {
        for (String line : lines) {
            if (line.trim().startsWith(key)) {
                // The trimmed form is what gets backed up, so a restored line loses its
                // indentation.
                return line.trim();
            }
        }
        return null;
    }

    /** Parses out the value between the first and last single quotes and checks if it is empty. */
    private static boolean isValueEmpty(String line) {
        int firstQuote = line.indexOf('\'');
        int lastQuote = line.lastIndexOf('\'');
        // "S:x = 'intro';" gives "intro", which is not empty. "S:x = '';" is empty. A line without
        // a quote pair also counts as empty, so it is never backed up and can be replaced from the
        // backup.
        if (firstQuote >= 0 && lastQuote > firstQuote) {
            return line.substring(firstQuote + 1, lastQuote).trim().isEmpty();
        }
        return true;
    }

    /** Saves the original intro animation line so we can restore it later. */
    private static void saveIntroLine(Path gameDir, String line) {
        Path backupFile = gameDir.resolve("config").resolve("physaeroconfig_intro_backup.txt");
        try {
            // The file is overwritten, so only the most recent non-empty line is kept.
            Files.writeString(backupFile, line, StandardCharsets.UTF_8);
        } catch (IOException e) {
            LOGGER.warn("[EvmeVioConfig] Failed to save intro backup: {}", e.getMessage());
        }
    }

    /** Loads a previously saved intro animation line from backup. */
    private static String loadSavedIntroLine(Path gameDir) {
        Path backupFile = gameDir.resolve("config").resolve("physaeroconfig_intro_backup.txt");
        if (!Files.exists(backupFile)) {
            return null;
        }
        try {
            // Trimmed so that a trailing newline in the file does not become part of the restored
            // line. The backup is kept after the restore.
            return Files.readString(backupFile, StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            LOGGER.warn("[EvmeVioConfig] Failed to load intro backup: {}", e.getMessage());
            return null;
        }
    }
}
