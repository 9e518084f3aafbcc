// Stand-in for Minecraft 1.20.1, not the game: RepeaterBlock, a plain block here, there as the target of a mixin.
package net.minecraft;

public class class_2462 extends class_2248 {
    public class_2462(class_4970.class_2251 settings) {
        super(settings);
    }
}
