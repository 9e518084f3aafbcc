// Stand-in for Minecraft 1.20.1, not the game: PlacedFeature.
package net.minecraft;

import java.util.List;

public record class_6796(class_6880<class_2975<?, ?>> feature, List<class_6797> placementModifiers) {
}
