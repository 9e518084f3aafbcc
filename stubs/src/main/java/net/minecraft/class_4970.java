// Stand-in for Minecraft 1.20.1, not the game: AbstractBlock, with the hooks the mod overrides and their game defaults.
package net.minecraft;

public abstract class class_4970 {
    protected final class_2251 settings;

    public class_4970(class_2251 settings) {
        this.settings = settings;
    }

    public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return 0;
    }

    public int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return 0;
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1077();
    }

    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_5811;
    }

    public float method_9575(class_2680 state, class_1922 world, class_2338 pos) {
        return state.method_26234(world, pos) ? 0.2F : 1.0F;
    }

    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
    }

    /** AbstractBlock.Settings: hardness, and whether the block is air. */
    public static class class_2251 {
        float hardness;
        boolean air;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_9632(float strength) {
            return method_9629(strength, strength);
        }

        public class_2251 method_9629(float hardness, float resistance) {
            // The resistance argument is dropped here, while the game's strength(hardness,
            // resistance) also stores the resistance, kept at zero or above.
            this.hardness = hardness;
            return this;
        }

        class_2251 air() {
            this.air = true;
            return this;
        }
    }
}
