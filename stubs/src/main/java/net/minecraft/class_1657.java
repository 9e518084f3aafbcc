// Stand-in for Minecraft 1.20.1, not the game: PlayerEntity.
package net.minecraft;

public class class_1657 extends class_1309 {
    private final class_1656 abilities = new class_1656();

    public boolean method_7294() {
        return this.abilities.field_7476;
    }

    public class_1656 method_31549() {
        return this.abilities;
    }
}
