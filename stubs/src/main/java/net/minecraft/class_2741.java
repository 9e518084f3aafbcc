// Stand-in for Minecraft 1.20.1, not the game: Properties.
package net.minecraft;

import java.util.List;

public class class_2741 {
    public static final class_2746 field_12484 = class_2746.method_11825("powered");
    public static final class_2753 field_12525 = new class_2753("facing", List.of(class_2350.values()));
    public static final class_2753 field_12481 = new class_2753("facing",
            List.of(class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039));
    public static final class_2758 field_12494 = class_2758.method_11867("delay", 1, 4);
}
