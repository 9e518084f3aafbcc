/*
 * Checks which receivers a sender reaches, by distance, by facing and by order, with the sender
 * worked by the lever behind it.
 */
package com.zalrador;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** A sender facing east at 0 64 0 with a lever behind it; a receiver placed against its west face faces east. */
class WirelessTest extends InGame {
    WirelessTest() throws Exception {
    }

    private void sender() {
        this.run("place whitestone:signal_sender 0 64 0 east", "place whitestone:lever -1 64 0 north");
    }

    @Test
    void receiverFacingTheSameWayWithin128BlocksFollowsTheSender() {
        this.sender();
        // A receiver exactly 128 blocks east is reached, so the range includes its end.
        this.run("place whitestone:signal_receiver 128 64 0 west", "place whitestone:signal_receiver 129 64 1 west", "use -1 64 0");
        assertTrue(this.powered(128, 64, 0));
        this.run("use -1 64 0");
        assertFalse(this.powered(128, 64, 0));
    }

    @Test
    void receiverTooFarOrFacingAnotherWayIsNotReached() {
        this.sender();
        // 129 blocks is one too far. The receiver at 5 is close but faces the other way.
        this.run("place whitestone:signal_receiver 129 64 0 west", "place whitestone:signal_receiver 5 64 0 east", "use -1 64 0");
        assertFalse(this.powered(129, 64, 0));
        assertFalse(this.powered(5, 64, 0));
    }

    @Test
    void senderReachesOnlyTheFirstMatchingReceiver() {
        this.sender();
        // Both receivers match, but only the nearer one at 5 gets the signal.
        this.run("place whitestone:signal_receiver 5 64 0 west", "place whitestone:signal_receiver 9 64 0 west", "use -1 64 0");
        assertTrue(this.powered(5, 64, 0));
        assertFalse(this.powered(9, 64, 0));
    }
}
