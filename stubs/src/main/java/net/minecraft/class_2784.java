// Stand-in for Minecraft 1.20.1, not the game: WorldBorder, at its default size.
package net.minecraft;

public class class_2784 {
    private static final int BOUND = 29999984;

    public boolean method_11952(class_2338 pos) {
        return pos.method_10263() + 1 > -BOUND && pos.method_10263() < BOUND
                && pos.method_10260() + 1 > -BOUND && pos.method_10260() < BOUND;
    }
}
