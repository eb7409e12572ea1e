// Stand-in for FML's FMLEnvironment: the side the host started, set by the host.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment {
    public static Dist dist;
}
