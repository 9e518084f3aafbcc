/*
 * Implements a manual signal source: a player interaction flips POWERED, and getPower reports it
 * to neighbours and gates. The lever does not override updatePower, so neighbour changes leave it
 * alone and only an interaction changes its state. Flipping writes the new state, which notifies
 * the neighbours so they recompute. When on, it spawns dust with the same narrow spread as the
 * lamp.
 */
package com.zalrador.blocks;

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
    public static class LeverBlock extends BlockAbstactWhitestone.AbstactWhitestoneBlock {
        public static final class_2746 POWERED = class_2741.field_12484;


        public LeverBlock(class_4970.class_2251 settings) {
            super(settings);

            // Placement keeps this default, so a new lever always starts off.
            this.method_9590(this.field_10647.method_11664().method_11657(POWERED, false));
        }

        @Override
        public boolean getPower(class_2680 state) {
            // getAnyPower falls back to this method, so gates and lamps both see the same value.
            return state.method_11654(class_2741.field_12484);
        }

        @Override
        public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
            // The toggle needs the player check to pass; otherwise field_5811 leaves the click
            // unhandled. For example, the first accepted click turns it from off to on and the
            // second turns it back off.
            if(player.method_7294()) {
                world.method_8501(pos, state.method_11657(POWERED, !state.method_11654(POWERED)));
                return class_1269.field_5812;
            }
            return class_1269.field_5811;
        }

        @Override
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
            builder.method_11667(POWERED);
        }

        @Override
        public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
            if(!state.method_11654(class_2741.field_12484)) return;
            // The offsets land in (0.45, 0.55], near the middle of the block.
            double particleX = pos.method_10263() + 0.55 - random.method_43057() * 0.1f;
            double particleY = pos.method_10264() + 0.55 - random.method_43057() * 0.1f;
            double particleZ = pos.method_10260() + 0.55 - random.method_43057() * 0.1f;

            if (random.method_43048(5) == 0) {
                world.method_8406(new class_2390(new Vector3f(1, 1, 1), 1.0f), particleX, particleY, particleZ,
                        random.method_43059() * 0.005, random.method_43059() * 0.005, random.method_43059() * 0.005);
            }
        }
    }
}
