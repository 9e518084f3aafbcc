// Stand-in for Minecraft 1.20.1, not the game: TransparentBlock.
package net.minecraft;

public class class_2373 extends class_2248 {
    public class_2373(class_4970.class_2251 settings) {
        super(settings);
    }
}
