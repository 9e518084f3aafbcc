/*
 * Turns a redstone signal into a whitestone charge. On each stateUpdate the block reads the
 * neighbour behind it, opposite its FACING, and stores the result in POWERED, which getPower
 * exposes. FACING is fixed once, at placement, from the placement context, so the input side never
 * changes afterwards.
 */
package com.zalrador.circuit;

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

public class BlockTransformerRToW {

    public static class TransformerRToWBlock extends BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock {

        public static final class_2746 POWERED = class_2741.field_12484;
        public static final class_2753 FACING = class_2741.field_12481;

        public TransformerRToWBlock(class_4970.class_2251 settings) {
            super(settings);
            // The second default-state call builds on this one, so the default ends as facing
            // north and unpowered. Both properties must be registered in method_9515, or these
            // calls fail.
            this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043));
            this.method_9590(this.method_9564().method_11657(POWERED, false));
        }

        @Override
        public class_2680 method_9605(class_1750 ctx) {
            return this.method_9564().method_11657(FACING, ctx.method_8042());
        }

        @Override
        public void stateUpdate(class_1937 world, class_2680 state, class_2338 pos) {
            //Powered when the block behind the transformer emits redstone power towards it, or is a powered white-to-redstone transformer
            class_2680 inputState = world.method_8320(pos.method_10093(state.method_11654(FACING).method_10153()));
            // The position and direction are recomputed from FACING, matching the lookup above.
            // Any level from 1 to 15 counts as on, and the level itself is not kept.
            int inputPower = inputState.method_26195(world, pos.method_10093(state.method_11654(FACING).method_10153()), state.method_11654(FACING).method_10153());
            boolean powered = false;
            // A white-to-redstone transformer behind counts through its own POWERED flag, even
            // when it reports no redstone power toward this block.
            if (inputState.method_26204() instanceof BlockTransformerWToR.TransformerWToRBlock transformer)
                powered = transformer.getPower(inputState);
            if (inputPower > 0) powered = true;
            // The state is written on every update, even when POWERED is unchanged.
            world.method_8501(pos, state.method_11657(POWERED, powered));
        }

        @Override
        public boolean getPower(class_2680 state) {
            return state.method_11654(POWERED);
        }

        @Override
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
            builder.method_11667(FACING);
            builder.method_11667(POWERED);
        }
    }
}
