// Stand-in for the game's start: loads the mod as NeoForge would and shows the screens as text.
// Type a widget's number to press it, `esc` to close the screen, `config` for the mod's config screen, `quit` to stop.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.evmevio.config.EvmeVioConfig;
import net.evmevio.config.client.ClientSetupEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.locale.Language;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

/**
 * Unlike the real client entry point, which opens a window, this one sets up the mod and then runs
 * a text loop on the given reader and stream.
 */
public class Main {
    public static void main(String[] args) throws IOException {
        run(args, new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)),
                new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
    }

    /** Starts the game with the mod on `--gameDir DIR` (default .), YACL loaded unless `--no-yacl`, and reads commands. */
    public static void run(String[] args, BufferedReader in, PrintStream out) throws IOException {
        List<String> options = List.of(args);
        int gameDir = options.indexOf("--gameDir");
        FMLPaths.GAMEDIR.set(Path.of(gameDir >= 0 ? args[gameDir + 1] : ".").toAbsolutePath());
        FMLEnvironment.dist = Dist.CLIENT;
        List<String> mods = new ArrayList<>(List.of(EvmeVioConfig.MOD_ID));
        if (!options.contains("--no-yacl")) {
            mods.add("yet_another_config_lib_v3");
        }
        ModList.load(mods);
        Language.load(mods);
        ModContainer container = new ModContainer(EvmeVioConfig.MOD_ID);
        new EvmeVioConfig(container);
        Minecraft minecraft = new Minecraft(out);
        minecraft.eventBus.register(ClientSetupEvents.class);
        minecraft.setScreen(new TitleScreen());

        while (true) {
            Screen screen = minecraft.screen;
            GuiGraphics graphics = new GuiGraphics();
            screen.render(graphics, 0, 0, 0);
            List<Button> widgets = screen.renderables;
            for (int i = 0; i < widgets.size(); i++) {
                Button widget = widgets.get(i);
                graphics.drawText("[" + (i + 1) + "] " + widget.getMessage().getString()
                        + (widget.active ? "" : " (inactive)"), widget.getY());
            }
            out.print("\n" + graphics.toText() + "> ");
            out.flush();
            String line = in.readLine();
            // End of input ends the run the same way quit does, which is how the tests stop after
            // their last typed line.
            if (line == null || line.trim().equals("quit")) {
                return;
            }
            line = line.trim();
            if (line.equals("esc")) {
                if (screen.shouldCloseOnEsc()) {
                    minecraft.setScreen(new TitleScreen());
                }
            } else if (line.equals("config")) {
                minecraft.setScreen(container.getExtensionPoint(IConfigScreenFactory.class).createScreen(container, screen));
            } else if (line.matches("\\d{1,4}") && Integer.parseInt(line) >= 1 && Integer.parseInt(line) <= widgets.size()) {
                Button widget = widgets.get(Integer.parseInt(line) - 1);
                if (widget.active) {
                    widget.onPress();
                }
            } else {
                out.println("Type a widget's number, esc, config or quit.");
            }
        }
    }
}
