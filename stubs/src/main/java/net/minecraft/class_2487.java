// Stand-in for Minecraft 1.20.1, not the game: NbtCompound.
package net.minecraft;

public class class_2487 {
}
