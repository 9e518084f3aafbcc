/*
 * Works the delay and storer through commands and checks their powered state. The order of uses
 * and ticks within each command list is what is being tested.
 */
package com.zalrador;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Delay and storer facing east at 0 64 0, a lever behind them (west) and, for the storer, one at the side (north). */
class MemoryTest extends InGame {
    MemoryTest() throws Exception {
    }

    @Test
    void delayFollowsItsInputAfterTwiceItsDelayInTicks() {
        // Using the delay once sets delay=2. After the lever goes on, three ticks leave it off and
        // the fourth turns it on: 2 × 2 ticks.
        this.run("place whitestone:delay 0 64 0 east", "place whitestone:lever -1 64 0 north", "tick 2", "use 0 64 0", "use -1 64 0", "tick 3");
        assertTrue(this.show(0, 64, 0).contains("delay=2"));
        assertFalse(this.powered(0, 64, 0));
        this.run("tick");
        assertTrue(this.powered(0, 64, 0));
        // Three more uses from delay=2 reach delay=1, so the setting wraps round.
        this.run("use 0 64 0", "use 0 64 0", "use 0 64 0");
        assertTrue(this.show(0, 64, 0).contains("delay=1"));
    }

    @Test
    void delaySamplesItsInputWhenTheTickRuns() {
        this.run("place whitestone:delay 0 64 0 east", "place whitestone:lever -1 64 0 north", "use -1 64 0", "tick", "use -1 64 0", "tick");
        // The pulse ended before the tick ran, so it is lost
        assertFalse(this.powered(0, 64, 0));
        this.run("use -1 64 0", "tick 2");
        assertTrue(this.powered(0, 64, 0));
    }

    @Test
    void storerFollowsItsInputWhileTheSideIsOffAndHoldsItWhileOn() {
        this.run("place whitestone:storer 0 64 0 east", "place whitestone:lever -1 64 0 north", "place whitestone:lever 0 64 -1 north");
        this.run("use -1 64 0");
        assertTrue(this.powered(0, 64, 0));
        // The side goes on, then the input goes off, and the held value stays on. It stays until
        // the side lever is released; then the storer follows its input, which is now off.
        this.run("use 0 64 -1", "use -1 64 0");
        assertTrue(this.powered(0, 64, 0));
        this.run("use 0 64 -1");
        assertFalse(this.powered(0, 64, 0));
    }
}
