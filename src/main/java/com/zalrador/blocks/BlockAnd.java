/*
 * Implements a two-input AND gate that faces one horizontal direction. updatePower samples the
 * blocks on both sides of the facing, reads their getAnyPower, and stores the conjunction in
 * POWERED, which getPower then passes to neighbours. A side that does not hold a whitestone block
 * counts as off. Writing the state notifies the neighbours, so the blocks downstream recompute in
 * turn.
 */
package com.zalrador.blocks;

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

public class BlockAnd {
    public static class AndBlock extends BlockAbstactWhitestone.AbstactWhitestoneBlock {
        public static final class_2746 POWERED = class_2741.field_12484;
        public static final class_2753 FACING = class_2741.field_12481;

        public AndBlock(class_4970.class_2251 settings) {
            super(settings);

            // The second default-state call builds on the first, so the default ends up facing
            // north with POWERED false.
            this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043));
            this.method_9590(this.method_9564().method_11657(POWERED, false));
        }

        @Override
        public class_2680 method_9605(class_1750 ctx) {
            // FACING is the horizontal facing property, so the gate only takes the four horizontal
            // orientations taken from the placement context.
            return this.method_9564().method_11657(FACING, ctx.method_8042());
        }

        @Override
        public void updatePower(class_1937 world, class_2680 state, class_2338 pos) {
            // Inputs come from the two sides next to the facing direction
            class_2680 bs1 = world.method_8320(pos.method_10093(state.method_11654(FACING).method_35834(class_2350.class_2351.field_11052)));
            // The two rotations about the vertical axis pick opposite sides; for a north-facing
            // gate these are east and west. The order does not matter, because AND is symmetric.
            class_2680 bs2 = world.method_8320(pos.method_10093(state.method_11654(FACING).method_35833(class_2350.class_2351.field_11052)));

            boolean a = false;
            boolean b = false;

            // Only whitestone neighbours contribute; any other block there leaves the input false.
            if(bs1.method_26204() instanceof BlockAbstactWhitestone.AbstactWhitestoneBlock awb)
                a = awb.getAnyPower(bs1);
            if(bs2.method_26204() instanceof BlockAbstactWhitestone.AbstactWhitestoneBlock awb)
                b = awb.getAnyPower(bs2);

            // For example, with a switched-on lever on one side and a NotBlock with no input on
            // the other, a and b are both true, so POWERED becomes true.
            world.method_8501(pos, state.method_11657(POWERED, a && b));
        }

        @Override
        public boolean getPower(class_2680 state) {
            // This reads the same property object as POWERED.
            return state.method_11654(class_2741.field_12484);
        }

        @Override
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
            builder.method_11667(FACING);
            builder.method_11667(POWERED);
        }
    }
}
