// Stand-in for Minecraft 1.20.1, not the game: PlacedFeatures.
package net.minecraft;

import java.util.List;

public class class_6817 {
    /**
     * This is only a label, while the game's modifier actually picks heights from that range.
     */
    public static final class_6797 field_36083 = new class_6797("height_range from 10 above the bottom to 10 below the top");

    public static void method_39737(class_7891<class_6796> registerable, class_5321<class_6796> key, class_6880<class_2975<?, ?>> feature, List<class_6797> modifiers) {
        registerable.method_46838(key, new class_6796(feature, List.copyOf(modifiers)));
    }
}
