/*
 * Implements a lamp that lights when any adjacent whitestone block gives a signal towards it.
 * updatePower checks all six neighbours one after another, ORs their getPower values together and
 * writes the result to POWERED. The lamp gives no signal through getPower, which stays false as in
 * the base class, but getAnyPower exposes POWERED so that gates can read a lit lamp as an input.
 * When lit, it spawns dust particles with half the spread of the base block.
 */
package com.zalrador.blocks;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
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

public class BlockLamp {
    public static class LampBlock extends BlockAbstactWhitestone.AbstactWhitestoneBlock {
        public static final class_2746 POWERED = class_2741.field_12484;

        public LampBlock(class_4970.class_2251 settings) {
            super(settings);

            // POWERED is the only property, so the default state is simply unlit.
            this.method_9590(this.field_10647.method_11664().method_11657(POWERED, false));
        }

        @Override
        public class_2680 method_9605(class_1750 ctx) {
            // Placement ignores the context; the inherited placement hook then runs updatePower,
            // so the lamp lights at once if a neighbour is already giving a signal.
            return this.method_9564();
        }

        // Blocks with a facing only count when they face the lamp
        @Override
        public void updatePower(class_1937 world, class_2680 state, class_2338 pos) {
            // The value starts false, so a lamp surrounded by blocks that are not whitestone stays
            // dark. Each later check only ORs in more signal and never clears it.
            boolean powered = false;

            // For the block above, a six-way facing (carried by DelayBlock and by NotBlock, which
            // shares the property) counts only when it points down at the lamp. Any other
            // whitestone block there counts regardless of facing.
            class_2680 bs = world.method_8320(pos.method_10084());
            if(bs.method_26204() instanceof BlockAbstactWhitestone.AbstactWhitestoneBlock awb) {
                if (bs.method_28501().contains(BlockDelay.DelayBlock.FACING)) {
                    if (bs.method_11654(BlockDelay.DelayBlock.FACING) == class_2350.field_11033)
                        powered = awb.getPower(bs);
                } else {
                    powered = awb.getPower(bs);
                }
            }

            // The block below is the mirror case and must face up. An AND or OR gate above or
            // below carries only the horizontal facing, so it falls to the branch with no facing
            // check.
            bs = world.method_8320(pos.method_10074());
            if(bs.method_26204() instanceof BlockAbstactWhitestone.AbstactWhitestoneBlock awb) {
                if (bs.method_28501().contains(BlockDelay.DelayBlock.FACING)) {
                    if (bs.method_11654(BlockDelay.DelayBlock.FACING) == class_2350.field_11036)
                        powered = powered || awb.getPower(bs);
                } else {
                    powered = powered || awb.getPower(bs);
                }
            }

            // For the east neighbour, either facing property must point west, towards the lamp.
            // The horizontal facing checked next is a single property object shared by AndBlock
            // and OrBlock.
            bs = world.method_8320(pos.method_10078());
            if(bs.method_26204() instanceof BlockAbstactWhitestone.AbstactWhitestoneBlock awb) {
                if (bs.method_28501().contains(BlockDelay.DelayBlock.FACING)) {
                    if (bs.method_11654(BlockDelay.DelayBlock.FACING) == class_2350.field_11039)
                        powered = powered || awb.getPower(bs);
                } else if(bs.method_28501().contains(BlockAnd.AndBlock.FACING)) {
                    // This is reached only when the six-way facing is absent, so blocks are sorted
                    // by which facing property they carry, not by their class.
                    if (bs.method_11654(BlockAnd.AndBlock.FACING) == class_2350.field_11039)
                        powered = powered || awb.getPower(bs);
                } else {
                    powered = powered || awb.getPower(bs);
                }
            }

            // The west neighbour mirrors the east check, with east as the required facing.
            bs = world.method_8320(pos.method_10067());
            if(bs.method_26204() instanceof BlockAbstactWhitestone.AbstactWhitestoneBlock awb) {
                if (bs.method_28501().contains(BlockDelay.DelayBlock.FACING)) {
                    if (bs.method_11654(BlockDelay.DelayBlock.FACING) == class_2350.field_11034)
                        powered = powered || awb.getPower(bs);
                } else if(bs.method_28501().contains(BlockAnd.AndBlock.FACING)) {
                    if (bs.method_11654(BlockAnd.AndBlock.FACING) == class_2350.field_11034)
                        powered = powered || awb.getPower(bs);
                } else {
                    powered = powered || awb.getPower(bs);
                }
            }

            // The north neighbour must face south, and the south neighbour below must face north.
            bs = world.method_8320(pos.method_10095());
            if(bs.method_26204() instanceof BlockAbstactWhitestone.AbstactWhitestoneBlock awb) {
                if (bs.method_28501().contains(BlockDelay.DelayBlock.FACING)) {
                    if (bs.method_11654(BlockDelay.DelayBlock.FACING) == class_2350.field_11035)
                        powered = powered || awb.getPower(bs);
                } else if(bs.method_28501().contains(BlockAnd.AndBlock.FACING)) {
                    if (bs.method_11654(BlockAnd.AndBlock.FACING) == class_2350.field_11035)
                        powered = powered || awb.getPower(bs);
                } else {
                    powered = powered || awb.getPower(bs);
                }
            }

            // For example, an OR gate south of the lamp that faces north with POWERED true lights
            // the lamp. The same gate facing east is ignored even when it is powered.
            bs = world.method_8320(pos.method_10072());
            if(bs.method_26204() instanceof BlockAbstactWhitestone.AbstactWhitestoneBlock awb) {
                if (bs.method_28501().contains(BlockDelay.DelayBlock.FACING)) {
                    if (bs.method_11654(BlockDelay.DelayBlock.FACING) == class_2350.field_11043)
                        powered = powered || awb.getPower(bs);
                } else if(bs.method_28501().contains(BlockAnd.AndBlock.FACING)) {
                    if (bs.method_11654(BlockAnd.AndBlock.FACING) == class_2350.field_11043)
                        powered = powered || awb.getPower(bs);
                } else {
                    powered = powered || awb.getPower(bs);
                }
            }

            // Writing the state notifies the neighbours, so gates that read this lamp through
            // getAnyPower recompute.
            world.method_8501(pos, state.method_11657(POWERED, powered));
        }

        @Override
        public boolean getAnyPower(class_2680 state) {
            // Only the value that gates read is overridden. getPower stays false as in the base
            // class, so a second lamp next to this one does not light from it.
            return state.method_11654(class_2741.field_12484);
        }

        @Override
        public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
            // POWERED is read directly here; getAnyPower would give the same value for this block.
            if(!state.method_11654(class_2741.field_12484)) return;
            // The spread factor is 0.1, which gives offsets in (0.45, 0.55], half the range of the
            // base block.
            double particleX = pos.method_10263() + 0.55 - random.method_43057() * 0.1f;
            double particleY = pos.method_10264() + 0.55 - random.method_43057() * 0.1f;
            double particleZ = pos.method_10260() + 0.55 - random.method_43057() * 0.1f;

            if (random.method_43048(5) == 0) {
                world.method_8406(new class_2390(new Vector3f(1, 1, 1), 1.0f), particleX, particleY, particleZ,
                        random.method_43059() * 0.005, random.method_43059() * 0.005, random.method_43059() * 0.005);
            }
        }

        @Override
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
            builder.method_11667(POWERED);
        }

        @Override
        public float method_9575(class_2680 state, class_1922 world, class_2338 pos) {
            // Lit or not, the result depends on the state's method_26234 check at this position:
            // 0.2 when it holds and 1 otherwise, unlike the base constant.
            return state.method_26234(world, pos) ? 0.2f : 1;
        }
    }
}
