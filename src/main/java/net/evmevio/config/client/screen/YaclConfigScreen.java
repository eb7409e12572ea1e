/*
 * Builds a YACL settings screen with one category holding three options, each bound to ModConfig
 * through getter and setter lambdas. Every setter writes through saveAll, which stores all three
 * values and saves the file, so the current value of each untouched field is passed back in. The
 * save callback reads the values back from ModConfig and pushes the intro and account settings to
 * their handlers. When the account handler reports that a restart is required, it also shows the
 * restart toast.
 */
package net.evmevio.config.client.screen;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.EnumControllerBuilder;
import dev.isxander.yacl3.api.controller.TickBoxControllerBuilder;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.evmevio.config.client.NotificationOverlay;
import net.evmevio.config.config.AccountSystem;
import net.evmevio.config.config.ModConfig;
import net.evmevio.config.handler.AccountSystemHandler;
import net.evmevio.config.handler.FancyMenuHandler;

public class YaclConfigScreen {

    /**
     * The parent is handed to the generated screen so that closing it returns there.
     */
    public static Screen createScreen(Screen parent) {
        // The first argument of each binding is the default offered on reset: intro kept, E4ALL
        // and rerun unticked. The keep-intro setter always records setup as completed, while the
        // account setter keeps the stored flag.
        return YetAnotherConfigLib.createBuilder()
                .title(Component.translatable("yacl.physaeroconfig.title"))
                .category(ConfigCategory.createBuilder()
                        .name(Component.translatable("yacl.physaeroconfig.category.general"))

                        .option(Option.<Boolean>createBuilder()
                                .name(Component.translatable("yacl.physaeroconfig.keep_intro"))
                                .description(OptionDescription.of(
                                        Component.translatable("yacl.physaeroconfig.keep_intro.desc")))
                                .binding(
                                        true,
                                        ModConfig::shouldKeepAnimatedIntro,
                                        val -> ModConfig.saveAll(true, val, ModConfig.getAccountSystem()))
                                .controller(TickBoxControllerBuilder::create)
                                .build())

                        .option(Option.<AccountSystem>createBuilder()
                                .name(Component.translatable("yacl.physaeroconfig.account_system"))
                                .description(OptionDescription.of(
                                        Component.translatable("yacl.physaeroconfig.account_system.desc")))
                                .binding(
                                        AccountSystem.E4ALL,
                                        ModConfig::getAccountSystem,
                                        val -> ModConfig.saveAll(ModConfig.isSetupCompleted(),
                                                ModConfig.shouldKeepAnimatedIntro(), val))
                                .controller(opt -> EnumControllerBuilder.create(opt)
                                        .enumClass(AccountSystem.class))
                                .build())

                        .option(Option.<Boolean>createBuilder()
                                .name(Component.translatable("yacl.physaeroconfig.rerun_wizard"))
                                .description(OptionDescription.of(
                                        Component.translatable("yacl.physaeroconfig.rerun_wizard.desc")))
                                .binding(
                                        false,
                                        () -> !ModConfig.isSetupCompleted(),
                                        rerun -> {

                                            // Clearing the setup flag makes the wizard show again on the title screen
                                            if (rerun) {
                                                // Only a tick acts here. Since the getter reports
                                                // the negated flag, the box shows ticked while setup
                                                // is pending, and unticking writes nothing, so setup
                                                // is never marked complete from this option.
                                                ModConfig.saveAll(false, ModConfig.shouldKeepAnimatedIntro(),
                                                        ModConfig.getAccountSystem());
                                            }
                                        })
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .build())

                .save(() -> {

                    // Values come from ModConfig rather than from the options, so the handlers get
                    // whatever the bindings last stored.
                    boolean newKeepIntro = ModConfig.shouldKeepAnimatedIntro();
                    AccountSystem newAccountSystem = ModConfig.getAccountSystem();

                    FancyMenuHandler.applyIntroSetting(newKeepIntro);
                    AccountSystemHandler.applyAccountSystem(newAccountSystem);

                    // The toast depends on the flag already being set, because unlike the wizard
                    // this callback never sets it itself.
                    if (AccountSystemHandler.isRestartRequired()) {
                        NotificationOverlay.showRestartToast();
                    }
                })
                .build()
                .generateScreen(parent);
    }
}
