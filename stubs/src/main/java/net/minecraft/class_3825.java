// Stand-in for Minecraft 1.20.1, not the game: RuleTest.
package net.minecraft;

public abstract class class_3825 {
}
