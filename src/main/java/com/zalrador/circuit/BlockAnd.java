/*
 * Implements a two-input AND gate whose FACING, set at placement, decides every side it uses.
 * stateUpdate reads the neighbours at FACING.method_35834 and FACING.method_10153 and sets POWERED
 * only when both are chargeable whitestone reporting power through getAnyPower. It stores that
 * result together with six output flags in one state write. A flag is set when the chargeable
 * neighbour on that side accepts this gate through doesStateUsePowerFrom, and cleared for the two
 * sides whose method_10153() equals FACING or FACING.method_35833. The base class reruns
 * stateUpdate on placement and on neighbour changes.
 */
package com.zalrador.circuit;

import com.zalrador.circuit.BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock;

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

/**
 * Whitestone AND gate
 */

public class BlockAnd {

    public static class AndBlock extends AbstractChargeableWhitestoneBlock {
        /**
         * POWERED holds the AND result; OE, OW, OS, ON, OU and OD each record whether the
         * neighbour in one direction takes this gate's output.
         */
        public static final class_2746 POWERED, OE, OW, OS, ON, OU, OD;
        /**
         * FACING is class_2741.field_12481, which the lamp checks to tell an AND gate apart from a
         * delay block.
         */
        public static final class_2753 FACING;
        public AndBlock(class_4970.class_2251 settings) {
            super(settings);
            // The default state faces field_11043 with POWERED and every output flag false, so a
            // new gate drives nothing until stateUpdate runs.
            this.method_9590((this.field_10647.method_11664()).method_11657(FACING, class_2350.field_11043).method_11657(OE, false).method_11657(OW, false).method_11657(OS, false).method_11657(ON, false).method_11657(OU, false).method_11657(OD, false).method_11657(POWERED, false));
        }

        @Override
        public class_2680 method_9605(class_1750 ctx) {
            // Only FACING comes from the placement context (ctx.method_8042()); every other
            // property keeps its default.
            return (this.method_9564()).method_11657(FACING, ctx.method_8042());
        }

        @Override
        public boolean doesStateUsePowerFrom(class_2680 provider, class_2680 state, class_2350 dir) {
            // Accepts a provider only when dir equals FACING or FACING.method_35833 about axis
            // field_11052, the same two directions the output loop compares against
            // dir.method_10153().
            return dir.equals(state.method_11654(AndBlock.FACING).method_35833(class_2350.class_2351.field_11052)) || dir.equals(state.method_11654(FACING));
        }

        @Override
        public void stateUpdate(class_1937 world, class_2680 state, class_2338 pos) {
            // The first input is the neighbour at FACING.method_35834 about axis field_11052, and
            // the second (next line) is at FACING.method_10153().
            class_2680 left = world.method_8320(pos.method_10093(state.method_11654(FACING).method_35834(class_2350.class_2351.field_11052)));
            class_2680 right = world.method_8320(pos.method_10093(state.method_11654(FACING).method_10153()));

            boolean leftPowered = false;
            boolean rightPowered = false;

            class_2680 output = state;
            // A neighbour that is not an AbstractChargeableWhitestoneBlock leaves its input false.
            // Using getAnyPower lets a lit lamp count as a true input.
            if(left.method_26204() instanceof AbstractChargeableWhitestoneBlock leftBlock) {
                leftPowered = leftBlock.getAnyPower(left);
            }
            if(right.method_26204() instanceof AbstractChargeableWhitestoneBlock rightBlock) {
                rightPowered = rightBlock.getAnyPower(right);
            }
            // For example, left true and right false give POWERED false; only two true inputs set
            // it.
            output = output.method_11657(POWERED, leftPowered && rightPowered);

            class_2350 dir;
            class_2746 property;
            class_2680 nState;

            // The two input sides never count as outputs
            dir = class_2350.field_11034;
            property = OE;
            // A direction is excluded when its method_10153() is FACING or FACING.method_35833, so
            // these sides get a false flag without the neighbour being read.
            if(dir.method_10153().equals(state.method_11654(FACING)) || dir.method_10153().equals(state.method_11654(FACING).method_35833(class_2350.class_2351.field_11052))) {
                output = output.method_11657(property, false);
            } else {
                nState = world.method_8320(pos.method_10093(dir));
                if (nState.method_26204() instanceof AbstractChargeableWhitestoneBlock sblock) {
                    // The flag says only whether the neighbour would accept power from this gate
                    // in direction dir; the neighbour reads the actual level through POWERED in
                    // its own update.
                    if (sblock.doesStateUsePowerFrom(state, nState, dir)) {
                        output = output.method_11657(property, true);
                    } else {
                        output = output.method_11657(property, false);
                    }
                } else {
                    // Any block that is not chargeable whitestone gives a false flag.
                    output = output.method_11657(property, false);
                }
            }

            // The same test repeats for field_11039/OW and for each remaining direction, differing
            // only in dir and property, so a change to the rule must be made in all six blocks.
            dir = class_2350.field_11039;
            property = OW;
            if(dir.method_10153().equals(state.method_11654(FACING)) || dir.method_10153().equals(state.method_11654(FACING).method_35833(class_2350.class_2351.field_11052))) {
                output = output.method_11657(property, false);
            } else {
                nState = world.method_8320(pos.method_10093(dir));
                if (nState.method_26204() instanceof AbstractChargeableWhitestoneBlock sblock) {
                    if (sblock.doesStateUsePowerFrom(state, nState, dir)) {
                        output = output.method_11657(property, true);
                    } else {
                        output = output.method_11657(property, false);
                    }
                } else {
                    output = output.method_11657(property, false);
                }
            }

            dir = class_2350.field_11035;
            property = OS;
            if(dir.method_10153().equals(state.method_11654(FACING)) || dir.method_10153().equals(state.method_11654(FACING).method_35833(class_2350.class_2351.field_11052))) {
                output = output.method_11657(property, false);
            } else {
                nState = world.method_8320(pos.method_10093(dir));
                if (nState.method_26204() instanceof AbstractChargeableWhitestoneBlock sblock) {
                    if (sblock.doesStateUsePowerFrom(state, nState, dir)) {
                        output = output.method_11657(property, true);
                    } else {
                        output = output.method_11657(property, false);
                    }
                } else {
                    output = output.method_11657(property, false);
                }
            }

            dir = class_2350.field_11043;
            property = ON;
            if(dir.method_10153().equals(state.method_11654(FACING)) || dir.method_10153().equals(state.method_11654(FACING).method_35833(class_2350.class_2351.field_11052))) {
                output = output.method_11657(property, false);
            } else {
                nState = world.method_8320(pos.method_10093(dir));
                if (nState.method_26204() instanceof AbstractChargeableWhitestoneBlock sblock) {
                    if (sblock.doesStateUsePowerFrom(state, nState, dir)) {
                        output = output.method_11657(property, true);
                    } else {
                        output = output.method_11657(property, false);
                    }
                } else {
                    output = output.method_11657(property, false);
                }
            }

            dir = class_2350.field_11036;
            property = OU;
            if(dir.method_10153().equals(state.method_11654(FACING)) || dir.method_10153().equals(state.method_11654(FACING).method_35833(class_2350.class_2351.field_11052))) {
                output = output.method_11657(property, false);
            } else {
                nState = world.method_8320(pos.method_10093(dir));
                if (nState.method_26204() instanceof AbstractChargeableWhitestoneBlock sblock) {
                    if (sblock.doesStateUsePowerFrom(state, nState, dir)) {
                        output = output.method_11657(property, true);
                    } else {
                        output = output.method_11657(property, false);
                    }
                } else {
                    output = output.method_11657(property, false);
                }
            }

            dir = class_2350.field_11033;
            property = OD;
            if(dir.method_10153().equals(state.method_11654(FACING)) || dir.method_10153().equals(state.method_11654(FACING).method_35833(class_2350.class_2351.field_11052))) {
                output = output.method_11657(property, false);
            } else {
                nState = world.method_8320(pos.method_10093(dir));
                if (nState.method_26204() instanceof AbstractChargeableWhitestoneBlock sblock) {
                    if (sblock.doesStateUsePowerFrom(state, nState, dir)) {
                        output = output.method_11657(property, true);
                    } else {
                        output = output.method_11657(property, false);
                    }
                } else {
                    output = output.method_11657(property, false);
                }
            }

            // One write carries POWERED and all six output flags together, built up from the state
            // passed in.
            world.method_8501(pos, output);
        }

        @Override
        public boolean getPower(class_2680 state) {
            // Neighbours reach this through the base getAnyPower, which returns getPower.
            return state.method_11654(AndBlock.POWERED);
        }

        @Override
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
            // Registers FACING, POWERED and the six output flags, the full set the constructor's
            // default state assigns.
            builder.method_11667(FACING);
            builder.method_11667(POWERED);
            builder.method_11667(OE);
            builder.method_11667(OW);
            builder.method_11667(OS);
            builder.method_11667(ON);
            builder.method_11667(OU);
            builder.method_11667(OD);
        }

        static {
            // POWERED is the same class_2741.field_12484 object that DelayBlock and LampBlock use.
            POWERED = class_2741.field_12484;
            FACING = class_2741.field_12481;

            // Outputs
            OE = class_2746.method_11825("o_east");
            // Each output flag is a separate boolean property with its own name in the block
            // state.
            OW = class_2746.method_11825("o_west");
            OS = class_2746.method_11825("o_south");
            ON = class_2746.method_11825("o_north");
            OU = class_2746.method_11825("o_up");
            OD = class_2746.method_11825("o_down");
        }
    }
}
