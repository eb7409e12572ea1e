// Stand-in for YACL's tick box controller: a press flips the value.
package dev.isxander.yacl3.api.controller;

import java.util.function.UnaryOperator;

import dev.isxander.yacl3.api.Option;

public class TickBoxControllerBuilder implements UnaryOperator<Boolean> {
    public static TickBoxControllerBuilder create(Option<Boolean> option) {
        return new TickBoxControllerBuilder();
    }

    @Override
    public Boolean apply(Boolean value) {
        return !value;
    }
}
