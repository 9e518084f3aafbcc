/*
 * Checks the lever, the source and the lamp through commands, reading on and off from the powered
 * flag in each block's state string.
 */
package com.zalrador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class SourcesAndLampTest extends InGame {
    SourcesAndLampTest() throws Exception {
    }

    @Test
    void leverTogglesOnUseButNotForAPlayerInAdventureMode() {
        this.run("place whitestone:lever 0 64 0 north", "place whitestone:lamp 1 64 0 north");
        // The use command prints the interaction result: SUCCESS when the lever toggles, and PASS
        // in adventure mode, where the lever stays off.
        assertEquals(List.of("SUCCESS"), this.run("use 0 64 0"));
        assertEquals("whitestone:lamp[powered=true]", this.show(1, 64, 0));
        this.run("use 0 64 0");
        assertFalse(this.powered(0, 64, 0));
        assertFalse(this.powered(1, 64, 0));
        assertEquals(List.of("PASS"), this.run("gamemode adventure", "use 0 64 0"));
        assertFalse(this.powered(0, 64, 0));
    }

    @Test
    void sourceLightsALampBesideIt() {
        this.run("place whitestone:lamp 1 64 0 north", "place whitestone:source 0 64 0 north");
        assertTrue(this.powered(1, 64, 0));
    }

    @Test
    void aLitLampLightsNoOtherLampButDrivesAGate() {
        // The NOT gate faces up, so the lit lamp below it is behind it, on its input side.
        this.run("place whitestone:lever 0 64 0 north", "place whitestone:lamp 1 64 0 north", "place whitestone:lamp 2 64 0 north",
                "place whitestone:not 1 65 0 up", "use 0 64 0");
        assertTrue(this.powered(1, 64, 0));
        assertFalse(this.powered(2, 64, 0));
        // The NOT gate stores its input, so its output went off
        assertTrue(this.powered(1, 65, 0));
    }

    @Test
    void onlyAPoweredBlockGivesDustParticles() {
        this.run("place whitestone:lever 0 64 0 north", "place whitestone:lever 5 64 0 north", "use 0 64 0");
        // A hundred ticks give the lever at 0 64 0 many chances to show dust. The unlit lever at 5
        // 64 0 must show none in any of them.
        List<String> shown = this.run("tick 100");
        assertTrue(shown.stream().anyMatch(line -> line.startsWith("particle dust at 0.")));
        assertTrue(shown.stream().noneMatch(line -> line.startsWith("particle dust at 5.")));
    }
}
