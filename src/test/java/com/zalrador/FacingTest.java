package com.zalrador;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2350.class_2351;

import org.junit.jupiter.api.Test;

/**
 * Lamp, piston and soft connection take power from a neighbour on any side only when it faces
 * them: a NOT gate (six-way facing, on with nothing behind it) on every side, and an OR gate
 * (horizontal facing, fed at its side) on the four horizontal ones.
 */
class FacingTest {
    private static final class_2338 AT = new class_2338(0, 64, 0);

    // Whether the block at AT is powered by a gate on that side facing towards it or away
    private static boolean poweredBy(String block, String gate, class_2350 side, boolean towards) throws Exception {
        InGame world = new InGame() {
        };
        // The piston faces away from the side tested, where its head does not go
        world.place(block, AT, side == class_2350.field_11036 ? class_2350.field_11033 : class_2350.field_11036);
        class_2338 gatePos = AT.method_10093(side);
        class_2350 facing = towards ? side.method_10153() : side;
        if (gate.equals("or")) {
            world.place("source", gatePos.method_10093(facing.method_35834(class_2351.field_11052)), class_2350.field_11043);
        }
        world.place(gate, gatePos, facing);
        return world.powered(0, 64, 0);
    }

    private static String sides(String block) throws Exception {
        StringBuilder powered = new StringBuilder();
        for (class_2350 side : class_2350.values()) {
            for (String gate : side == class_2350.field_11036 || side == class_2350.field_11033 ? new String[] {"not"} : new String[] {"not", "or"}) {
                powered.append(side).append(' ').append(gate).append(poweredBy(block, gate, side, true) ? " on" : " off")
                        .append(poweredBy(block, gate, side, false) ? " on" : " off").append('\n');
            }
        }
        return powered.toString();
    }

    private static final String ONLY_TOWARDS = """
            down not on off
            up not on off
            north not on off
            north or on off
            south not on off
            south or on off
            west not on off
            west or on off
            east not on off
            east or on off
            """;

    @Test
    void lampLightsOnlyFromNeighboursFacingIt() throws Exception {
        assertEquals(ONLY_TOWARDS, sides("lamp"));
    }

    @Test
    void pistonExtendsOnlyForNeighboursFacingIt() throws Exception {
        assertEquals(ONLY_TOWARDS, sides("piston"));
    }

    @Test
    void softConnectionTakesPowerOnlyFromNeighboursFacingIt() throws Exception {
        assertEquals(ONLY_TOWARDS, sides("soft_connection"));
    }
}
