// Stand-in for Minecraft 1.20.1, not the game: Direction, in the game's order, with its opposite and its turns about Y.
package net.minecraft;

public enum class_2350 {
    field_11033("down", 0, -1, 0),
    field_11036("up", 0, 1, 0),
    field_11043("north", 0, 0, -1),
    field_11035("south", 0, 0, 1),
    field_11039("west", -1, 0, 0),
    field_11034("east", 1, 0, 0);

    private final String name;
    final int offsetX, offsetY, offsetZ;

    class_2350(String name, int offsetX, int offsetY, int offsetZ) {
        this.name = name;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
    }

    public class_2350 method_10153() {
        return switch (this) {
            case field_11033 -> field_11036;
            case field_11036 -> field_11033;
            case field_11043 -> field_11035;
            case field_11035 -> field_11043;
            case field_11039 -> field_11034;
            case field_11034 -> field_11039;
        };
    }

    /**
     * The axis argument is ignored: this always turns about Y, where the game turns about the axis
     * given.
     */
    public class_2350 method_35833(class_2351 axis) {
        return switch (this) {
            case field_11043 -> field_11034;
            case field_11034 -> field_11035;
            case field_11035 -> field_11039;
            case field_11039 -> field_11043;
            default -> throw new IllegalStateException("Unable to rotate " + this + " about " + axis);
        };
    }

    public class_2350 method_35834(class_2351 axis) {
        return this.method_35833(axis).method_10153();
    }

    public static class_2350 byName(String name) {
        for (class_2350 direction : values()) {
            if (direction.name.equals(name)) {
                return direction;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return this.name;
    }

    /** Direction.Axis. */
    public enum class_2351 {
        field_11048, field_11052, field_11051
    }
}
