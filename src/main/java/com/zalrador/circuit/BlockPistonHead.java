/*
 * Defines the head block a piston places in front of itself. It turns into class_2246.field_10124
 * whenever the block behind it, opposite its FACING, is not PISTON_BLOCK, and breaking it breaks
 * that piston too. update runs on placement and on each neighbour change, so a head left without
 * its piston is cleared at the next such event.
 */
package com.zalrador.circuit;

import com.zalrador.Whitestone;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2189;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class BlockPistonHead {
    public static class PistonHeadBlock extends class_2189 {

        public PistonHeadBlock(class_4970.class_2251 settings) {
            super(settings);
            // Default FACING is field_11043; the piston overwrites it with its own FACING when
            // placing the head.
            this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043));
        }

        public class_265 method_9530(class_2680 blockState, class_1922 blockView, class_2338 blockPos, class_3726 entityContext) {
            // Every state gets the shape class_259.method_1077(), regardless of FACING.
            return class_259.method_1077();
        }

        protected void method_9515(class_2689.class_2690<class_2248, class_2680> stateBuilder) {
            stateBuilder.method_11667(FACING);
        }

        public static final class_2753 FACING = class_2741.field_12525;

        // Removes the head when no piston sits behind it
        public void update(class_1937 world, class_2680 state, class_2338 pos) {
            if (!world.method_8320(pos.method_10093(state.method_11654(FACING).method_10153())).method_27852(Whitestone.PISTON_BLOCK)) {
                world.method_8501(pos, class_2246.field_10124.method_9564());
            }
        }


        /**
         * A piston behind the broken head is broken too, without drops when the player's
         * method_31549().field_7477 is set and with drops otherwise.
         */
        public void method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
            if (world.method_8320(pos.method_10093(state.method_11654(FACING).method_10153())).method_27852(Whitestone.PISTON_BLOCK)) {
                if (player.method_31549().field_7477) {
                    world.method_22352(pos.method_10093(state.method_11654(FACING).method_10153()), false);
                } else {
                    world.method_22352(pos.method_10093(state.method_11654(FACING).method_10153()), true);
                }
            }
        }

        public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
            // Placement and neighbour updates share update, so a head placed without a piston
            // behind it is removed at once.
            this.update(world, state, pos);
        }

        public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
            this.update(world, state, pos);
        }

        public float method_9575(class_2680 blockState, class_1922 blockView, class_2338 blockPos) {
            return 1;
        }

        public boolean method_9579(class_2680 state, class_1922 world, class_2338 pos) {
            return true;
        }

    }
}
