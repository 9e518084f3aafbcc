// Stand-in for Minecraft 1.20.1, not the game: World. Block states in a map, air elsewhere;
// neighbour updates run as the game runs them; drops, sounds and particles are printed.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

public abstract class class_1937 implements class_1922 {
    private static final int MAX_CHAINED_UPDATES = 1000000;
    private static final class_2350[] UPDATE_ORDER = {class_2350.field_11039, class_2350.field_11034,
            class_2350.field_11033, class_2350.field_11036, class_2350.field_11043, class_2350.field_11035};

    public final class_5819 field_9229 = class_5819.method_43047();
    protected final Map<class_2338, class_2680> states = new HashMap<>();
    protected final Consumer<String> out;
    private final class_2784 border = new class_2784();
    private final Deque<Update> updates = new ArrayDeque<>();
    private final List<Update> pending = new ArrayList<>();
    private int depth;

    protected class_1937(Consumer<String> out) {
        this.out = out;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        // Any position with no entry reads as plain air here, with no height check; the game reads
        // chunks and gives void air outside the height limit.
        return this.states.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        // Always null in this stub; the game returns the block entity stored at the position.
        return null;
    }

    public void method_8544(class_2338 pos) {
    }

    /**
     * Fixed here; the game takes the bottom and top from the dimension type.
     */
    public int method_31607() {
        return -64;
    }

    public int method_31600() {
        return 320;
    }

    public class_2784 method_8621() {
        return this.border;
    }

    public boolean isInHeightLimit(class_2338 pos) {
        return pos.method_10264() >= this.method_31607() && pos.method_10264() < this.method_31600();
    }

    /**
     * Only the map and neighbour updates change here; the game also runs onStateReplaced and
     * onBlockAdded, shape updates and comparator updates.
     */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        class_2680 old = this.method_8320(pos);
        if (old == state || !this.isInHeightLimit(pos)) {
            return false;
        }
        if (state.method_26215()) {
            this.states.remove(pos);
        } else {
            this.states.put(pos, state);
        }
        List<class_2338> neighbours = new ArrayList<>();
        for (class_2350 direction : UPDATE_ORDER) {
            neighbours.add(pos.method_10093(direction));
        }
        this.enqueue(new Update(neighbours, old.method_26204(), pos));
        return true;
    }

    public void method_8492(class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos) {
        this.enqueue(new Update(List.of(pos), sourceBlock, sourcePos));
    }

    /**
     * The game also plays break effects, emits a game event and leaves the fluid's block rather
     * than plain air.
     */
    public boolean method_22352(class_2338 pos, boolean drop) {
        class_2680 state = this.method_8320(pos);
        if (state.method_26215()) {
            return false;
        }
        if (drop) {
            this.dropLoot(pos, state);
        }
        return this.method_8501(pos, class_2246.field_10124.method_9564());
    }

    /** Drops what the block's loot table names, from data/<namespace>/loot_tables/blocks/<path>.json. */
    public void dropLoot(class_2338 pos, class_2680 state) {
        // Every entry of every pool is printed, ignoring rolls, conditions and functions, which
        // the game's loot tables apply.
        class_2960 id = class_7923.field_41175.method_10221(state.method_26204());
        String table = "/data/" + id.namespace() + "/loot_tables/blocks/" + id.path() + ".json";
        try (InputStream in = class_1937.class.getResourceAsStream(table)) {
            if (in == null) {
                return;
            }
            JsonElement loot = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (JsonElement pool : loot.getAsJsonObject().getAsJsonArray("pools")) {
                for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries")) {
                    this.out.accept("drop " + entry.getAsJsonObject().get("name").getAsString() + " at " + pos);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public abstract void method_39280(class_2338 pos, class_2248 block, int delay, class_1953 priority);

    public void method_8396(class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        this.out.accept("sound " + sound.id() + " at " + pos);
    }

    /**
     * Every particle is labelled dust here, whatever effect is passed.
     */
    public void method_8406(class_2394 particle, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        this.out.accept(String.format(Locale.ROOT, "particle dust at %.2f %.2f %.2f", x, y, z));
    }

    // Updates raised while one runs wait until it returns, then run before the rest (depth first).
    private void enqueue(Update update) {
        boolean running = this.depth > 0;
        if (this.depth < MAX_CHAINED_UPDATES) {
            if (running) {
                this.pending.add(update);
            } else {
                this.updates.push(update);
            }
        } else if (this.depth == MAX_CHAINED_UPDATES) {
            this.out.accept("error: too many chained neighbour updates, the rest are skipped");
        }
        this.depth++;
        if (!running) {
            try {
                while (!this.updates.isEmpty() || !this.pending.isEmpty()) {
                    for (int i = this.pending.size() - 1; i >= 0; i--) {
                        this.updates.push(this.pending.get(i));
                    }
                    this.pending.clear();
                    Update current = this.updates.peek();
                    while (this.pending.isEmpty()) {
                        if (!current.runNext()) {
                            this.updates.pop();
                            break;
                        }
                    }
                }
            } finally {
                this.updates.clear();
                this.pending.clear();
                this.depth = 0;
            }
        }
    }

    private final class Update {
        private final List<class_2338> targets;
        private final class_2248 sourceBlock;
        private final class_2338 sourcePos;
        private int next;

        Update(List<class_2338> targets, class_2248 sourceBlock, class_2338 sourcePos) {
            this.targets = targets;
            this.sourceBlock = sourceBlock;
            this.sourcePos = sourcePos;
        }

        /** Updates the next target; true while more remain. */
        boolean runNext() {
            class_2338 target = this.targets.get(this.next++);
            class_2680 state = class_1937.this.method_8320(target);
            state.method_26204().method_9612(state, class_1937.this, target, this.sourceBlock, this.sourcePos, false);
            return this.next < this.targets.size();
        }
    }
}
