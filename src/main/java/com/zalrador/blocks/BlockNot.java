/*
 * Implements an inverter that reads the block behind it and outputs the opposite. updatePower
 * stores the raw input in POWERED, and getPower negates it. getAnyPower inherits that negation, so
 * gates and the base particle check both see the inverted value. With no whitestone block behind
 * it, the inverter outputs true.
 */
package com.zalrador.blocks;

import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_4970;

public class BlockNot {
    public static class NotBlock extends BlockAbstactWhitestone.AbstactWhitestoneBlock {
        public static final class_2746 POWERED = class_2741.field_12484;
        /**
         * This is the six-way facing and the same property object as DelayBlock.FACING, which is
         * why LampBlock's direction check applies to inverters as well.
         */
        public static final class_2753 FACING = class_2741.field_12525;


        public NotBlock(class_4970.class_2251 settings) {
            super(settings);

            this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043));
            this.method_9590(this.method_9564().method_11657(POWERED, false));
        }

        @Override
        public class_2680 method_9605(class_1750 ctx) {
            // Facing comes from the placement context and can be any of the six directions.
            return this.method_9564().method_11657(FACING, ctx.method_8038());
        }

        @Override
        public void updatePower(class_1937 world, class_2680 state, class_2338 pos) {
            // The input is the cell opposite the facing. A block there that is not whitestone
            // gives POWERED false, and so an output of true.
            class_2680 bs = world.method_8320(pos.method_10093(state.method_11654(FACING).method_10153()));
            if(bs.method_26204() instanceof BlockAbstactWhitestone.AbstactWhitestoneBlock awb) {
                world.method_8501(pos, state.method_11657(POWERED, awb.getAnyPower(bs)));
            } else {
                world.method_8501(pos, state.method_11657(POWERED, false));
            }
        }

        // POWERED holds the input; the output is its inverse
        @Override
        public boolean getPower(class_2680 state) {
            // For example, a switched-on lever behind the inverter gives POWERED true and an
            // output of false.
            return !state.method_11654(class_2741.field_12484);
        }

        @Override
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
            builder.method_11667(FACING);
            builder.method_11667(POWERED);
        }
    }
}
