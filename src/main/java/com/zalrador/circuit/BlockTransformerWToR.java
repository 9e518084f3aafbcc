/*
 * Turns a whitestone charge into a redstone signal. stateUpdate copies the charge of a chargeable
 * whitestone block behind it, opposite FACING, into POWERED. method_9524 then turns that flag into
 * a redstone level of 15 or 0 on one side. doesStateUsePowerFrom limits which neighbour's charge
 * it accepts. getPower exposes POWERED, so a redstone-to-white transformer behind this one can
 * read it directly.
 */
package com.zalrador.circuit;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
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

public class BlockTransformerWToR {

    public static class TransformerWToRBlock extends BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock {

        public static final class_2746 POWERED = class_2741.field_12484;
        public static final class_2753 FACING = class_2741.field_12481;

        public TransformerWToRBlock(class_4970.class_2251 settings) {
            super(settings);
            // The defaults are facing north and unpowered. Both calls depend on FACING and POWERED
            // being registered in method_9515.
            this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043));
            this.method_9590(this.method_9564().method_11657(POWERED, false));
        }

        @Override
        public class_2680 method_9605(class_1750 ctx) {
            return this.method_9564().method_11657(FACING, ctx.method_8042());
        }

        @Override
        public boolean doesStateUsePowerFrom(class_2680 provider, class_2680 consumer, class_2350 direction) {
            // Power is taken only from the block behind, so a side neighbour cannot feed it.
            return direction.equals(consumer.method_11654(FACING));
        }

        @Override
        public void stateUpdate(class_1937 world, class_2680 state, class_2338 pos) {
            class_2680 inputState = world.method_8320(pos.method_10093(state.method_11654(FACING).method_10153()));
            // Any chargeable whitestone block behind counts through getAnyPower. Any other block,
            // air included, clears POWERED, so removing the source turns the output off at the
            // next update.
            if (inputState.method_26204() instanceof BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock block) {
                world.method_8501(pos, state.method_11657(POWERED, block.getAnyPower(inputState)));
            } else {
                world.method_8501(pos, state.method_11657(POWERED, false));
            }
        }

        // Emits full redstone power only towards the side the transformer faces
        @Override
        public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
            // For a transformer facing north, only a query with direction south returns 15 while
            // powered, and every other direction gets 0.
            if (state.method_11654(FACING).method_10153() == direction) {
                return state.method_11654(POWERED) ? 15 : 0;
            }
            return 0;
        }

        @Override
        public boolean getPower(class_2680 state) {
            return state.method_11654(POWERED);
        }

        @Override
        public int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
            // Strong power is 0 for every state and side, so only the weak level from method_9524
            // is emitted.
            return 0;
        }

        @Override
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
            builder.method_11667(FACING);
            builder.method_11667(POWERED);
        }
    }
}
