// Stand-in for Minecraft 1.20.1, not the game: SoundEvents.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_15134 = new class_3414(new class_2960("minecraft", "block.piston.extend"));
    public static final class_3414 field_15228 = new class_3414(new class_2960("minecraft", "block.piston.contract"));
}
