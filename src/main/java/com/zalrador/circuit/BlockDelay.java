/*
 * Implements a delay element. FACING comes from placement, input comes from the neighbour at
 * FACING.method_10153(), and POWERED copies that neighbour's getAnyPower. A neighbour change does
 * not update POWERED directly: method_9612 schedules a tick DELAY * 2 ahead, and the tick handler
 * copies the input when it runs. Placement instead copies the input at once. Using the block with
 * player.method_7294() true cycles DELAY. Both callers of the base stateUpdate are overridden
 * here, so the empty stateUpdate is never reached for this block.
 */
package com.zalrador.circuit;

import com.zalrador.circuit.BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock;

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

/**
 * Whitestone delay block
 */
public class BlockDelay {
    public static class DelayBlock extends AbstractChargeableWhitestoneBlock {
        public static final class_2746 POWERED;
        public static final class_2753 FACING;
        /**
         * DELAY sets the wait scheduled in method_9612 and is cycled by method_9534.
         */
        public static final class_2758 DELAY;

        public DelayBlock(class_4970.class_2251 settings) {
            super(settings);
            // The second call starts from method_9564(), so the FACING set here carries over while
            // POWERED false is added; DELAY stays at the property's default.
            this.method_9590((this.field_10647.method_11664()).method_11657(FACING, class_2350.field_11043));
            this.method_9590((this.method_9564()).method_11657(POWERED, false));
        }

        @Override
        public class_2680 method_9605(class_1750 ctx) {
            // FACING comes from ctx.method_8038(), a different context call from the one AndBlock
            // uses.
            return (this.method_9564()).method_11657(FACING, ctx.method_8038());
        }

        @Override
        public boolean doesStateUsePowerFrom(class_2680 provider, class_2680 state, class_2350 dir) {
            // Accepts a provider only when dir equals this block's own FACING.
            return dir.equals(state.method_11654(FACING));
        }

        @Override
        public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
            // Placement sets POWERED immediately from the input side without waiting for a tick; a
            // non-chargeable input gives false.
            class_2680 inp = world.method_8320(pos.method_10093(state.method_11654(FACING).method_10153()));
            if(inp.method_26204() instanceof AbstractChargeableWhitestoneBlock inpBlock)
                world.method_8501(pos, state.method_11657(POWERED, inpBlock.getAnyPower(inp)));
            else
                world.method_8501(pos, state.method_11657(POWERED, false));
        }

        @Override
        public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
            // The copy is skipped when world.method_14196().method_8677(pos, this) is true.
            if(!world.method_14196().method_8677(pos, this)) {
                class_2680 inp = world.method_8320(pos.method_10093(state.method_11654(FACING).method_10153()));
                if(inp.method_26204() instanceof AbstractChargeableWhitestoneBlock inpBlock) {
                    world.method_8501(pos, state.method_11657(POWERED, inpBlock.getAnyPower(inp)));
                } else {
                    world.method_8501(pos, state.method_11657(POWERED, false));
                }
            }
        }

        @Override
        public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
            // Each neighbour change schedules a tick DELAY * 2 ahead with priority
            // class_1953.field_9313, so DELAY 3 gives 6. The input is read only when that tick
            // runs.
            world.method_39280(pos, this, state.method_11654(DelayBlock.DELAY) * 2, class_1953.field_9313);
        }

        @Override
        public boolean getPower(class_2680 state) {
            return state.method_11654(DelayBlock.POWERED);
        }

        @Override
        public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
            if(player.method_7294()) {
                // Cycles DELAY through value % 4 + 1: 1 becomes 2, 2 becomes 3, 3 becomes 4 and 4
                // becomes 1.
                world.method_8501(pos, state.method_11657(DelayBlock.DELAY, state.method_11654(DelayBlock.DELAY) % 4 + 1));
                return class_1269.field_5812;
            }
            // Without method_7294() the interaction returns class_1269.field_5811 and DELAY is
            // unchanged.
            return class_1269.field_5811;
        }

        @Override
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
            builder.method_11667(FACING);
            builder.method_11667(POWERED);
            builder.method_11667(DELAY);
        }


        static {
            POWERED = class_2741.field_12484;
            // FACING is class_2741.field_12525, the property the lamp checks first on a neighbour
            // and the one LampBlock.doesStateUsePowerFrom compares dir with.
            FACING = class_2741.field_12525;
            DELAY = class_2741.field_12494;
        }
    }
}
