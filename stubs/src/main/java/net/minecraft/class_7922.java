// Stand-in for Minecraft 1.20.1, not the game: DefaultedRegistry, kept in a map; an id is registered once.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_7922<T> implements class_2378<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new LinkedHashMap<>();

    void add(class_2960 id, T entry) {
        if (this.byId.containsKey(id) || this.ids.containsKey(entry)) {
            throw new IllegalStateException("Already registered: " + id);
        }
        this.byId.put(id, entry);
        this.ids.put(entry, id);
    }

    /**
     * Here and in method_10223, a miss gives null rather than the defaulted registry's default id
     * or entry.
     */
    @Override
    public class_2960 method_10221(T entry) {
        return this.ids.get(entry);
    }

    @Override
    public T method_10223(class_2960 id) {
        return this.byId.get(id);
    }

    public Map<class_2960, T> entries() {
        return this.byId;
    }
}
