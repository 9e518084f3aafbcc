/*
 * Defines a block whose POWERED flag mirrors a signal sender: a neighbour update from a
 * SignalSenderBlock copies that sender's getPower into POWERED, and other chargeable blocks read
 * it back through getPower.
 */
package com.zalrador.circuit;

import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_2758;
import net.minecraft.class_4970;

public class BlockSignalReceiver {
    public static class SignalReceiverBlock extends BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock {
        public SignalReceiverBlock(class_4970.class_2251 settings) {
            super(settings);
            this.method_9590(this.field_10647.method_11664().method_11657(POWERED, false));
        }

        @Override
        public class_2680 method_9605(class_1750 ctx) {
            // FACING is the reverse of ctx.method_8038(), while senders keep it unreversed; a
            // sender notifies only receivers whose FACING equals its own.
            return this.method_9564().method_11657(FACING, ctx.method_8038().method_10153());
        }

        @Override
        public boolean getPower(class_2680 state) {
            return state.method_11654(POWERED);
        }

        /**
         * RATE is an integer property spanning 1 to 20.
         */
        public static final class_2758 RATE = class_2758.method_11867("rate", 1, 20);
        public static final class_2753 FACING = class_2741.field_12525;
        public static final class_2746 POWERED = class_2741.field_12484;

        @Override
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
            builder.method_11667(RATE);
            builder.method_11667(FACING);
            builder.method_11667(POWERED);
        }

        @Override
        public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
            // Updates from other blocks are ignored; the sender's state is read at sourcePos after
            // the sender has written its new flag.
            if(sourceBlock instanceof BlockSignalSender.SignalSenderBlock sender) {
                world.method_8501(pos, state.method_11657(POWERED, sender.getPower(world.method_8320(sourcePos))));
            }
        }
    }
}
