/*
 * Implements a delay element that copies the signal of the block behind it after a wait the player
 * can set. Placement reads the input at once, while each later neighbour change only schedules a
 * tick. When that tick fires, method_9588 reads the input again and stores it in POWERED, which
 * getPower exposes. updatePower is not overridden, so the base no-op applies and every read after
 * placement goes through the scheduled tick.
 */
package com.zalrador.blocks;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_1953;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class BlockDelay {
    public static class DelayBlock extends BlockAbstactWhitestone.AbstactWhitestoneBlock {
        public static final class_2746 POWERED = class_2741.field_12484;
        public static final class_2753 FACING = class_2741.field_12525;
        /**
         * The constructor never sets DELAY, so a new block starts at the default value the state
         * manager gives that property.
         */
        public static final class_2758 DELAY = class_2741.field_12494;


        public DelayBlock(class_4970.class_2251 settings) {
            super(settings);

            this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043));
            this.method_9590(this.method_9564().method_11657(POWERED, false));
        }

        @Override
        public class_2680 method_9605(class_1750 ctx) {
            // FACING here is the six-direction property, so a delay can point up or down;
            // LampBlock relies on this when it checks the blocks above and below it.
            return this.method_9564().method_11657(FACING, ctx.method_8038());
        }

        @Override
        public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
            // The input is the cell opposite the facing, which is behind the block. Anything other
            // than a whitestone block there counts as off.
            class_2680 bs = world.method_8320(pos.method_10093(state.method_11654(FACING).method_10153()));
            if(bs.method_26204() instanceof BlockAbstactWhitestone.AbstactWhitestoneBlock awb) {
                world.method_8501(pos, state.method_11657(POWERED, awb.getAnyPower(bs)));
            } else {
                world.method_8501(pos, state.method_11657(POWERED, false));
            }
        }

        @Override
        public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
            // The method returns early when the scheduler's query for this position and block is
            // true, leaving POWERED unchanged on that call.
            if (world.method_14196().method_8677(pos, this)) return;
            // This is the same read as on placement, but made when the tick fires, so the output
            // copies the input as it is then rather than at the time of the change.
            class_2680 bs = world.method_8320(pos.method_10093(state.method_11654(FACING).method_10153()));
            if(bs.method_26204() instanceof BlockAbstactWhitestone.AbstactWhitestoneBlock awb) {
                world.method_8501(pos, state.method_11657(POWERED, awb.getAnyPower(bs)));
            } else {
                world.method_8501(pos, state.method_11657(POWERED, false));
            }
        }

        // Input is read again after DELAY * 2 ticks
        @Override
        public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
            // For example, DELAY 3 schedules the read 6 ticks later. The wait is fixed when the
            // tick is scheduled, so changing DELAY afterwards does not shorten or lengthen a tick
            // that is already pending.
            world.method_39280(pos, this, state.method_11654(DELAY) * 2, class_1953.field_9313);
        }

        @Override
        public boolean getPower(class_2680 state) {
            return state.method_11654(class_2741.field_12484);
        }

        // Cycles the delay through 1 to 4
        @Override
        public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
            // The interaction is consumed with field_5812 only when the player check passes;
            // otherwise field_5811 leaves the click unhandled.
            if(player.method_7294()) {
                // The expression % 4 + 1 maps 1 to 2, 2 to 3, 3 to 4 and 4 to 1. The input is not
                // re-read here.
                world.method_8501(pos, state.method_11657(DELAY, state.method_11654(DELAY) % 4 + 1));
                return class_1269.field_5812;
            }
            return class_1269.field_5811;
        }

        @Override
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
            builder.method_11667(FACING);
            builder.method_11667(POWERED);
            builder.method_11667(DELAY);
        }
    }
}
