// Stand-in for Minecraft 1.20.1, not the game: PlayerAbilities, as in survival.
package net.minecraft;

public class class_1656 {
    public boolean field_7477 = false;
    public boolean field_7476 = true;
}
