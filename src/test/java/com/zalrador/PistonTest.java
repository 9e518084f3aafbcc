/*
 * Checks the piston through commands: pushing a block and pulling it back, refusing obsidian and
 * the world top, and breaking a block that has nowhere to go. It also checks how the piston and
 * its head break together. piston() places the piston and a lever beside it, runs any extra setup,
 * uses the lever, and returns what that use printed. That lets the tests check the sounds and
 * drops of the extension.
 */
package com.zalrador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

/** A piston facing east at 0 64 0 (or up at 0 318 0), worked by a lever beside it. */
class PistonTest extends InGame {
    PistonTest() throws Exception {
    }

    private List<String> piston(String... inFront) {
        this.run("place whitestone:piston 0 64 0 east", "place whitestone:lever 0 64 1 north");
        this.run(inFront);
        return this.run("use 0 64 1");
    }

    @Test
    void pushesTheBlockInFrontAndPullsItBack() {
        List<String> extending = this.piston("place whitestone:whitestone 1 64 0 north");
        assertTrue(extending.contains("sound minecraft:block.piston.extend at 0 64 0"));
        assertEquals("whitestone:piston_head[facing=east]", this.show(1, 64, 0));
        assertEquals("whitestone:whitestone", this.show(2, 64, 0));
        assertTrue(this.powered(0, 64, 0));
        // The second use turns the lever off. The block comes back next to the piston, and the
        // cell beyond is air again.
        assertTrue(this.run("use 0 64 1").contains("sound minecraft:block.piston.contract at 0 64 0"));
        assertEquals("whitestone:whitestone", this.show(1, 64, 0));
        assertEquals("minecraft:air", this.show(2, 64, 0));
    }

    @Test
    void leavesObsidianWhereItIs() {
        this.piston("place minecraft:obsidian 1 64 0 north");
        assertEquals("minecraft:obsidian", this.show(1, 64, 0));
        // powered here follows the extension, not the lever. The lever is on, yet the piston stays
        // unpowered because nothing moved.
        assertFalse(this.powered(0, 64, 0));
    }

    @Test
    void breaksTheBlockInFrontWhenTheCellBeyondCannotTakeIt() {
        // The lamp cannot move into the obsidian, so it drops where it stood and the head takes
        // its cell.
        List<String> extending = this.piston("place whitestone:lamp 1 64 0 north", "place minecraft:obsidian 2 64 0 north");
        assertTrue(extending.contains("drop whitestone:lamp at 1 64 0"));
        assertEquals("whitestone:piston_head[facing=east]", this.show(1, 64, 0));
        assertEquals("minecraft:obsidian", this.show(2, 64, 0));
    }

    @Test
    void doesNotPushPastTheTopOfTheWorld() {
        // The source beside the piston powers it as soon as it is placed, yet the whitestone at
        // 319 stays put and the piston does not extend.
        this.run("place whitestone:piston 0 318 0 up", "place whitestone:whitestone 0 319 0 north", "place whitestone:source 1 318 0 north");
        assertEquals("whitestone:whitestone", this.show(0, 319, 0));
        assertFalse(this.powered(0, 318, 0));
    }

    @Test
    void breakingTheHeadInSurvivalBreaksThePistonWithItsDrop() {
        this.piston();
        assertEquals(List.of("drop whitestone:piston at 0 64 0"), this.run("break 1 64 0"));
        assertEquals("minecraft:air", this.show(0, 64, 0));
        assertEquals("minecraft:air", this.show(1, 64, 0));
    }

    @Test
    void breakingTheHeadInCreativeDropsNothing() {
        this.piston();
        assertEquals(List.of(), this.run("gamemode creative", "break 1 64 0"));
        assertEquals("minecraft:air", this.show(0, 64, 0));
    }

    @Test
    void theHeadGoesWithThePistonBehindIt() {
        this.piston();
        this.run("break 0 64 0");
        assertEquals("minecraft:air", this.show(1, 64, 0));
    }
}
