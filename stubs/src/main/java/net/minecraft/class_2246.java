// Stand-in for Minecraft 1.20.1, not the game: Blocks: the few game blocks the mod names or mixes into, registered under their game ids with items.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2189(class_4970.class_2251.method_9637().air()));
    public static final class_2248 field_10540 = register("obsidian", new class_2248(class_4970.class_2251.method_9637().method_9629(50.0F, 1200.0F)));
    public static final class_2248 field_22423 = register("crying_obsidian", new class_2248(class_4970.class_2251.method_9637().method_9629(50.0F, 1200.0F)));
    public static final class_2248 field_23152 = register("respawn_anchor", new class_2248(class_4970.class_2251.method_9637().method_9629(50.0F, 1200.0F)));
    public static final class_2248 field_38420 = register("reinforced_deepslate", new class_2248(class_4970.class_2251.method_9637().method_9629(55.0F, 1200.0F)));
    public static final class_2248 field_10450 = register("repeater", new class_2462(class_4970.class_2251.method_9637().method_9632(0.0F)));

    /**
     * Each block also gets a plain BlockItem here, air included; the game registers items
     * separately.
     */
    private static class_2248 register(String id, class_2248 block) {
        class_2960 identifier = new class_2960("minecraft", id);
        class_2378.method_10230(class_7923.field_41178, identifier, new class_1747(block, new class_1792.class_1793()));
        return class_2378.method_10230(class_7923.field_41175, identifier, block);
    }
}
