// Stand-in for Minecraft 1.20.1, not the game: Feature.
package net.minecraft;

public class class_3031<FC extends class_3037> {
    public static final class_3031<class_3124> field_13517 = new class_3031<>("minecraft:ore");

    private final String name;

    /**
     * Takes only a name here, where the game's Feature takes a codec.
     */
    private class_3031(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
