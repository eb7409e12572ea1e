// Stand-in for FML's @EventBusSubscriber: marks a class whose static @SubscribeEvent methods the host registers.
package net.neoforged.fml.common;

import net.neoforged.api.distmarker.Dist;

public @interface EventBusSubscriber {
    String modid();

    Dist[] value();
}
