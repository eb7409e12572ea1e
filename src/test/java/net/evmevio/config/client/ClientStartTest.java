/*
 * Runs the text-mode game end to end through Main.run, typing scripted lines and splitting the
 * printed text into one element per prompt. It then checks both the screens and the files the mod
 * leaves behind. Each test gets a fresh temporary game directory seeded with a FancyMenu options
 * file, an enabled e4all jar and a disabled Essential jar. Calling start twice in one test reuses
 * that directory, so the second run sees the config the first run saved.
 */
package net.evmevio.config.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Drives the mod through the stand-in host as a player would, one typed command a line. */
class ClientStartTest {
    /**
     * The tests use this text to recognise the setup wizard's intro question screen.
     */
    private static final String INTRO_QUESTION = "Keep FancyMenu's animated intro when the game starts?";

    @TempDir
    Path gameDir;

    @BeforeEach
    void gameDir() throws IOException {
        // Intro skipping is off and an animation is named, which is the state the intro choice
        // must change and later restore.
        Files.write(Files.createDirectories(gameDir.resolve("config/fancymenu")).resolve("options.txt"),
                List.of("B:allow_game_intro_skip = 'false';", "S:game_intro_animation_name = 'my_intro';"));
        Files.createFile(Files.createDirectories(gameDir.resolve("mods")).resolve("e4all-1.0.jar"));
        Files.createFile(gameDir.resolve("mods/essential-1.0.jar.disabled"));
    }

    /** Starts the game on the game dir, types the input, and returns each screen shown, in order. */
    private String[] start(String input, String... options) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        String[] args = new String[options.length + 2];
        args[0] = "--gameDir";
        args[1] = gameDir.toString();
        System.arraycopy(options, 0, args, 2, options.length);
        Main.run(args, new BufferedReader(new StringReader(input)), new PrintStream(out, true, StandardCharsets.UTF_8));
        // The host prints each screen and then "> " before reading a line, and split drops the
        // trailing empty piece. Element i is therefore what was shown after i typed lines,
        // including any toast or message printed while handling line i.
        return out.toString(StandardCharsets.UTF_8).split("> ");
    }

    private String file(String path) throws IOException {
        return Files.readString(gameDir.resolve(path));
    }

    @Test
    void firstLaunchWizardAppliesTheChoicesOnce() throws IOException {
        String[] screens = start("esc\n2\n2\n2\n3\n");

        assertTrue(screens[0].contains(INTRO_QUESTION) && !screens[0].contains("title screen"));
        assertTrue(screens[1].contains(INTRO_QUESTION));
        // After the intro answer, the current account system's button is ticked and inactive, and
        // the other button can be pressed.
        assertTrue(screens[2].contains("[1] ✓ e4all (inactive)") && screens[2].contains("[2] Essential\n"));
        assertTrue(screens[3].contains("[1] e4all\n") && screens[3].contains("[2] ✓ Essential (inactive)"));
        // Pressing the now inactive Essential button a second time changes nothing, so the same
        // screen is printed again.
        assertEquals(screens[3], screens[4]);
        assertTrue(screens[5].startsWith("[Toast] Restart required") && screens[5].contains("Minecraft title screen"));
        assertTrue(file("config/fancymenu/options.txt").contains("B:allow_game_intro_skip = 'true';"));
        assertTrue(Files.exists(gameDir.resolve("mods/essential-1.0.jar")));
        assertTrue(Files.exists(gameDir.resolve("mods/e4all-1.0.jar.disabled")));
        String config = file("config/physaeroconfig-client.toml");
        assertTrue(config.contains("setup_completed = true") && config.contains("keep_animated_intro = false")
                && config.contains("account_system = \"ESSENTIALS\""));

        // Once setup_completed is saved, a run with no input shows the title screen first instead
        // of the wizard.
        assertTrue(start("")[0].contains("Minecraft title screen"));
    }

    @Test
    void configScreenSavesChangedOptionsAndCanRerunTheWizard() throws IOException {
        start("2\n3\n");
        String[] screens = start("config\n1\n2\n4\n");

        // Buttons 1 to 3 are the three options and 4 is Save. Pressing 1 and 2 flips the intro to
        // true and steps the account from E4ALL to ESSENTIALS.
        assertTrue(screens[1].contains("[1] Keep animated intro: false") && screens[1].contains("[2] Account system: E4ALL")
                && screens[1].contains("[3] Re-run setup wizard: false"));
        assertTrue(screens[4].startsWith("[Toast] Restart required"));
        // Keeping the intro again restores the animation name that the first run blanked.
        assertTrue(file("config/fancymenu/options.txt").contains("S:game_intro_animation_name = 'my_intro';"));
        assertTrue(Files.exists(gameDir.resolve("mods/essential-1.0.jar")));
        assertTrue(Files.exists(gameDir.resolve("mods/e4all-1.0.jar.disabled")));
        String config = file("config/physaeroconfig-client.toml");
        assertTrue(config.contains("keep_animated_intro = true") && config.contains("account_system = \"ESSENTIALS\""));

        screens = start("config\n3\n4\n5\n");
        // Button 5 is Done, which reopens the title screen; with re-run ticked and saved, the last
        // screen shown is the wizard again.
        assertTrue(screens[screens.length - 1].contains(INTRO_QUESTION));
    }

    @Test
    void withoutYaclTheConfigButtonOpensTheWizard() throws IOException {
        String[] screens = start("2\n3\nconfig\n", "--no-yacl");
        assertTrue(screens[2].contains("Minecraft title screen"));
        // Without YACL, typing config brings up the wizard instead of an options screen.
        assertTrue(screens[3].contains(INTRO_QUESTION));
    }
}
