/*
 * First wizard step: asks whether to keep the animated intro and, on either answer, opens the
 * account step with that answer and the original parent screen. Nothing is saved here, because the
 * answer only travels through the next screen's constructor.
 */
package net.evmevio.config.client.screen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class WizardIntroScreen extends Screen {
    private final Screen parentScreen;

    public WizardIntroScreen(Screen parentScreen) {
        super(Component.translatable("title.physaeroconfig.intro"));
        this.parentScreen = parentScreen;
    }

    @Override
    protected void init() {
        // The two 120-pixel buttons sit 10 pixels either side of center; with centerX 160 they
        // span x 30 to 150 and 170 to 290, just below the vertical middle.
        int centerX = this.width / 2;
        int startY = this.height / 2;
        int buttonWidth = 120;
        int buttonHeight = 20;

        this.addRenderableWidget(
                Button.builder(Component.translatable("button.physaeroconfig.yes"), button -> this.onSelected(true))
                        .bounds(centerX - buttonWidth - 10, startY + 10, buttonWidth, buttonHeight)
                        .build());

        this.addRenderableWidget(
                Button.builder(Component.translatable("button.physaeroconfig.no"), button -> this.onSelected(false))
                        .bounds(centerX + 10, startY + 10, buttonWidth, buttonHeight)
                        .build());
    }

    private void onSelected(boolean keepIntro) {
        // Traverse to the next step of the wizard
        if (this.minecraft != null) {
            // The parent is passed along unchanged so the final step can return to where the
            // wizard began.
            this.minecraft.setScreen(new WizardAccountScreen(this.parentScreen, keepIntro));
        }
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        int centerX = this.width / 2;
        int centerY = this.height / 2;
        // Title and question are drawn 60 and 30 pixels above center, over the buttons at 10
        // below.
        guiGraphics.drawCenteredString(this.font, this.title, centerX, centerY - 60, 0xFFFFFF);
        guiGraphics.drawCenteredString(this.font, Component.translatable("question.physaeroconfig.intro"), centerX,
                centerY - 30, 0xAAAAAA);
    }

    @Override
    public boolean shouldCloseOnEsc() {
        return false; // Disable pressing ESC to skip the wizard
    }
}
