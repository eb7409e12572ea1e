/*
 * Calls the two handlers directly against a fresh temporary game directory and checks the files
 * they rewrite or rename. The handlers find that directory through FMLPaths.GAMEDIR, and the
 * restart flag is static, so both are reset before each test.
 */
package net.evmevio.config.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.evmevio.config.config.AccountSystem;
import net.neoforged.fml.loading.FMLPaths;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HandlersTest {
    @TempDir
    Path gameDir;

    @BeforeEach
    void pointTheGameAtTheTemporaryDir() {
        FMLPaths.GAMEDIR.set(gameDir);
        // The flag outlives a single test, so without this reset the assertFalse in the last test
        // could see the flag set by the E4ALL test.
        AccountSystemHandler.setRestartRequired(false);
    }

    @Test
    void skippingTheIntroKeepsItsLineAndKeepingItBringsItBack() throws IOException {
        Path options = Files.createDirectories(gameDir.resolve("config/fancymenu")).resolve("options.txt");
        Files.write(options, List.of("B:allow_game_intro_skip = 'false';", "S:game_intro_animation_name = 'my_intro';"));
        FancyMenuHandler.applyIntroSetting(false);
        assertEquals(List.of("B:allow_game_intro_skip = 'true';", "S:game_intro_animation_name = '';"),
                Files.readAllLines(options));
        // Not keeping the intro turns skipping on, blanks the name, and saves the original name
        // line to this backup file; the next call reads the line back from it.
        assertEquals("S:game_intro_animation_name = 'my_intro';",
                Files.readString(gameDir.resolve("config/physaeroconfig_intro_backup.txt")));

        FancyMenuHandler.applyIntroSetting(true);
        assertEquals(List.of("B:allow_game_intro_skip = 'false';", "S:game_intro_animation_name = 'my_intro';"),
                Files.readAllLines(options));
    }

    @Test
    void switchingBackToE4allEnablesItsJarAndDisablesEssential() throws IOException {
        Path mods = Files.createDirectories(gameDir.resolve("mods"));
        Files.createFile(mods.resolve("essential-1.0.jar"));
        Files.createFile(mods.resolve("e4all-1.0.jar.disabled"));

        // Choosing E4ALL drops .disabled from the e4all jar, appends it to Essential's jar, and
        // sets the restart flag.
        AccountSystemHandler.applyAccountSystem(AccountSystem.E4ALL);

        assertTrue(Files.exists(mods.resolve("e4all-1.0.jar")));
        assertTrue(Files.exists(mods.resolve("essential-1.0.jar.disabled")));
        assertTrue(AccountSystemHandler.isRestartRequired());
    }

    @Test
    void missingOptionsFileOrModsFolderChangesNothing() throws IOException {
        Files.createDirectories(gameDir.resolve("config/fancymenu"));

        FancyMenuHandler.applyIntroSetting(false);
        AccountSystemHandler.applyAccountSystem(AccountSystem.ESSENTIALS);

        try (var files = Files.walk(gameDir)) {
            // Three paths means neither handler created a backup file, a mods folder or an options
            // file when those were absent.
            assertEquals(3, files.count()); // gameDir, config, config/fancymenu
        }
        assertFalse(AccountSystemHandler.isRestartRequired());
    }
}
