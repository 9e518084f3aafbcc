// Stand-in for Minecraft 1.20.1, not the game: Property: a name and the values it allows, equal to another of the same kind, name and values.
package net.minecraft;

import java.util.List;
import java.util.Objects;

public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    protected class_2769(String name, List<T> values) {
        this.name = name;
        this.values = List.copyOf(values);
    }

    public String name() {
        return this.name;
    }

    public List<T> values() {
        return this.values;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_2769<?> property && property.getClass() == this.getClass()
                && property.name.equals(this.name) && property.values.equals(this.values);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.getClass(), this.name, this.values);
    }
}
