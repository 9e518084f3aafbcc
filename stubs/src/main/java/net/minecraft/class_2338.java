// Stand-in for Minecraft 1.20.1, not the game: BlockPos.
package net.minecraft;

public record class_2338(int x, int y, int z) {
    public int method_10263() {
        return this.x;
    }

    public int method_10264() {
        return this.y;
    }

    public int method_10260() {
        return this.z;
    }

    public class_2338 method_10079(class_2350 direction, int distance) {
        return new class_2338(this.x + direction.offsetX * distance, this.y + direction.offsetY * distance, this.z + direction.offsetZ * distance);
    }

    public class_2338 method_10093(class_2350 direction) {
        return this.method_10079(direction, 1);
    }

    public class_2338 method_10084() {
        return this.method_10093(class_2350.field_11036);
    }

    public class_2338 method_10074() {
        return this.method_10093(class_2350.field_11033);
    }

    public class_2338 method_10095() {
        return this.method_10093(class_2350.field_11043);
    }

    public class_2338 method_10072() {
        return this.method_10093(class_2350.field_11035);
    }

    public class_2338 method_10078() {
        return this.method_10093(class_2350.field_11034);
    }

    public class_2338 method_10067() {
        return this.method_10093(class_2350.field_11039);
    }

    /**
     * The game prints a position as BlockPos{x=…, y=…, z=…}; this prints the three numbers.
     */
    @Override
    public String toString() {
        return this.x + " " + this.y + " " + this.z;
    }
}
