// Stand-in for Minecraft 1.20.1, not the game: PlacementModifier, told by what it does.
package net.minecraft;

public class class_6797 {
    private final String description;

    class_6797(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return this.description;
    }
}
