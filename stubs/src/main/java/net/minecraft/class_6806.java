// Stand-in for Minecraft 1.20.1, not the game: OreConfiguredFeatures: the game's own ores are left out, so its bootstrap registers nothing.
package net.minecraft;

public class class_6806 {
    public static void method_46855(class_7891<class_2975<?, ?>> registerable) {
    }
}
