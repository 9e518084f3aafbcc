// Stand-in for Minecraft 1.20.1, not the game: starts the game's blocks, loads the mod, runs the
// world-generation bootstraps and then plays one world for one player, a command a line.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.loader.StandInLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_2975;
import net.minecraft.class_3124;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.class_6806;
import net.minecraft.class_6816;
import net.minecraft.class_6880;
import net.minecraft.class_7871;
import net.minecraft.class_7891;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class StandInGame {
    public final class_3218 world;
    public final class_1657 player = new class_1657();
    private final Consumer<String> out;
    private final JsonObject names;

    public StandInGame(Consumer<String> out) throws Exception {
        this.out = out;
        class_2246.field_10124.method_9564();
        out.accept(StandInLoader.load());
        worldgen().forEach(out);
        this.world = new class_3218(out);
        this.names = StandInLoader.read("assets/whitestone/lang/en_us.json").getAsJsonObject();
    }

    public static void main(String[] args) throws Exception {
        StandInGame game;
        try {
            game = new StandInGame(System.out::println);
        } catch (Exception e) {
            Throwable cause = e;
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            System.out.println("error: " + cause.getMessage());
            System.exit(1);
            return;
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            game.command(line);
        }
    }

    public void command(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0] + "/" + words.length) {
                case "/1" -> {
                }
                case "place/6" -> this.place(class_2960.parse(words[1]), position(words, 2), class_2350.byName(words[5]));
                case "use/4" -> {
                    class_2338 pos = position(words, 1);
                    class_2680 state = this.world.method_8320(pos);
                    this.out.accept(String.valueOf(state.method_26204().method_9534(state, this.world, pos, this.player, class_1268.field_5808, new class_3965(pos, class_2350.field_11036))));
                }
                case "break/4" -> this.breakBlock(position(words, 1));
                case "tick/1", "tick/2" -> {
                    int ticks = words.length == 1 ? 1 : Integer.parseInt(words[1]);
                    if (ticks < 0) {
                        throw new NumberFormatException(words[1]);
                    }
                    for (int i = 0; i < ticks; i++) {
                        this.world.tick();
                    }
                }
                case "show/4" -> this.out.accept(describe(this.world.method_8320(position(words, 1))));
                case "name/4" -> {
                    String key = this.world.method_8320(position(words, 1)).method_26204().method_9539();
                    JsonElement name = this.names.get(key);
                    this.out.accept(name == null ? key : name.getAsString());
                }
                case "gamemode/2" -> this.gamemode(words[1]);
                default -> this.out.accept("error: commands are place <item id> <x> <y> <z> <direction>, use|break|show|name <x> <y> <z>, tick [n], gamemode <survival|creative|adventure>");
            }
        } catch (NumberFormatException e) {
            this.out.accept("error: bad number: " + e.getMessage());
        }
    }

    private void place(class_2960 itemId, class_2338 pos, class_2350 side) {
        class_1792 item = class_7923.field_41178.method_10223(itemId);
        if (!(item instanceof class_1747 blockItem)) {
            this.out.accept("error: " + itemId + (item == null ? " is no item" : " places no block"));
            return;
        }
        if (side == null) {
            this.out.accept("error: directions are down, up, north, south, west, east");
            return;
        }
        // Only an air block counts as free, while the game also places into replaceable blocks
        // such as water or tall grass.
        if (!this.world.method_8320(pos).method_26215() || !this.world.isInHeightLimit(pos)) {
            this.out.accept("error: " + pos + " is not free");
            return;
        }
        boolean vertical = side == class_2350.field_11036 || side == class_2350.field_11033;
        class_2680 state;
        try {
            state = blockItem.method_7711().method_9605(new class_1750(side, vertical ? class_2350.field_11043 : side));
        } catch (IllegalArgumentException e) {
            state = null;
        }
        if (state == null) {
            this.out.accept("error: " + itemId + " can't face " + side);
            return;
        }
        this.world.method_8501(pos, state);
        state.method_26204().method_9567(this.world, pos, this.world.method_8320(pos), this.player, new class_1799(item));
        this.out.accept(describe(this.world.method_8320(pos)));
    }

    private void breakBlock(class_2338 pos) {
        class_2680 state = this.world.method_8320(pos);
        // A player who may not modify blocks, as in adventure mode, breaks nothing here, while the
        // game still lets an adventure player break blocks listed in a held item's CanDestroy tag.
        if (state.method_26215() || !this.player.method_7294()) {
            this.out.accept("error: " + (state.method_26215() ? "nothing to break at " + pos : "no breaking blocks in adventure mode"));
            return;
        }
        state.method_26204().method_9576(this.world, pos, state, this.player);
        // Loot drops whenever the block was replaced and the player is not in creative, while the
        // game also requires that the player can harvest the block.
        if (this.world.method_8501(pos, class_2246.field_10124.method_9564()) && !this.player.method_31549().field_7477) {
            this.world.dropLoot(pos, state);
        }
    }

    private void gamemode(String mode) {
        // Spectator, a game mode the game has, is not offered.
        if (!List.of("survival", "creative", "adventure").contains(mode)) {
            this.out.accept("error: game modes are survival, creative, adventure");
            return;
        }
        // Only these two ability flags are set, while the game's game modes also change flying and
        // invulnerability.
        this.player.method_31549().field_7477 = mode.equals("creative");
        this.player.method_31549().field_7476 = !mode.equals("adventure");
    }

    private static class_2338 position(String[] words, int from) {
        return new class_2338(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
    }

    /** The state as whitestone:lamp[powered=true], properties sorted by name. */
    public static String describe(class_2680 state) {
        String properties = state.values().entrySet().stream().sorted(Comparator.comparing(entry -> entry.getKey().name()))
                .map(entry -> entry.getKey().name() + "=" + entry.getValue()).collect(Collectors.joining(","));
        return class_7923.field_41175.method_10221(state.method_26204()) + (properties.isEmpty() ? "" : "[" + properties + "]");
    }

    // Runs the ore bootstraps, with their mixins, and tells each placed feature the mod adds to biomes.
    private static List<String> worldgen() throws Exception {
        Map<class_5321<?>, Registerable<?>> registries = new LinkedHashMap<>();
        Registerable<class_2975<?, ?>> configured = new Registerable<>(registries);
        Registerable<class_6796> placed = new Registerable<>(registries);
        registries.put(class_7924.field_41239, configured);
        registries.put(class_7924.field_41245, placed);
        StandInLoader.invoke(class_6806.class, "method_46855", configured);
        StandInLoader.invoke(class_6816.class, "method_46864", placed);
        List<String> lines = new ArrayList<>();
        for (BiomeModifications.Addition addition : BiomeModifications.ADDED) {
            class_6796 feature = placed.method_46747(addition.key()).value();
            String dimensions = List.of("overworld", "the_nether", "the_end").stream()
                    .filter(dimension -> addition.selector().test(id -> id.equals(new class_2960("minecraft", dimension))))
                    .collect(Collectors.joining(", "));
            lines.add("feature " + addition.key() + " added to biomes in " + dimensions + " at step " + addition.step());
            class_2975<?, ?> ore = feature.feature().value();
            String builtFrom = "  built from " + ((class_6880.class_6883<?>) feature.feature()).key() + ": " + ore.feature();
            if (ore.config() instanceof class_3124 config) {
                lines.add(builtFrom + ", size " + config.size());
                for (class_3124.class_5876 target : config.targets()) {
                    lines.add("  target " + target.target() + " -> " + describe(target.state()));
                }
            } else {
                lines.add(builtFrom);
            }
            lines.add("  placement: " + feature.placementModifiers().stream().map(Object::toString).collect(Collectors.joining(", ")));
        }
        return lines;
    }

    /** A world-generation registry being bootstrapped, and the lookup into it. */
    private static final class Registerable<T> implements class_7891<T>, class_7871<T> {
        private final Map<class_5321<T>, class_6880.class_6883<T>> entries = new LinkedHashMap<>();
        private final Map<class_5321<?>, Registerable<?>> registries;

        Registerable(Map<class_5321<?>, Registerable<?>> registries) {
            this.registries = registries;
        }

        @Override
        public class_6880.class_6883<T> method_46838(class_5321<T> key, T value) {
            class_6880.class_6883<T> entry = new class_6880.class_6883<>(key, value);
            if (this.entries.putIfAbsent(key, entry) != null) {
                throw new IllegalStateException("Duplicate registration " + key);
            }
            return entry;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <S> class_7871<S> method_46799(class_5321<? extends class_2378<? extends S>> registryKey) {
            return (class_7871<S>) this.registries.get(registryKey);
        }

        @Override
        public class_6880.class_6883<T> method_46747(class_5321<T> key) {
            class_6880.class_6883<T> entry = this.entries.get(key);
            if (entry == null) {
                throw new IllegalStateException("Missing element " + key);
            }
            return entry;
        }
    }
}
