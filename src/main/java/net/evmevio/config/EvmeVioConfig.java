/*
 * Serves as the mod's entry point: the constructor registers the client config spec built in
 * ModConfig. On the client only, it also registers a factory for the in-game config screen. The
 * factory runs each time that screen is requested and picks between the YACL-based screen and the
 * setup wizard, so the wizard also serves as the fallback editor.
 */
package net.evmevio.config;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.evmevio.config.client.screen.WizardIntroScreen;
import net.evmevio.config.client.screen.YaclConfigScreen;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(EvmeVioConfig.MOD_ID)
public class EvmeVioConfig {
    /**
     * Also the namespace of the translation keys used by the screens and toasts.
     */
    public static final String MOD_ID = "physaeroconfig";
    public static final Logger LOGGER = LoggerFactory.getLogger(EvmeVioConfig.class);

    public EvmeVioConfig(ModContainer container) {
        LOGGER.info("[EvmeVioConfig] Initializing EvmeVio Config Mod...");

        // Register configuration
        container.registerConfig(ModConfig.Type.CLIENT, net.evmevio.config.config.ModConfig.CLIENT_SPEC);

        // Register configuration screen factory (client-side)
        if (FMLEnvironment.dist == Dist.CLIENT) {
            container.registerExtensionPoint(IConfigScreenFactory.class, (modContainer, parentScreen) -> {
                // Use the YACL screen when YACL is loaded, falling back to the wizard if it fails
                if (ModList.get().isLoaded("yet_another_config_lib_v3") || ModList.get().isLoaded("yacl")) {
                    // Catching Throwable rather than Exception also covers linkage errors, such as
                    // a missing or mismatched YACL class, which still fall through to the wizard
                    // below.
                    try {
                        return YaclConfigScreen.createScreen(parentScreen);
                    } catch (Throwable t) {
                        EvmeVioConfig.LOGGER.warn("[EvmeVioConfig] YACL screen failed to instantiate: {}", t.getMessage());
                    }
                }
                return new WizardIntroScreen(parentScreen);
            });
        }
    }
}
