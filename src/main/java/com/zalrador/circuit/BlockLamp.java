/*
 * Implements a lamp whose POWERED flag is the OR of its six neighbours. stateUpdate, reached
 * through the base class on placement and on neighbour changes, counts each chargeable neighbour
 * through getPower. A neighbour that carries a field_12525 or field_12481 facing counts only when
 * that facing equals the direction listed for its side. getAnyPower exposes POWERED to gates and
 * delays, while getPower stays at the base false, so one lamp does not light another. method_9496
 * emits particles with a tighter spread while lit.
 */
package com.zalrador.circuit;

import com.zalrador.circuit.BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock;

import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2390;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.joml.Vector3f;

/**
 * Whitestone lamp block
 */
public class BlockLamp {
    public static class LampBlock extends AbstractChargeableWhitestoneBlock {
        public static final class_2746 POWERED;

        public LampBlock(class_4970.class_2251 settings) {
            super(settings);
            // POWERED is the only state property, and it starts false.
            this.method_9590((this.field_10647.method_11664()).method_11657(POWERED, false));
        }

        @Override
        public boolean doesStateUsePowerFrom(class_2680 provider, class_2680 state, class_2350 dir) {
            // A provider without field_12525, such as an AndBlock, which carries field_12481, is
            // accepted from any side, so an AND gate beside a lamp sets that side's output flag
            // unless the side is excluded.
            if(!provider.method_28498(class_2741.field_12525)) { return true; }
            // A provider with field_12525, such as a DelayBlock, counts only when dir equals that
            // facing.
            return dir.equals(provider.method_11654(class_2741.field_12525));
        }

        @Override
        public class_2680 method_9605(class_1750 ctx) {
            // Placement ignores ctx and returns the default, unpowered state.
            return this.method_9564();
        }

        @Override
        public void stateUpdate(class_1937 world, class_2680 state, class_2338 pos) {
            // Starts false and is ORed with each neighbour's result; for example, one powered AND
            // gate at the side whose field_12481 matches is enough to give true.
            boolean shouldPower = false;
            // Above: a block with field_12525 counts only when it equals field_11033. There is no
            // field_12481 branch above or below, so an AND gate there counts whenever its getPower
            // is true.
            class_2680 bs = world.method_8320(pos.method_10084());
            if(bs.method_26204() instanceof AbstractChargeableWhitestoneBlock chargeable) {
                if(bs.method_28501().contains(class_2741.field_12525)) {
                    if(bs.method_11654(class_2741.field_12525) == class_2350.field_11033)
                        shouldPower = chargeable.getPower(bs);
                }
                else {
                    shouldPower = chargeable.getPower(bs);
                }
            }
            // Below mirrors the case above but requires field_12525 to equal field_11036.
            bs = world.method_8320(pos.method_10074());
            if(bs.method_26204() instanceof AbstractChargeableWhitestoneBlock chargeable) {
                if(bs.method_28501().contains(class_2741.field_12525)) {
                    if(bs.method_11654(class_2741.field_12525) == class_2350.field_11036)
                        shouldPower = shouldPower || chargeable.getPower(bs);
                }
                else {
                    shouldPower = shouldPower || chargeable.getPower(bs);
                }
            }
            // Each of the four remaining sides checks field_12525 first, then field_12481, and a
            // block with both is judged by field_12525 alone.
            bs = world.method_8320(pos.method_10095());
            if(bs.method_26204() instanceof AbstractChargeableWhitestoneBlock chargeable) {
                if(bs.method_28501().contains(class_2741.field_12525)) {
                    if(bs.method_11654(class_2741.field_12525) == class_2350.field_11035)
                        shouldPower = shouldPower || chargeable.getPower(bs);
                }
                else if(bs.method_28501().contains(class_2741.field_12481)) {
                    if(bs.method_11654(class_2741.field_12481) == class_2350.field_11035)
                        shouldPower = shouldPower || chargeable.getPower(bs);
                }
                else {
                    // Reached by a block with neither facing, including another LampBlock, whose
                    // getPower is the base false, so lamps add nothing to each other.
                    shouldPower = shouldPower || chargeable.getPower(bs);
                }
            }
            bs = world.method_8320(pos.method_10072());
            if(bs.method_26204() instanceof AbstractChargeableWhitestoneBlock chargeable) {
                if(bs.method_28501().contains(class_2741.field_12525)) {
                    if(bs.method_11654(class_2741.field_12525) == class_2350.field_11043)
                        shouldPower = shouldPower || chargeable.getPower(bs);
                }
                else if(bs.method_28501().contains(class_2741.field_12481)) {
                    if(bs.method_11654(class_2741.field_12481) == class_2350.field_11043)
                        shouldPower = shouldPower || chargeable.getPower(bs);
                }
                else {
                    shouldPower = shouldPower || chargeable.getPower(bs);
                }
            }
            // Same three-way check with field_11039 required; the four sides differ only in the
            // neighbour read and the direction required.
            bs = world.method_8320(pos.method_10078());
            if(bs.method_26204() instanceof AbstractChargeableWhitestoneBlock chargeable) {
                if(bs.method_28501().contains(class_2741.field_12525)) {
                    if(bs.method_11654(class_2741.field_12525) == class_2350.field_11039)
                        shouldPower = shouldPower || chargeable.getPower(bs);
                }
                else if(bs.method_28501().contains(class_2741.field_12481)) {
                    if(bs.method_11654(class_2741.field_12481) == class_2350.field_11039)
                        shouldPower = shouldPower || chargeable.getPower(bs);
                }
                else {
                    shouldPower = shouldPower || chargeable.getPower(bs);
                }
            }
            bs = world.method_8320(pos.method_10067());
            if(bs.method_26204() instanceof AbstractChargeableWhitestoneBlock chargeable) {
                if(bs.method_28501().contains(class_2741.field_12525)) {
                    if(bs.method_11654(class_2741.field_12525) == class_2350.field_11034)
                        shouldPower = shouldPower || chargeable.getPower(bs);
                }
                else if(bs.method_28501().contains(class_2741.field_12481)) {
                    if(bs.method_11654(class_2741.field_12481) == class_2350.field_11034)
                        shouldPower = shouldPower || chargeable.getPower(bs);
                }
                else {
                    shouldPower = shouldPower || chargeable.getPower(bs);
                }
            }

            // Writes the state even when shouldPower equals the current POWERED.
            world.method_8501(pos, state.method_11657(POWERED, shouldPower));
        }

        @Override
        public boolean getAnyPower(class_2680 state) {
            // Overrides getAnyPower, not getPower: AndBlock and DelayBlock read this, while a
            // lamp's stateUpdate calls getPower and gets false.
            return state.method_11654(POWERED);
        }

        @Override
        public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
            // Reads POWERED directly; the spread is 0.1, so a random value of 0.5 gives the corner
            // plus 0.5.
            if(!state.method_11654(POWERED)) return;
            double x = pos.method_10263() + 0.55 - random.method_43057() * 0.1F;
            double y = pos.method_10264() + 0.55 - random.method_43057() * 0.1F;
            double z = pos.method_10260() + 0.55 - random.method_43057() * 0.1F;
            if (random.method_43048(5) == 0) {
                world.method_8406(
                        new class_2390(new Vector3f(1.0F, 1.0F, 1.0F), 1.0F),
                        x, y, z, random.method_43059() * 0.005, random.method_43059() * 0.005, random.method_43059() * 0.005
                );
            }
        }

        @Override
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
            builder.method_11667(POWERED);
        }

        static {
            // Uses the same class_2741.field_12484 object as the AND and delay blocks.
            POWERED = class_2741.field_12484;
        }
    }
}
