// Stand-in for Minecraft 1.20.1, not the game: BlockState.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;
    private final class_2689<?, ?> manager;

    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values, class_2689<?, ?> manager) {
        this.block = block;
        this.values = values;
        this.manager = manager;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        if (!this.values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot get property " + property.name() + " as it does not exist in " + this.block);
        }
        return (T) this.values.get(property);
    }

    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        if (!this.values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property.name() + " as it does not exist in " + this.block);
        }
        if (!property.values().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property.name() + " to " + value + " on " + this.block);
        }
        Map<class_2769<?>, Comparable<?>> changed = new LinkedHashMap<>(this.values);
        changed.put(property, value);
        return this.manager.find(changed);
    }

    public boolean method_28498(class_2769<?> property) {
        return this.values.containsKey(property);
    }

    public Collection<class_2769<?>> method_28501() {
        return this.values.keySet();
    }

    public Map<class_2769<?>, Comparable<?>> values() {
        return this.values;
    }

    public class_2248 method_26204() {
        return this.block;
    }

    public boolean method_26215() {
        return this.block.settings.air;
    }

    public boolean method_27852(class_2248 block) {
        return this.block == block;
    }

    /**
     * Fixed for every state here; the game takes it from the block's settings.
     */
    public class_3619 method_26223() {
        return class_3619.field_15974;
    }

    public float method_26214(class_1922 world, class_2338 pos) {
        return this.block.settings.hardness;
    }

    /**
     * Always false here; the game answers true for blocks that have a block entity.
     */
    public boolean method_31709() {
        return false;
    }

    public int method_26195(class_1922 world, class_2338 pos, class_2350 direction) {
        return this.block.method_9524(this, world, pos, direction);
    }

    public boolean method_26234(class_1922 world, class_2338 pos) {
        return this.block.method_9530(this, world, pos, null) == class_259.method_1077();
    }
}
