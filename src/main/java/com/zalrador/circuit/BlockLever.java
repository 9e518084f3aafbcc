/*
 * Defines a chargeable block whose output is one POWERED flag that a player flips by interacting
 * with it. The constructor starts it unpowered, the interaction handler inverts the flag and
 * stores the new state, and getPower hands the flag on unchanged to whatever reads this block.
 * While powered, a random periodic hook now and then adds a small effect near the block's centre.
 */
package com.zalrador.circuit;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2390;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.joml.Vector3f;

public class BlockLever {
    public static class LeverBlock extends BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock
    {
        public static final class_2746 POWERED = class_2741.field_12484;

        public LeverBlock(class_4970.class_2251 settings) {
            super(settings);
            // The default state must only set properties that method_9515 registers; POWERED is
            // the only one here.
            this.method_9590(this.field_10647.method_11664().method_11657(POWERED, false));
        }


        @Override
        public boolean getPower(class_2680 state)
        {
            return state.method_11654(POWERED);
        }




        @Override
        public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit)
        {
            // Toggle the lever if the player may modify blocks
            if(player.method_7294()) {
                // Writes the toggled state back at pos; the flag is flipped from its current
                // value, so two accepted interactions return it to where it started.
                world.method_8501(pos, state.method_11657(POWERED, !state.method_11654(POWERED)));
                return class_1269.field_5812;
            }
            else return class_1269.field_5811;
        }

        @Override
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
            builder.method_11667(POWERED);
        }


        @Override
        public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random)
        {
            // Does nothing while unpowered, so the effect only appears on a powered lever.
            if(!state.method_11654(POWERED)) return;
            // Each coordinate is the block corner plus 0.55 minus a tenth of a random float; a
            // float of 0.5 gives 0.55 - 0.05 = 0.5, the block centre.
            double x = pos.method_10263() + 0.55 - random.method_43057() * 0.1F;
            double y = pos.method_10264() + 0.55 - random.method_43057() * 0.1F;
            double z = pos.method_10260() + 0.55 - random.method_43057() * 0.1F;
            // Adds the effect only when the random integer drawn with bound 5 is 0, and gives it a
            // velocity of 0.005 times a fresh random value on each axis.
            if (random.method_43048(5) == 0) {
                world.method_8406(new class_2390(new Vector3f(1f, 1f, 1f), 1.0f), x, y, z, random.method_43059() * 0.005, random.method_43059() * 0.005, random.method_43059() * 0.005);
            }
        }
    }
}
