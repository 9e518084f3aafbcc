// Stand-in for Minecraft 1.20.1, not the game: ItemPlacementContext: the face clicked and the way the player looks.
package net.minecraft;

public class class_1750 {
    private final class_2350 side;
    private final class_2350 playerFacing;

    public class_1750(class_2350 side, class_2350 playerFacing) {
        this.side = side;
        this.playerFacing = playerFacing;
    }

    public class_2350 method_8038() {
        return this.side;
    }

    public class_2350 method_8042() {
        return this.playerFacing;
    }
}
