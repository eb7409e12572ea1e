// Stand-in for YACL's enum controller: a press steps to the next constant of the enum class.
package dev.isxander.yacl3.api.controller;

import java.util.function.UnaryOperator;

import dev.isxander.yacl3.api.Option;

public class EnumControllerBuilder<E extends Enum<E>> implements UnaryOperator<E> {
    private Class<E> enumClass;

    public static <E extends Enum<E>> EnumControllerBuilder<E> create(Option<E> option) {
        return new EnumControllerBuilder<>();
    }

    public EnumControllerBuilder<E> enumClass(Class<E> enumClass) {
        this.enumClass = enumClass;
        return this;
    }

    @Override
    public E apply(E value) {
        E[] constants = enumClass.getEnumConstants();
        return constants[(value.ordinal() + 1) % constants.length];
    }
}
