/*
 * Defines a two-input OR gate block. It reads the neighbour behind its FACING side and the
 * neighbour at FACING rotated with method_35834 about the Y axis, stores whether either is powered
 * in POWERED, and reports that flag through getPower. Placement sets FACING from the context.
 * stateUpdate recomputes POWERED and then one flag for each of the six sides before writing the
 * state back. A side flag is set when its neighbour is chargeable and claims power from this block
 * through doesStateUsePowerFrom; the sides this block itself accepts power from always stay false.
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
import net.minecraft.class_4970;

public class BlockOr {
    public static class OrBlock extends BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock
    {
        public static final class_2746 POWERED = class_2741.field_12484;
        /**
         * A different shared direction property from NotBlock's FACING.
         */
        public static final class_2753 FACING = class_2741.field_12481;
        /**
         * Per-side flags written only by stateUpdate; getPower ignores them.
         */
        public static final class_2746 OE = class_2746.method_11825("o_east");
        public static final class_2746 OW = class_2746.method_11825("o_west");
        public static final class_2746 OS = class_2746.method_11825("o_south");
        public static final class_2746 ON = class_2746.method_11825("o_north");
        public static final class_2746 OU = class_2746.method_11825("o_up");
        public static final class_2746 OD = class_2746.method_11825("o_down");

        public OrBlock(class_4970.class_2251 settings) {
            super(settings);
            // Every registered property gets a starting value: FACING set to
            // class_2350.field_11043, unpowered, and no side flags set.
            this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043).method_11657(OE, false).method_11657(OW, false).method_11657(OS, false).method_11657(ON, false).method_11657(OU, false).method_11657(OD, false).method_11657(POWERED, false));
        }

        public class_2680 method_9605(class_1750 itemPlacementContext) {
            // Takes FACING from the placement context through a different getter than NotBlock
            // uses; the other properties keep their defaults until stateUpdate runs.
            return this.method_9564().method_11657(FACING, itemPlacementContext.method_8042());
        }

        @Override
        public boolean doesStateUsePowerFrom(class_2680 providerState, class_2680 thisState, class_2350 directionToProviderState)
        {
            // Callers pass the direction from the provider towards this block. The first test
            // accepts a provider at this position minus FACING rotated with method_35833 about Y.
            // The second accepts the provider directly behind, the block stateUpdate reads as
            // backState; providerState is not consulted.
            return directionToProviderState.equals(thisState.method_11654(FACING).method_35833(class_2350.class_2351.field_11052)) || directionToProviderState.equals(thisState.method_11654(FACING));
        }

        @Override
        public void stateUpdate(class_1937 world, class_2680 state, class_2338 blockPos) {
            // The two inputs: the side rotated around the Y axis and the block behind the facing side
            class_2680 sideState = world.method_8320(blockPos.method_10093(state.method_11654(FACING).method_35834(class_2350.class_2351.field_11052)));
            // backState is the neighbour behind FACING, the same one NotBlock uses as its only
            // input.
            class_2680 backState = world.method_8320(blockPos.method_10093(state.method_11654(FACING).method_10153()));
            // powered starts false, so an input that is missing or not chargeable adds nothing;
            // with neither input chargeable POWERED ends false.
            boolean powered = false;
            class_2680 newState = state;
            if (sideState.method_26204() instanceof BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock) {
                BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock sideBlock = (BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock) sideState.method_26204();
                // The side input is assigned directly because it is checked first, while powered
                // is still false.
                powered = sideBlock.getAnyPower(sideState);
            }
            if (backState.method_26204() instanceof BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock) {
                BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock backBlock = (BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock) backState.method_26204();
                boolean backPowered = backBlock.getAnyPower(backState);
                // The back input can only raise powered, never clear it, so the pair acts as an
                // OR: side false and back true gives true, and both false gives false.
                if(backPowered) powered = true;
            }
            // POWERED is set here, but the neighbour checks below are given the original state
            // rather than newState.
            newState = newState.method_11657(POWERED, powered);
            // Mark each non-input side whose neighbour draws power from this block
            class_2350 directionToOE = class_2350.field_11034;
            class_2746 propertyOE = OE;
            // Skips a side when its reverse equals FACING or FACING rotated with method_35833, the
            // two directions this block's own doesStateUsePowerFrom accepts. A side this block
            // draws power from is therefore never also marked as drawing power from it.
            if (!directionToOE.method_10153().equals(state.method_11654(FACING)) && !directionToOE.method_10153().equals(state.method_11654(FACING).method_35833(class_2350.class_2351.field_11052))) {
                class_2680 oe = world.method_8320(blockPos.method_10093(directionToOE));
                if (oe.method_26204() instanceof BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock) {
                    BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock oeCast = (BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock) oe.method_26204();
                    // The neighbour judges by its own rule, given d as the direction from this
                    // block towards it, which is the direction doesStateUsePowerFrom expects from
                    // a provider.
                    if (oeCast.doesStateUsePowerFrom(state, oe, directionToOE)) {
                        newState = newState.method_11657(propertyOE, true);
                    } else {
                        newState = newState.method_11657(propertyOE, false);
                    }
                } else {
                    // A neighbour that is not chargeable never marks a side.
                    newState = newState.method_11657(propertyOE, false);
                }
            }
            else {
                newState = newState.method_11657(propertyOE, false);
            }
            class_2350 directionToOW = class_2350.field_11039;
            // The same check, with both input sides excluded, repeats for each remaining direction
            // and its flag.
            class_2746 propertyOW = OW;
            if (!directionToOW.method_10153().equals(state.method_11654(FACING)) && !directionToOW.method_10153().equals(state.method_11654(FACING).method_35833(class_2350.class_2351.field_11052))) {
                class_2680 ow = world.method_8320(blockPos.method_10093(directionToOW));
                if (ow.method_26204() instanceof BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock) {
                    BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock owCast = (BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock) ow.method_26204();
                    if (owCast.doesStateUsePowerFrom(state, ow, directionToOW)) {
                        newState = newState.method_11657(propertyOW, true);
                    } else {
                        newState = newState.method_11657(propertyOW, false);
                    }
                } else {
                    newState = newState.method_11657(propertyOW, false);
                }
            }
            else {
                newState = newState.method_11657(propertyOW, false);
            }
            class_2350 directionToOS = class_2350.field_11035;
            class_2746 propertyOS = OS;
            if (!directionToOS.method_10153().equals(state.method_11654(FACING)) && !directionToOS.method_10153().equals(state.method_11654(FACING).method_35833(class_2350.class_2351.field_11052))) {
                class_2680 os = world.method_8320(blockPos.method_10093(directionToOS));
                if (os.method_26204() instanceof BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock) {
                    BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock osCast = (BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock) os.method_26204();
                    if (osCast.doesStateUsePowerFrom(state, os, directionToOS)) {
                        newState = newState.method_11657(propertyOS, true);
                    } else {
                        newState = newState.method_11657(propertyOS, false);
                    }
                } else {
                    newState = newState.method_11657(propertyOS, false);
                }
            }
            else {
                newState = newState.method_11657(propertyOS, false);
            }
            class_2350 directionToON = class_2350.field_11043;
            class_2746 propertyON = ON;
            // Each per-direction block only reads its neighbour and writes its own flag, so no
            // check depends on another.
            if (!directionToON.method_10153().equals(state.method_11654(FACING)) && !directionToON.method_10153().equals(state.method_11654(FACING).method_35833(class_2350.class_2351.field_11052))) {
                class_2680 on = world.method_8320(blockPos.method_10093(directionToON));
                if (on.method_26204() instanceof BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock) {
                    BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock onCast = (BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock) on.method_26204();
                    if (onCast.doesStateUsePowerFrom(state, on, directionToON)) {
                        newState = newState.method_11657(propertyON, true);
                    } else {
                        newState = newState.method_11657(propertyON, false);
                    }
                } else {
                    newState = newState.method_11657(propertyON, false);
                }
            }
            else {
                newState = newState.method_11657(propertyON, false);
            }
            class_2350 directionToOU = class_2350.field_11036;
            class_2746 propertyOU = OU;
            if (!directionToOU.method_10153().equals(state.method_11654(FACING)) && !directionToOU.method_10153().equals(state.method_11654(FACING).method_35833(class_2350.class_2351.field_11052))) {
                class_2680 ou = world.method_8320(blockPos.method_10093(directionToOU));
                if (ou.method_26204() instanceof BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock) {
                    BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock ouCast = (BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock) ou.method_26204();
                    if (ouCast.doesStateUsePowerFrom(state, ou, directionToOU)) {
                        newState = newState.method_11657(propertyOU, true);
                    } else {
                        newState = newState.method_11657(propertyOU, false);
                    }
                } else {
                    newState = newState.method_11657(propertyOU, false);
                }
            }
            else {
                newState = newState.method_11657(propertyOU, false);
            }
            class_2350 directionToOD = class_2350.field_11033;
            class_2746 propertyOD = OD;
            if (!directionToOD.method_10153().equals(state.method_11654(FACING)) && !directionToOD.method_10153().equals(state.method_11654(FACING).method_35833(class_2350.class_2351.field_11052))) {
                class_2680 od = world.method_8320(blockPos.method_10093(directionToOD));
                if (od.method_26204() instanceof BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock) {
                    BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock odCast = (BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock) od.method_26204();
                    if (odCast.doesStateUsePowerFrom(state, od, directionToOD)) {
                        newState = newState.method_11657(propertyOD, true);
                    } else {
                        newState = newState.method_11657(propertyOD, false);
                    }
                } else {
                    newState = newState.method_11657(propertyOD, false);
                }
            }
            else {
                newState = newState.method_11657(propertyOD, false);
            }
            // Writes newState even when nothing changed; POWERED and all six flags come from
            // FACING and the current neighbours alone, not from the previous flag values.
            world.method_8501(blockPos, newState);
        }

        @Override
        public boolean getPower(class_2680 state)
        {
            // Unlike NotBlock, the stored flag is the output as it stands.
            return state.method_11654(POWERED);
        }

        @Override
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> stateManager) {
            // Registers every property the constructor's default state sets, which that state
            // needs in order to hold them.
            stateManager.method_11667(FACING);
            stateManager.method_11667(POWERED);
            stateManager.method_11667(OE);
            stateManager.method_11667(OW);
            stateManager.method_11667(OS);
            stateManager.method_11667(ON);
            stateManager.method_11667(OU);
            stateManager.method_11667(OD);
        }
    }
}
