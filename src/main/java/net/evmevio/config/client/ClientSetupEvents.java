/*
 * Sends the client to the setup wizard whenever the title screen opens before setup is marked
 * complete.
 */
package net.evmevio.config.client;

import net.minecraft.client.gui.screens.TitleScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.evmevio.config.EvmeVioConfig;
import net.evmevio.config.client.screen.WizardIntroScreen;
import net.evmevio.config.config.ModConfig;

@EventBusSubscriber(modid = EvmeVioConfig.MOD_ID, value = Dist.CLIENT)
public class ClientSetupEvents {

    @SubscribeEvent
    public static void onScreenOpening(ScreenEvent.Opening event) {

        // The title screen becomes the wizard's parent, and returning to it fires this event
        // again, so the wizard must save the flag before it does.
        if (event.getScreen() instanceof TitleScreen && !ModConfig.isSetupCompleted()) {
            event.setNewScreen(new WizardIntroScreen(event.getScreen()));
        }
    }
}
