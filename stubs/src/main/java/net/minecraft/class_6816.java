// Stand-in for Minecraft 1.20.1, not the game: OrePlacedFeatures: the game's own ores are left out, so its bootstrap registers nothing.
package net.minecraft;

public class class_6816 {
    public static void method_46864(class_7891<class_6796> registerable) {
    }
}
