/*
 * Provides the shared base for the gate, delay, lamp and lever blocks, using a boolean signal in
 * which getPower is what a block offers its neighbours and getAnyPower is what gates read.
 * Placement and neighbour changes both lead to updatePower, which subclasses override to rebuild
 * their own state from adjacent blocks. When getAnyPower is true, the block also spawns occasional
 * white dust particles on the display tick.
 */
package com.zalrador.blocks;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2373;
import net.minecraft.class_2390;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

public class BlockAbstactWhitestone {
    public static abstract class AbstactWhitestoneBlock extends class_2373 {

        public AbstactWhitestoneBlock(class_4970.class_2251 settings) {
            super(settings);
        }

        // Signal this block hands to its neighbours
        public boolean getPower(class_2680 state) {
            return false;
        }

        // Signal read by the gates; defaults to the output signal
        public boolean getAnyPower(class_2680 state) {
            return getPower(state);
        }

        /**
         * This does nothing by default, so a block that does not override it (such as the lever)
         * ignores its neighbours. Blocks that do override it write their new state back to the
         * world, which notifies the neighbours and lets the signal spread one block at a time.
         */
        public void updatePower(class_1937 world, class_2680 state, class_2338 pos) {}

        @Override
        public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
            // The state is computed right after placement, so a gate placed beside a live input
            // starts correct without waiting for a neighbour change.
            updatePower(world, state, pos);
        }

        @Override
        public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
            // Any neighbour change recomputes the state at once; DelayBlock overrides this to
            // defer the read.
            updatePower(world, state, pos);
        }

        public float method_9575(class_2680 state, class_1922 world, class_2338 pos) {
            // This is a constant 1.0 for every state; LampBlock replaces it with a value that
            // depends on the state.
            return 1.0f;
        }

        @Override
        public boolean method_9579(class_2680 state, class_1922 world, class_2338 pos) {
            return true;
        }

        @Override
        public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
            // The check uses getAnyPower, so a NotBlock with nothing behind it (whose output is
            // true) also sparkles.
            if(!getAnyPower(state)) return;
            // Each coordinate is the block corner plus 0.55 minus a random float in [0,1) times
            // 0.2, giving an offset in (0.35, 0.55]. For example, 0.5 gives 0.45.
            double particleX = pos.method_10263() + 0.55 - random.method_43057() * 0.2f;
            double particleY = pos.method_10264() + 0.55 - random.method_43057() * 0.2f;
            double particleZ = pos.method_10260() + 0.55 - random.method_43057() * 0.2f;

            // A one-in-five roll on each display tick decides whether a white dust particle
            // appears; its velocity is Gaussian noise scaled by 0.005.
            if (random.method_43048(5) == 0) {
                world.method_8406(new class_2390(new Vector3f(1, 1, 1), 1.0f), particleX, particleY, particleZ,
                        random.method_43059() * 0.005, random.method_43059() * 0.005, random.method_43059() * 0.005);
            }
        }
    }
}
