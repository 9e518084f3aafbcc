// Stand-in for Minecraft 1.20.1, not the game: SoundCategory.
package net.minecraft;

public enum class_3419 {
    field_15245
}
