// Stand-in for Minecraft 1.20.1, not the game: Block: builds its state manager and default state as the game does;
// a mixin's method merged into a block's class answers its translation key.
package net.minecraft;

import net.fabricmc.loader.StandInLoader;

public class class_2248 extends class_4970 {
    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        this.method_9515(builder);
        this.field_10647 = builder.build();
        this.method_9590(this.field_10647.method_11664());
    }

    public final class_2680 method_9564() {
        return this.defaultState;
    }

    protected final void method_9590(class_2680 state) {
        this.defaultState = state;
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    public class_2680 method_9605(class_1750 ctx) {
        return this.method_9564();
    }

    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 itemStack) {
    }

    /**
     * Empty here; the game's onBreak spawns break particles, angers piglins at guarded blocks and
     * emits a game event.
     */
    public void method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
    }

    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
    }

    public boolean method_9579(class_2680 state, class_1922 world, class_2338 pos) {
        return false;
    }

    public String method_9539() {
        class_2960 id = class_7923.field_41175.method_10221(this);
        return (String) StandInLoader.callMerged(this, "method_9539").orElse("block." + id.namespace() + "." + id.path());
    }

    @Override
    public String toString() {
        return "Block{" + class_7923.field_41175.method_10221(this) + "}";
    }
}
