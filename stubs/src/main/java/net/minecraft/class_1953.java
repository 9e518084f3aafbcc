// Stand-in for Minecraft 1.20.1, not the game: TickPriority.
package net.minecraft;

public enum class_1953 {
    field_9313
}
