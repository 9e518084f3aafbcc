/*
 * Defines a horizontally facing chargeable block that latches a value. stateUpdate copies the
 * power of the neighbour opposite its facing into POWERED, unless the neighbour on its
 * counter-clockwise side reports power, in which case POWERED is held. The same call sets six
 * output flags that record which other neighbours would accept power from it, as judged by each
 * neighbour's own doesStateUsePowerFrom. getPower exposes the held value, and
 * doesStateUsePowerFrom limits which directions this block accepts power from.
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
import net.minecraft.class_2769;
import net.minecraft.class_4970;

public class BlockStorer {
    public static class StorerBlock extends BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock{
        public static final class_2746 POWERED = class_2741.field_12484;
        public static final class_2753 FACING = class_2741.field_12481;
        /**
         * Each flag stands for one direction. stateUpdate sets it to true when the neighbour on
         * that side is chargeable and accepts power from this block, and POWERED never depends on
         * these flags.
         */
        public static final class_2746 OE = class_2746.method_11825("o_east");
        public static final class_2746 OW = class_2746.method_11825("o_west");
        public static final class_2746 OS = class_2746.method_11825("o_south");
        public static final class_2746 ON = class_2746.method_11825("o_north");
        public static final class_2746 OU = class_2746.method_11825("o_up");
        public static final class_2746 OD = class_2746.method_11825("o_down");



        public StorerBlock(class_4970.class_2251 settings) {
            super(settings);
            // Defaults to facing north and unpowered, with every output flag off.
            this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043).method_11657(OE, false).method_11657(OW, false).method_11657(OS, false).method_11657(ON, false).method_11657(OU, false).method_11657(OD, false).method_11657(POWERED, false));
        }
        @Override
        public class_2680 method_9605(class_1750 ctx) {
            // FACING is a horizontal property, so the placement context's horizontal facing
            // becomes the orientation.
            return this.method_9564().method_11657(FACING, ctx.method_8042());
        }
        @Override
        public boolean doesStateUsePowerFrom(class_2680 provider, class_2680 self, class_2350 dir) {
            // Accepts dir only when it equals the facing or the facing turned clockwise about the
            // vertical axis. For example, a block facing north accepts north and east and rejects
            // south, west, up and down.
            return dir.equals(self.method_11654(FACING).method_35833(class_2350.class_2351.field_11052)) || dir.equals(self.method_11654(FACING));
        }
        @Override
        public void stateUpdate(class_1937 world, class_2680 state, class_2338 pos) {
            // The hold neighbour sits on the counter-clockwise side of the facing, which is west
            // for a block facing north. The input neighbour read next sits opposite the facing,
            // which is south in that example.
            class_2680 provider = world.method_8320(pos.method_10093(state.method_11654(FACING).method_35834(class_2350.class_2351.field_11052)));
            class_2680 outside = world.method_8320(pos.method_10093(state.method_11654(FACING).method_10153()));
            // newState collects every change so the world is written only once, at the end.
            class_2680 newState = state;
            boolean isProvided = false;
            boolean isPowered = false;
            if (provider.method_26204() instanceof BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock providerBlock) {
                // Only a chargeable hold neighbour can set isProvided, through getAnyPower; any
                // other block leaves it false.
                isProvided = providerBlock.getAnyPower(provider);
            }
            // While the hold neighbour is powered, POWERED keeps its previous value. Otherwise it
            // follows the input neighbour, and it becomes false when that neighbour is not
            // chargeable.
            if (!isProvided) {
                if(outside.method_26204() instanceof BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock outsideBlock) {
                    isPowered = outsideBlock.getAnyPower(outside);
                }
                newState = state.method_11657(POWERED, isPowered);
            }

            // Each of the six direction blocks below uses the same pattern, with dir as the
            // direction from this block to the neighbour being examined.
            class_2350 dir = class_2350.field_11034;
            final class_2769<Boolean> outputProperty = OE;
            // A side is skipped and its flag forced false when its opposite equals the facing or
            // the facing turned clockwise. For a block facing north that rules out south (input)
            // and west (hold), leaving north, east, up and down.
            if (!dir.method_10153().equals(state.method_11654(FACING)) && !dir.method_10153().equals(state.method_11654(FACING).method_35833(class_2350.class_2351.field_11052))) {
                class_2680 source = world.method_8320(pos.method_10093(dir));
                if (source.method_26204() instanceof BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock sourceBlock) {
                    // The neighbour decides, taking this block's current state as provider and its
                    // own state as self. A SoftConnectionBlock accepts because this state has no
                    // six-way facing, while a StorerBlock accepts only if dir matches its facing
                    // or its facing turned clockwise.
                    if (sourceBlock.doesStateUsePowerFrom(state, source, dir)) {
                        newState = newState.method_11657(outputProperty, true);
                    } else {
                        newState = newState.method_11657(outputProperty, false);
                    }
                } else {
                    // Non-chargeable neighbours clear the flag, and every branch assigns it, so no
                    // flag from an earlier update survives.
                    newState = newState.method_11657(outputProperty, false);
                }
            } else {
                newState = newState.method_11657(outputProperty, false);
            }

            dir = class_2350.field_11039;
            final class_2769<Boolean> outputProperty1 = OW;
            // West is skipped for a block facing east (input side) or facing south (hold side).
            if (!dir.method_10153().equals(state.method_11654(FACING)) && !dir.method_10153().equals(state.method_11654(FACING).method_35833(class_2350.class_2351.field_11052))) {
                class_2680 source = world.method_8320(pos.method_10093(dir));
                if (source.method_26204() instanceof BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock sourceBlock) {
                    if (sourceBlock.doesStateUsePowerFrom(state, source, dir)) {
                        newState = newState.method_11657(outputProperty1, true);
                    } else {
                        newState = newState.method_11657(outputProperty1, false);
                    }
                } else {
                    newState = newState.method_11657(outputProperty1, false);
                }
            } else {
                newState = newState.method_11657(outputProperty1, false);
            }

            dir = class_2350.field_11035;
            final class_2769<Boolean> outputProperty2 = OS;
            if (!dir.method_10153().equals(state.method_11654(FACING)) && !dir.method_10153().equals(state.method_11654(FACING).method_35833(class_2350.class_2351.field_11052))) {
                class_2680 source = world.method_8320(pos.method_10093(dir));
                if (source.method_26204() instanceof BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock sourceBlock) {
                    if (sourceBlock.doesStateUsePowerFrom(state, source, dir)) {
                        newState = newState.method_11657(outputProperty2, true);
                    } else {
                        newState = newState.method_11657(outputProperty2, false);
                    }
                } else {
                    newState = newState.method_11657(outputProperty2, false);
                }
            } else {
                newState = newState.method_11657(outputProperty2, false);
            }

            // North is skipped for a block facing south, because north is then its input side, or
            // facing east, because north is then its hold side.
            dir = class_2350.field_11043;
            final class_2769<Boolean> outputProperty3 = ON;
            if (!dir.method_10153().equals(state.method_11654(FACING)) && !dir.method_10153().equals(state.method_11654(FACING).method_35833(class_2350.class_2351.field_11052))) {
                class_2680 source = world.method_8320(pos.method_10093(dir));
                if (source.method_26204() instanceof BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock sourceBlock) {
                    if (sourceBlock.doesStateUsePowerFrom(state, source, dir)) {
                        newState = newState.method_11657(outputProperty3, true);
                    } else {
                        newState = newState.method_11657(outputProperty3, false);
                    }
                } else {
                    newState = newState.method_11657(outputProperty3, false);
                }
            } else {
                newState = newState.method_11657(outputProperty3, false);
            }

            // The facing is horizontal, so neither it nor its clockwise turn is ever down or up;
            // the up and down sides are therefore always checked.
            dir = class_2350.field_11036;
            final class_2769<Boolean> outputProperty4 = OU;
            if (!dir.method_10153().equals(state.method_11654(FACING)) && !dir.method_10153().equals(state.method_11654(FACING).method_35833(class_2350.class_2351.field_11052))) {
                class_2680 source = world.method_8320(pos.method_10093(dir));
                if (source.method_26204() instanceof BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock sourceBlock) {
                    if (sourceBlock.doesStateUsePowerFrom(state, source, dir)) {
                        newState = newState.method_11657(outputProperty4, true);
                    } else {
                        newState = newState.method_11657(outputProperty4, false);
                    }
                } else {
                    newState = newState.method_11657(outputProperty4, false);
                }
            } else {
                newState = newState.method_11657(outputProperty4, false);
            }

            dir = class_2350.field_11033;
            final class_2769<Boolean> outputProperty5 = OD;
            if (!dir.method_10153().equals(state.method_11654(FACING)) && !dir.method_10153().equals(state.method_11654(FACING).method_35833(class_2350.class_2351.field_11052))) {
                class_2680 source = world.method_8320(pos.method_10093(dir));
                if (source.method_26204() instanceof BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock sourceBlock) {
                    if (sourceBlock.doesStateUsePowerFrom(state, source, dir)) {
                        newState = newState.method_11657(outputProperty5, true);
                    } else {
                        newState = newState.method_11657(outputProperty5, false);
                    }
                } else {
                    newState = newState.method_11657(outputProperty5, false);
                }
            } else {
                newState = newState.method_11657(outputProperty5, false);
            }
            // Set new state
            world.method_8501(pos, newState);
        }
        /**
         * Reports only the stored POWERED value, so neighbours see the latched value rather than
         * the current input.
         */
        @Override
        public boolean getPower(class_2680 state) {
            // If this block is powered
            return state.method_11654(POWERED);
        }

        @Override
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
            // FACING, POWERED and the six output flags give 4 × 2 × 64 = 512 states.
            builder.method_11667(FACING);
            builder.method_11667(POWERED);
            builder.method_11667(OE);
            builder.method_11667(OW);
            builder.method_11667(OS);
            builder.method_11667(ON);
            builder.method_11667(OU);
            builder.method_11667(OD);
        }
    }
}
