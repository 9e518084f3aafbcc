// Stand-in for Minecraft 1.20.1, not the game: StateManager: every combination of the block's property values, each one state object.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2689<O, S> {
    private final Map<Map<class_2769<?>, Comparable<?>>, class_2680> states = new HashMap<>();
    private final class_2680 defaultState;

    private class_2689(class_2248 block, List<class_2769<?>> properties) {
        List<Map<class_2769<?>, Comparable<?>>> combinations = new ArrayList<>();
        combinations.add(new LinkedHashMap<>());
        for (class_2769<?> property : properties) {
            List<Map<class_2769<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<class_2769<?>, Comparable<?>> combination : combinations) {
                for (Comparable<?> value : property.values()) {
                    Map<class_2769<?>, Comparable<?>> extended = new LinkedHashMap<>(combination);
                    extended.put(property, value);
                    next.add(extended);
                }
            }
            combinations = next;
        }
        for (Map<class_2769<?>, Comparable<?>> combination : combinations) {
            this.states.put(combination, new class_2680(block, combination, this));
        }
        this.defaultState = this.states.get(combinations.get(0));
    }

    @SuppressWarnings("unchecked")
    public S method_11664() {
        return (S) this.defaultState;
    }

    class_2680 find(Map<class_2769<?>, Comparable<?>> values) {
        return this.states.get(values);
    }

    /** StateManager.Builder. */
    public static class class_2690<O, S> {
        private final class_2248 block;
        private final List<class_2769<?>> properties = new ArrayList<>();

        class_2690(class_2248 block) {
            this.block = block;
        }

        /**
         * Unlike the game's builder, this checks no property names against the allowed pattern and
         * accepts properties with fewer than two values; it refuses only duplicate names.
         */
        public class_2690<O, S> method_11667(class_2769<?>... properties) {
            for (class_2769<?> property : properties) {
                if (this.properties.stream().anyMatch(added -> added.name().equals(property.name()))) {
                    throw new IllegalArgumentException("Duplicate property " + property.name());
                }
                this.properties.add(property);
            }
            return this;
        }

        class_2689<O, S> build() {
            return new class_2689<>(this.block, this.properties);
        }
    }
}
