/*
 * Supplies the shared base for the whitestone circuit blocks. Its hooks getPower, getAnyPower and
 * doesStateUsePowerFrom let one block ask a neighbour whether it is powered and whether it takes
 * input from a given direction. The method_9567 override, which receives the placer and item
 * stack, and the method_9612 override, which receives the source block and position, both call
 * stateUpdate. A subclass that overrides only stateUpdate therefore recomputes itself on either
 * event. method_9496 uses getAnyPower to decide whether to emit a white particle.
 */
package com.zalrador.circuit;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2373;
import net.minecraft.class_2390;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

/**
 * Any whitestone block that has a powered state.
 */
public class BlockAbstractChargeableWhitestone {
    public static abstract class AbstractChargeableWhitestoneBlock extends class_2373 {
        public AbstractChargeableWhitestoneBlock(class_4970.class_2251 settings) {
            super(settings);
        }

        /**
         * Default is unpowered; AndBlock and DelayBlock return their POWERED property, while
         * LampBlock leaves this false and overrides getAnyPower instead.
         */
        public boolean getPower(class_2680 state) {
            return false;
        }

        // Determines the input orientation
        public boolean doesStateUsePowerFrom(class_2680 provider, class_2680 state, class_2350 dir) {
            // Default accepts input from no side; AndBlock asks each neighbour this, passing its
            // own state as provider, to set its output flags.
            return false;
        }

        // Power as seen by neighbouring blocks; only the lamp overrides this
        public boolean getAnyPower(class_2680 state) {
            return this.getPower(state);
        }

        /**
         * Empty here, so a subclass that overrides neither this nor its two callers below keeps
         * the state it was placed with.
         */
        public void stateUpdate(class_1937 world, class_2680 state, class_2338 pos) {
        }

        @Override
        public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
            stateUpdate(world, state, pos);
        }

        @Override
        public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
            stateUpdate(world, state, pos);
        }

        @Override
        public float method_9575(class_2680 state, class_1922 world, class_2338 pos) {
            return 1.0F;
        }

        @Override
        public boolean method_9579(class_2680 state, class_1922 world, class_2338 pos) {
            return true;
        }

        @Override
        public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
            // Only blocks that read as powered through getAnyPower emit particles.
            if(!this.getAnyPower(state)) return;
            // Each coordinate is the block corner plus 0.55 minus 0.2 times the random value, so a
            // value of 0.5 gives the corner plus 0.45.
            double x = pos.method_10263() + 0.55 - random.method_43057() * 0.2F;
            double y = pos.method_10264() + 0.55 - random.method_43057() * 0.2F;
            double z = pos.method_10260() + 0.55 - random.method_43057() * 0.2F;
            // Spawns only when method_43048(5) returns 0, with each velocity component 0.005 times
            // a random draw.
            if (random.method_43048(5) == 0) {
                world.method_8406(
                        new class_2390(new Vector3f(1.0F, 1.0F, 1.0F), 1.0F),
                        x, y, z, random.method_43059() * 0.005, random.method_43059() * 0.005, random.method_43059() * 0.005
                );
            }
        }
    }
}
