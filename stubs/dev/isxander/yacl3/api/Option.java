// Stand-in for YACL's Option: a value bound to a getter and a setter, changed on screen before it is saved.
package dev.isxander.yacl3.api;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import net.minecraft.network.chat.Component;

public class Option<T> {
    private final Component name;
    private final Supplier<T> getter;
    private final Consumer<T> setter;
    private UnaryOperator<T> controller;
    private T pendingValue;

    private Option(Component name, Supplier<T> getter, Consumer<T> setter) {
        this.name = name;
        this.getter = getter;
        this.setter = setter;
        this.pendingValue = getter.get();
    }

    public static <T> Builder<T> createBuilder() {
        return new Builder<>();
    }

    Component label() {
        return Component.literal(name.getString() + ": " + pendingValue);
    }

    /** Moves the pending value on, as the option's controller does. */
    void step() {
        pendingValue = controller.apply(pendingValue);
    }

    void applyValue() {
        if (!Objects.equals(pendingValue, getter.get())) {
            setter.accept(pendingValue);
        }
    }

    public static class Builder<T> {
        private Component name;
        private Supplier<T> getter;
        private Consumer<T> setter;
        private Function<Option<T>, ? extends UnaryOperator<T>> controller;

        public Builder<T> name(Component name) {
            this.name = name;
            return this;
        }

        /**
         * The description is dropped here, whereas YACL's builder keeps it for the option's
         * tooltip.
         */
        public Builder<T> description(OptionDescription description) {
            return this;
        }

        /**
         * The default value is ignored, so the option has no default to reset to, unlike in YACL.
         */
        public Builder<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
            this.getter = getter;
            this.setter = setter;
            return this;
        }

        public Builder<T> controller(Function<Option<T>, ? extends UnaryOperator<T>> controller) {
            this.controller = controller;
            return this;
        }

        public Option<T> build() {
            Option<T> option = new Option<>(name, getter, setter);
            option.controller = controller.apply(option);
            return option;
        }
    }
}
