// Stand-in for Minecraft 1.20.1, not the game: BlockEntity; the stand-in world has none.
package net.minecraft;

public abstract class class_2586 {
    public abstract void method_11014(class_2487 nbt);

    public abstract class_2487 method_38244();
}
