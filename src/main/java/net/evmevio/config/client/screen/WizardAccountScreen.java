/*
 * Second and final wizard step: the player picks one of two account systems, and confirm applies
 * that choice together with the intro answer carried over from the first step. The choice lives
 * only in selectedSystem until confirm, and each option button calls selectSystem, which refreshes
 * the enabled state and check mark through updateButtonStates. finishSetup hands both answers to
 * the handlers and raises the restart flag and toast. It then saves all three config values with
 * setup marked done and returns to the screen the wizard started from.
 */
package net.evmevio.config.client.screen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.evmevio.config.client.NotificationOverlay;
import net.evmevio.config.config.AccountSystem;
import net.evmevio.config.config.ModConfig;
import net.evmevio.config.handler.AccountSystemHandler;
import net.evmevio.config.handler.FancyMenuHandler;

public class WizardAccountScreen extends Screen {
    private final Screen parentScreen;
    private final boolean keepIntro;
    /**
     * Starts at E4ALL on every new instance rather than at the saved config value. Because it is a
     * field, it survives re-runs of init such as after a resize.
     */
    private AccountSystem selectedSystem = AccountSystem.E4ALL;

    private Button e4allButton;
    private Button essentialsButton;

    public WizardAccountScreen(Screen parentScreen, boolean keepIntro) {
        super(Component.translatable("title.physaeroconfig.account"));
        this.parentScreen = parentScreen;
        this.keepIntro = keepIntro;
    }

    @Override
    protected void init() {
        // Layout example for a 240-pixel-tall window: startY is 100, the options sit at y 100 and
        // 130 and confirm sits at 175, with each option 280 wide and centered.
        int centerX = this.width / 2;
        int startY = this.height / 2 - 20;
        int optionWidth = 280;
        int optionHeight = 24;

        e4allButton = this
                .addRenderableWidget(
                        Button.builder(getOptionText(AccountSystem.E4ALL),
                                button -> this.selectSystem(AccountSystem.E4ALL))
                                .bounds(centerX - optionWidth / 2, startY, optionWidth, optionHeight).build());

        essentialsButton = this.addRenderableWidget(
                Button.builder(getOptionText(AccountSystem.ESSENTIALS),
                        button -> this.selectSystem(AccountSystem.ESSENTIALS))
                        .bounds(centerX - optionWidth / 2, startY + 30, optionWidth, optionHeight)
                        .build());

        this.addRenderableWidget(
                Button.builder(Component.translatable("button.physaeroconfig.confirm"),
                        button -> this.finishSetup())
                        .bounds(centerX - 100, startY + 75, 200, 20).build());

        updateButtonStates();
    }

    private void selectSystem(AccountSystem system) {
        this.selectedSystem = system;
        updateButtonStates();
    }

    private void updateButtonStates() {
        // The buttons are only assigned in init, so a call before then has nothing to update.
        if (e4allButton == null || essentialsButton == null)
            return;

        // Mark active buttons and disable the currently selected one
        e4allButton.active = (this.selectedSystem != AccountSystem.E4ALL);
        essentialsButton.active = (this.selectedSystem != AccountSystem.ESSENTIALS);
        // Move the check mark to the current selection
        e4allButton.setMessage(getOptionText(AccountSystem.E4ALL));
        essentialsButton.setMessage(getOptionText(AccountSystem.ESSENTIALS));
    }

    private Component getOptionText(AccountSystem system) {
        // Any value other than E4ALL maps to the Essentials key, which is enough while the enum
        // has two constants.
        String key = (system == AccountSystem.E4ALL)
                ? "option.physaeroconfig.e4all"
                : "option.physaeroconfig.essentials";
        String prefix = (this.selectedSystem == system) ? "✓ " : "";
        return Component.literal(prefix).append(Component.translatable(key));
    }

    private void finishSetup() {

        FancyMenuHandler.applyIntroSetting(keepIntro);

        AccountSystemHandler.applyAccountSystem(selectedSystem);

        AccountSystemHandler.setRestartRequired(true);

        // Show notification overlay while screen is still visible
        NotificationOverlay.showRestartToast();

        // Mark setup completed and save all settings
        ModConfig.saveAll(true, this.keepIntro, this.selectedSystem);

        // Setup was saved as completed just above, so when the parent is the title screen, opening
        // it no longer redirects back into the wizard.
        if (this.minecraft != null) {
            // Return to parent screen
            this.minecraft.setScreen(this.parentScreen);
        }
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Drawing after super.render keeps the title and question on top of the background and
        // buttons. They sit 75 and 50 pixels above center, above the first option at 20 above
        // center.
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        int centerX = this.width / 2;
        int centerY = this.height / 2;
        guiGraphics.drawCenteredString(this.font, this.title, centerX, centerY - 75, 0xFFFFFF);
        guiGraphics.drawCenteredString(this.font, Component.translatable("question.physaeroconfig.account"), centerX,
                centerY - 50, 0xAAAAAA);
    }

    @Override
    public boolean shouldCloseOnEsc() {
        // Escape is ignored, so the wizard can only be left through confirm.
        return false;
    }
}
