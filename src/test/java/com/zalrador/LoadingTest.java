/*
 * Checks what loading the mod leaves behind. Every listed id has a block, an item wrapping that
 * same block, and an English name, while the piston head has a block only. The ore feature is
 * reported as added and agrees with the data pack. The repeater gets one of two names. Classpath
 * resources are read with Gson through resource().
 */
package com.zalrador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1747;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.server.StandInGame;

import org.junit.jupiter.api.Test;

class LoadingTest extends InGame {
    /**
     * These are the ids that onInitialize passes to register. piston_head is left out because it
     * has no item and is checked on its own.
     */
    static final List<String> IDS = List.of("whitestone", "whitestone_ore", "deepslate_whitestone_ore", "source", "lever", "lamp",
            "not", "and", "or", "delay", "storer", "soft_connection", "signal_sender", "signal_receiver", "transformer_r_to_w",
            "transformer_w_to_r", "piston");

    LoadingTest() throws Exception {
    }

    /**
     * If the file is not on the classpath, getResourceAsStream returns null and the reader's
     * constructor throws, so the test fails here rather than on an empty object.
     */
    static JsonObject resource(String path) throws Exception {
        try (InputStreamReader in = new InputStreamReader(LoadingTest.class.getResourceAsStream("/" + path), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    @Test
    void everyBlockIsRegisteredWithItsItemAndNameButTheHeadHasNoItem() throws Exception {
        JsonObject names = resource("assets/whitestone/lang/en_us.json");
        for (String id : IDS) {
            class_2248 block = class_7923.field_41175.method_10223(new class_2960("whitestone", id));
            // The same block must come back through the item. Any item that is not a class_1747
            // fails the cast.
            assertSame(block, ((class_1747) class_7923.field_41178.method_10223(new class_2960("whitestone", id))).method_7711(), id);
            assertTrue(names.has(block.method_9539()), id);
        }
        assertSame(Whitestone.PISTON_HEAD_BLOCK, class_7923.field_41175.method_10223(new class_2960("whitestone", "piston_head")));
        assertNull(class_7923.field_41178.method_10223(new class_2960("whitestone", "piston_head")));
    }

    @Test
    void theOreIsBuiltFromItsConfiguredFeatureAndAddedToOverworldBiomes() throws Exception {
        List<String> started = new ArrayList<>();
        // A second game is started only to capture its start lines. load() returns its cached line
        // again, and the feature appears once, since the entrypoints ran only on the first load.
        new StandInGame(started::add);
        assertEquals(List.of("loaded whitestone 1.0.0",
                "feature whitestone:whitestone_ore added to biomes in overworld at step underground_ores",
                "  built from whitestone:whitestone_ore: minecraft:ore, size 8",
                "  target minecraft:stone_ore_replaceables -> whitestone:whitestone_ore",
                "  target minecraft:deepslate_ore_replaceables -> whitestone:deepslate_whitestone_ore",
                "  placement: count 10, in_square, height_range from 10 above the bottom to 10 below the top, biome"), started);
        // The data pack the running game reads says the same
        JsonObject ore = resource("data/whitestone/worldgen/configured_feature/whitestone_ore.json").getAsJsonObject("config");
        assertEquals(8, ore.get("size").getAsInt());
        // Index 1 of targets is the deepslate one, the second target printed above. Index 0 of
        // placement holds the count.
        assertEquals("whitestone:deepslate_whitestone_ore", ore.getAsJsonArray("targets").get(1).getAsJsonObject().getAsJsonObject("state").get("Name").getAsString());
        JsonObject placed = resource("data/whitestone/worldgen/placed_feature/whitestone_ore.json");
        assertEquals(10, placed.getAsJsonArray("placement").get(0).getAsJsonObject().get("count").getAsInt());
    }

    @Test
    void theRepeaterIsSometimesNamedForTheJoke() throws Exception {
        this.run("place minecraft:repeater 0 64 0 north");
        Set<String> names = new HashSet<>();
        // Each name call prints one of the two names, so the set is gathered over 300 calls. The
        // test fails if either name never shows up or if a third one appears.
        for (int i = 0; i < 300; i++) {
            names.addAll(this.run("name 0 64 0"));
        }
        assertEquals(Set.of("block.minecraft.repeater", "Meme Repeater"), names);
    }
}
