// Stand-in for YACL's YetAnotherConfigLib: a config screen of option buttons with Save and Done.
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class YetAnotherConfigLib {
    private final Component title;
    private final List<ConfigCategory> categories;
    private final Runnable saveFunction;

    private YetAnotherConfigLib(Component title, List<ConfigCategory> categories, Runnable saveFunction) {
        this.title = title;
        this.categories = categories;
        this.saveFunction = saveFunction;
    }

    public static Builder createBuilder() {
        return new Builder();
    }

    /** Saves each option whose pending value differs from its binding's, in the order added, then runs the save function. */
    private void save() {
        categories.forEach(category -> category.options.forEach(Option::applyValue));
        saveFunction.run();
    }

    public Screen generateScreen(Screen parent) {
        // Unlike YACL's tabbed screen with a widget per controller, each option here is a single
        // button whose press steps its pending value, followed by Save and Done buttons.
        return new Screen(title) {
            @Override
            protected void init() {
                int y = 40;
                for (ConfigCategory category : categories) {
                    for (Option<?> option : category.options) {
                        addRenderableWidget(Button.builder(option.label(), button -> {
                            option.step();
                            button.setMessage(option.label());
                        }).bounds(width / 2 - 100, y += 25, 200, 20).build());
                    }
                }
                addRenderableWidget(Button.builder(Component.literal("Save"), button -> save())
                        .bounds(width / 2 - 100, y += 30, 95, 20).build());
                addRenderableWidget(Button.builder(Component.literal("Done"), button -> minecraft.setScreen(parent))
                        .bounds(width / 2 + 5, y, 95, 20).build());
            }

            @Override
            public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
                guiGraphics.drawCenteredString(font, title, width / 2, 10, 0xFFFFFF);
                for (ConfigCategory category : categories) {
                    // All category names are drawn on the same row, so several categories get no
                    // tabs or separation.
                    guiGraphics.drawCenteredString(font, category.name, width / 2, 25, 0xAAAAAA);
                }
            }
        };
    }

    public static class Builder {
        private Component title;
        private final List<ConfigCategory> categories = new ArrayList<>();
        private Runnable saveFunction = () -> {};

        public Builder title(Component title) {
            this.title = title;
            return this;
        }

        public Builder category(ConfigCategory category) {
            categories.add(category);
            return this;
        }

        public Builder save(Runnable saveFunction) {
            this.saveFunction = saveFunction;
            return this;
        }

        public YetAnotherConfigLib build() {
            return new YetAnotherConfigLib(title, categories, saveFunction);
        }
    }
}
