// Stand-in for Minecraft 1.20.1, not the game: ShapeContext.
package net.minecraft;

public interface class_3726 {
}
