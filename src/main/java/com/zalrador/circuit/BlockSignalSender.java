/*
 * Defines a block that takes power from the chargeable block behind it, opposite its FACING,
 * stores it as POWERED and passes it on to the first SignalReceiverBlock ahead that shares its
 * FACING. stateUpdate writes the flag before notifying, since the receiver reads the sender's
 * state back during that notification.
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
import net.minecraft.class_2758;
import net.minecraft.class_4970;

public class BlockSignalSender {
    public static class SignalSenderBlock extends BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock {
        public SignalSenderBlock(class_4970.class_2251 settings) {
            super(settings);
            this.method_9590(this.field_10647.method_11664().method_11657(POWERED, false));
        }

        @Override
        public class_2680 method_9605(class_1750 ctx) {
            return this.method_9564().method_11657(FACING, ctx.method_8038());
        }

        @Override
        public boolean getPower(class_2680 state) {
            return state.method_11654(POWERED);
        }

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
        public boolean doesStateUsePowerFrom(class_2680 provider, class_2680 state, class_2350 dir) {
            // Accepts power only for a dir equal to this block's own FACING; the provider is not
            // inspected.
            return dir.equals(state.method_11654(FACING));
        }

        @Override
        public void stateUpdate(class_1937 world, class_2680 state, class_2338 pos) {
            class_2680 bs = world.method_8320(pos.method_10093(state.method_11654(FACING).method_10153()));
            if(bs.method_26204() instanceof BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock chargeable) {
                // Any chargeable block behind supplies getAnyPower; anything else sets POWERED
                // false. The flag is rewritten on each call, even when unchanged.
                world.method_8501(pos, state.method_11657(POWERED, chargeable.getAnyPower(bs)));
            } else {
                world.method_8501(pos, state.method_11657(POWERED, false));
            }
            // Notify the first receiver facing the same way within 128 blocks ahead
            class_2338 cur = pos.method_10093(state.method_11654(FACING));
            // cur starts one step ahead and the loop ends once i passes 128, so positions 1 to 128
            // ahead are tested; receivers facing elsewhere and other blocks are stepped over, not
            // treated as obstacles.
            int i = 1;
            do {
                if(world.method_8320(cur).method_26204() instanceof BlockSignalReceiver.SignalReceiverBlock && world.method_8320(cur).method_11654(FACING).equals(state.method_11654(FACING))) {
                    // method_8492 triggers the receiver's method_9612 with this block and pos,
                    // which is how the receiver learns the flag.
                    world.method_8492(cur, this, pos);
                    return;
                } else {
                    cur = cur.method_10093(state.method_11654(FACING));
                }
                i++;
            } while (i <= 128);
        }
    }
}
