// Stand-in for Minecraft 1.20.1, not the game: VoxelShape.
package net.minecraft;

public class class_265 {
}
