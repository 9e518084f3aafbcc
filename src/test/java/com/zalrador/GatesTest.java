package com.zalrador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Gates facing east at 0 64 0, with levers at their inputs and a lamp at their output. */
class GatesTest extends InGame {
    GatesTest() throws Exception {
    }

    // Levers behind (west) and, for two-input gates, at the side (north); returns the lamp at each input pair.
    private String truthTable(String gate) {
        this.run("place whitestone:" + gate + " 0 64 0 east", "place whitestone:lamp 1 64 0 north",
                "place whitestone:lever -1 64 0 north", "place whitestone:lever 0 64 -1 north");
        StringBuilder lamp = new StringBuilder();
        for (String use : new String[] {"", "use -1 64 0", "use 0 64 -1", "use -1 64 0"}) {
            this.run(use);
            lamp.append(this.powered(1, 64, 0) ? 1 : 0);
        }
        return lamp.toString();
    }

    @Test
    void notInvertsTheInputBehindIt() {
        // Inputs: none, behind, behind and side, side
        assertEquals("1001", this.truthTable("not"));
    }

    @Test
    void andNeedsBothInputs() {
        assertEquals("0010", this.truthTable("and"));
    }

    @Test
    void orTakesEitherInput() {
        assertEquals("0111", this.truthTable("or"));
    }

    @Test
    void andMarksTheSideWhoseNeighbourTakesItsOutputUntilItGoes() {
        this.run("place whitestone:and 0 64 0 east", "place whitestone:lamp 1 64 0 north", "place whitestone:lamp 0 64 -1 north");
        assertTrue(this.show(0, 64, 0).contains("o_east=true"));
        // North is an input side, never an output
        assertTrue(this.show(0, 64, 0).contains("o_north=false"));
        this.run("break 1 64 0");
        assertTrue(this.show(0, 64, 0).contains("o_east=false"));
    }
}
