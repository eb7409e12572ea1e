// Stand-in for FML's ModConfig: only the config types.
package net.neoforged.fml.config;

public class ModConfig {
    public enum Type {
        /**
         * Only CLIENT, while FML also has COMMON and SERVER.
         */
        CLIENT
    }
}
