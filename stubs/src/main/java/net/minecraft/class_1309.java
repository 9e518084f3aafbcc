// Stand-in for Minecraft 1.20.1, not the game: LivingEntity.
package net.minecraft;

public abstract class class_1309 {
}
