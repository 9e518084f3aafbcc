// Stand-in for Minecraft 1.20.1, not the game: ServerWorld. Scheduled block ticks and the game tick.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

public class class_3218 extends class_1937 {
    private final Map<Tick, Long> queued = new LinkedHashMap<>();
    private final Set<Tick> ticking = new HashSet<>();
    private long time;

    public class_3218(Consumer<String> out) {
        super(out);
    }

    @Override
    public void method_39280(class_2338 pos, class_2248 block, int delay, class_1953 priority) {
        // Priority is ignored: due ticks run by trigger time, then scheduling order, while the
        // game also sorts by priority.
        this.queued.putIfAbsent(new Tick(pos, block), this.time + delay);
    }

    public class_6756<class_2248> method_14196() {
        return (pos, block) -> this.ticking.contains(new Tick(pos, block));
    }

    /** One game tick: the scheduled ticks that fall due, then randomDisplayTick for every block that is not air. */
    public void tick() {
        this.time++;
        List<Tick> due = new ArrayList<>();
        this.queued.forEach((tick, triggerTime) -> {
            if (triggerTime <= this.time) {
                due.add(tick);
            }
        });
        due.sort(Comparator.comparing(this.queued::get));
        due.forEach(this.queued::remove);
        this.ticking.addAll(due);
        for (Tick tick : due) {
            this.ticking.remove(tick);
            class_2680 state = this.method_8320(tick.pos());
            if (state.method_27852(tick.block())) {
                tick.block().method_9588(state, this, tick.pos(), this.field_9229);
            }
        }
        List<class_2338> blocks = new ArrayList<>(this.states.keySet());
        blocks.sort(Comparator.comparingInt(class_2338::method_10264).thenComparingInt(class_2338::method_10260).thenComparingInt(class_2338::method_10263));
        for (class_2338 pos : blocks) {
            class_2680 state = this.method_8320(pos);
            state.method_26204().method_9496(state, this, pos, this.field_9229);
        }
    }

    private record Tick(class_2338 pos, class_2248 block) {
    }
}
