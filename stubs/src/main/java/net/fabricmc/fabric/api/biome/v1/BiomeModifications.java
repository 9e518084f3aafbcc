// Stand-in for Fabric API's BiomeModifications, not the real API: it records what is added.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_2893;
import net.minecraft.class_5321;
import net.minecraft.class_6796;

public final class BiomeModifications {
    public static final List<Addition> ADDED = new ArrayList<>();

    private BiomeModifications() {
    }

    public static void addFeature(Predicate<BiomeSelectionContext> selector, class_2893.class_2895 step, class_5321<class_6796> placedFeatureKey) {
        // Only records it; Fabric API's version adds the feature to matching biomes.
        ADDED.add(new Addition(selector, step, placedFeatureKey));
    }

    public record Addition(Predicate<BiomeSelectionContext> selector, class_2893.class_2895 step, class_5321<class_6796> key) {
    }
}
