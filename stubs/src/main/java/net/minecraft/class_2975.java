// Stand-in for Minecraft 1.20.1, not the game: ConfiguredFeature.
package net.minecraft;

public record class_2975<FC extends class_3037, F extends class_3031<FC>>(F feature, FC config) {
}
