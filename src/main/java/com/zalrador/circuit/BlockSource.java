/*
 * Defines a chargeable block that reports power in every state, so it acts as a constant source
 * for neighbours that read getPower.
 */
package com.zalrador.circuit;

import net.minecraft.class_1922;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

public class BlockSource{
    public static class SourceBlock extends BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock {
        public SourceBlock(class_4970.class_2251 settings) {
            super(settings);
        }

        @Override
        public boolean getPower(class_2680 state) {
            // The state is ignored, so every state of this block is powered.
            return true;
        }

        @Override
        public float method_9575(class_2680 state, class_1922 world, class_2338 pos) {
            // A full-cube state gives an ambient occlusion light level of 0.2, and any other shape
            // gives 1.0.
            return state.method_26234(world, pos) ? 0.2F : 1.0F;
        }
    }
}
