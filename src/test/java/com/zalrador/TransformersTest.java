/*
 * Checks the two transformers through commands. It also asks the world's block state for the
 * redstone power the transformer gives in a given direction, so power on one side can be told
 * apart from the others.
 */
package com.zalrador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;

import org.junit.jupiter.api.Test;

/** Lever at -1 64 0, white-to-redstone transformer facing east at 0 64 0, redstone-to-white at 1 64 0, lamp at 2 64 0. */
class TransformersTest extends InGame {
    TransformersTest() throws Exception {
    }

    // Redstone power the transformer at 0 64 0 gives a neighbour that looks at it going this way
    private int redstoneSeenGoing(class_2350 direction) {
        class_2338 pos = new class_2338(0, 64, 0);
        class_2680 state = this.game.world.method_8320(pos);
        // The state is read fresh on each call, so it reflects the latest lever use.
        return state.method_26195(this.game.world, pos, direction);
    }

    @Test
    void whitestoneBecomesRedstoneAtTheFrontAndWhitestoneAgain() {
        this.run("place whitestone:lever -1 64 0 north", "place whitestone:transformer_w_to_r 0 64 0 east",
                "place whitestone:transformer_r_to_w 1 64 0 east", "place whitestone:lamp 2 64 0 north");
        // Only field_11039 gets power: 0 while the lever is off and 15 once it is on. The loop
        // below checks that three other directions stay at 0.
        assertEquals(0, this.redstoneSeenGoing(class_2350.field_11039));
        this.run("use -1 64 0");
        assertEquals(15, this.redstoneSeenGoing(class_2350.field_11039));
        for (class_2350 other : new class_2350[] {class_2350.field_11034, class_2350.field_11043, class_2350.field_11036}) {
            assertEquals(0, this.redstoneSeenGoing(other), other.toString());
        }
        assertTrue(this.powered(1, 64, 0));
        assertTrue(this.powered(2, 64, 0));
        this.run("use -1 64 0");
        assertFalse(this.powered(2, 64, 0));
    }

    @Test
    void aNotGateBehindAWhiteToRedstoneTransformerFeedsIt() {
        // There is no lever here. The NOT gate is on with nothing behind it and powers the
        // transformer in front of it. It marks east as the side whose neighbour takes its output.
        this.run("place whitestone:not 0 64 0 east", "place whitestone:transformer_w_to_r 1 64 0 east");
        assertTrue(this.powered(1, 64, 0));
        assertTrue(this.show(0, 64, 0).contains("o_east=true"));
    }
}
