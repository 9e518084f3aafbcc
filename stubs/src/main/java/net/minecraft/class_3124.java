// Stand-in for Minecraft 1.20.1, not the game: OreFeatureConfig: the blocks an ore replaces and its vein size.
package net.minecraft;

import java.util.List;

public record class_3124(List<class_5876> targets, int size) implements class_3037 {
    public static class_5876 method_33994(class_3825 target, class_2680 state) {
        return new class_5876(target, state);
    }

    /** OreFeatureConfig.Target. */
    public record class_5876(class_3825 target, class_2680 state) {
    }
}
