/*
 * Defines a powered block that, when a qualifying chargeable neighbour reports power, places a
 * PISTON_HEAD_BLOCK one step along its FACING, pushing the block there one step further or
 * breaking it. When power drops, it removes the head and pulls the block two steps ahead back by
 * one. stateUpdate gathers power from the six neighbours, compares it with the stored POWERED
 * flag, then edits the world and records the new flag. movable decides which positions may be
 * moved or broken. Other chargeable blocks read POWERED through getAnyPower.
 */
package com.zalrador.circuit;

import com.zalrador.Whitestone;

import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3619;
import net.minecraft.class_4970;

public class BlockPiston {
    public static class PistonBlock extends BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock {
        public PistonBlock(class_4970.class_2251 settings) {
            super(settings);
            // method_9590 sets the default state; the second call builds on method_9564, the
            // default just set, so FACING stays field_11043 and POWERED false is added.
            this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043));
            this.method_9590(this.method_9564().method_11657(POWERED, false));
        }

        @Override
        public class_2680 method_9605(class_1750 ctx) {
            // FACING comes straight from ctx.method_8038(); the signal receiver reverses this same
            // value.
            return this.method_9564().method_11657(FACING, ctx.method_8038());
        }

        /**
         * A provider without FACING feeds power toward any dir; one with FACING feeds only the dir
         * equal to it.
         */
        public boolean doesStateUsePowerFrom(class_2680 provider, class_2680 state, class_2350 dir) {
            if(!provider.method_28498(FACING)) {
                return true;
            } else {
                return dir.equals(provider.method_11654(FACING));
            }
        }

        /**
         * Recomputes power, returns early when nothing has to change, and otherwise retracts or
         * extends; in each branch POWERED is written last, after the blocks ahead have been
         * changed.
         */
        public void stateUpdate(class_1937 world, class_2680 state, class_2338 pos) {
            // CHECK POWER AND CHANGE STATE
            boolean power = false;
            // A side counts only when its block is chargeable and the piston's FACING is not the
            // direction paired with that side (field_11036 for the up neighbour). A neighbour with
            // FACING must also face the direction listed for its side; one without FACING counts
            // regardless.
            class_2680 test = world.method_8320(pos.method_10084());
            if (test.method_26204() instanceof BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock upCheck && !state.method_11654(FACING).equals(class_2350.field_11036)) {
                if (test.method_28501().contains(FACING)) {
                    if (test.method_11654(FACING) == class_2350.field_11033) {
                        power = upCheck.getPower(test);
                    }
                } else {
                    power = upCheck.getPower(test);
                }
            }
            // Results are OR-ed, so once a side reports power later sides cannot clear it, and
            // their getPower is skipped.
            test = world.method_8320(pos.method_10074());
            if (test.method_26204() instanceof BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock downCheck && !state.method_11654(FACING).equals(class_2350.field_11033)) {
                if (test.method_28501().contains(FACING)) {
                    if (test.method_11654(FACING) == class_2350.field_11036) {
                        power = power || downCheck.getPower(test);
                    }
                } else {
                    power = power || downCheck.getPower(test);
                }
            }
            // Horizontal sides also accept a neighbour lacking FACING but having
            // class_2741.field_12481, checked against the same direction; only neighbours with
            // neither property count unconditionally.
            test = world.method_8320(pos.method_10095());
            if (test.method_26204() instanceof BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock northCheck && !state.method_11654(FACING).equals(class_2350.field_11043)) {
                if (test.method_28501().contains(FACING)) {
                    if (test.method_11654(FACING) == class_2350.field_11035) {
                        power = power || northCheck.getPower(test);
                    }
                } else if(test.method_28501().contains(class_2741.field_12481)) {
                    if(test.method_11654(class_2741.field_12481) == class_2350.field_11035) {
                        power = power || northCheck.getPower(test);
                    }
                } else {
                    power = power || northCheck.getPower(test);
                }
            }
            test = world.method_8320(pos.method_10072());
            if (test.method_26204() instanceof BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock southCheck && !state.method_11654(FACING).equals(class_2350.field_11035)) {
                if (test.method_28501().contains(FACING)) {
                    if (test.method_11654(FACING) == class_2350.field_11043) {
                        power = power || southCheck.getPower(test);
                    }
                } else if(test.method_28501().contains(class_2741.field_12481)) {
                    if(test.method_11654(class_2741.field_12481) == class_2350.field_11043) {
                        power = power || southCheck.getPower(test);
                    }
                } else {
                    power = power || southCheck.getPower(test);
                }
            }
            test = world.method_8320(pos.method_10078());
            if (test.method_26204() instanceof BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock eastCheck && !state.method_11654(FACING).equals(class_2350.field_11034)) {
                if (test.method_28501().contains(FACING)) {
                    if (test.method_11654(FACING) == class_2350.field_11039) {
                        power = power || eastCheck.getPower(test);
                    }
                } else if(test.method_28501().contains(class_2741.field_12481)) {
                    if(test.method_11654(class_2741.field_12481) == class_2350.field_11039) {
                        power = power || eastCheck.getPower(test);
                    }
                } else {
                    power = power || eastCheck.getPower(test);
                }
            }
            test = world.method_8320(pos.method_10067());
            if (test.method_26204() instanceof BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock westCheck && !state.method_11654(FACING).equals(class_2350.field_11039)) {
                if (test.method_28501().contains(FACING)) {
                    if (test.method_11654(FACING) == class_2350.field_11034) {
                        power = power || westCheck.getPower(test);
                    }
                } else if(test.method_28501().contains(class_2741.field_12481)) {
                    if(test.method_11654(class_2741.field_12481) == class_2350.field_11034) {
                        power = power || westCheck.getPower(test);
                    }
                } else {
                    power = power || westCheck.getPower(test);
                }
            }

            // mainState is re-read from the world; its POWERED flag holds the result of the
            // previous update.
            class_2680 mainState = world.method_8320(pos);
            class_2338 nearPos;
            class_2338 farPos;
            class_2680 nearState;
            class_2680 farState;
            class_2586 backTile;

            class_2350 facing = state.method_11654(FACING);

            // Returns when unpowered and already unpowered, or powered with a head already one
            // step ahead; a powered piston whose head has gone falls through and extends again.
            if (power == mainState.method_11654(POWERED)) {
                if (!power) {
                    return;
                } else if (world.method_8320(pos.method_10093(state.method_11654(FACING))).method_27852(Whitestone.PISTON_HEAD_BLOCK)) {
                    return;
                }
            }

            // Here nearPos is one step ahead and farPos two; the extend branch swaps the names.
            if (!power) {
                //retract if piston extended
                nearPos = pos.method_10079(facing, 1);
                farPos = pos.method_10079(facing, 2);
                farState = world.method_8320(farPos);
                nearState = world.method_8320(nearPos);
                // Example: piston at distance 0, head at 1, block at 2 that is movable: the
                // block's state is written at 1 over the head and position 2 is reset to
                // class_2246.field_10124.
                if (movable(farPos, world, facing) && (nearState.method_27852(Whitestone.PISTON_HEAD_BLOCK) || nearState.method_27852(class_2246.field_10124))) {
                    // A block two ahead whose method_26223() is class_3619.field_15971 stays put;
                    // only the head's position is cleared.
                    if(farState.method_26223() != class_3619.field_15971) {
                        world.method_8501(nearPos, farState);
                        // The copy at nearPos is written first so its tile exists, backTile's data
                        // is handed over, and only then is farPos's tile removed; the other order
                        // would lose the data. Nothing is copied if either lookup returns null.
                        if (farState.method_31709()) {
                            backTile = world.method_8321(farPos);
                            if (world.method_8320(nearPos).method_31709()) {
                                class_2586 frontTile = world.method_8321(nearPos);
                                if (backTile != null && frontTile != null) {
                                    frontTile.method_11014(backTile.method_38244());
                                }
                            }
                            world.method_8544(farPos);
                        }

                        world.method_8501(farPos, class_2246.field_10124.method_9564());
                    } else {
                        world.method_8501(nearPos, class_2246.field_10124.method_9564());
                    }

                } else if (nearState.method_27852(Whitestone.PISTON_HEAD_BLOCK)) {
                    // If the block two ahead cannot be pulled, only the head is removed.
                    world.method_8501(nearPos, class_2246.field_10124.method_9564());
                }
                // Sound and POWERED=false run even if nothing above moved. Pitch is the random
                // factor times 0.15 plus 0.6, so a factor of 0.5 gives 0.675.
                world.method_8396(null, pos, class_3417.field_15228, class_3419.field_15245, 0.5F, world.field_9229.method_43057() * 0.15F + 0.6F);
                world.method_8501(pos, state.method_11657(POWERED, false));
            }
            if (power) {
                // Here farPos, one step ahead, receives the head and nearPos, two steps ahead, a
                // pushed block.
                farPos = pos.method_10079(facing, 1);
                nearPos = pos.method_10079(facing, 2);
                farState = world.method_8320(farPos);
                // Returning here skips the POWERED write, so a stored false flag stays false while
                // a head is present.
                if (farState.method_27852(Whitestone.PISTON_HEAD_BLOCK)) {
                    return;
                }
                if (movable(farPos, world, facing) && movable(nearPos, world, facing)) {
                    //extend and push the block in front one step further
                    if(farState.method_26223() != class_3619.field_15971 && !farState.method_26215()) {
                        world.method_22352(nearPos, true);
                        world.method_8501(nearPos, farState);
                        // Same order as retraction: write the copy, hand over the tile data, then
                        // remove the old tile before the head overwrites farPos.
                        if (farState.method_31709()) {
                            backTile = world.method_8321(farPos);
                            if (world.method_8320(nearPos).method_31709()) {
                                class_2586 frontTile = world.method_8321(nearPos);
                                if (backTile != null && frontTile != null) {
                                    frontTile.method_11014(backTile.method_38244());
                                }
                            }
                            world.method_8544(farPos);
                        }
                    } else {
                        world.method_22352(farPos, true);
                    }

                    // The head gets the piston's FACING; its update looks opposite that FACING for
                    // this piston, so the two must match.
                    world.method_8501(farPos, Whitestone.PISTON_HEAD_BLOCK.method_9564().method_11657(FACING, state.method_11654(FACING)));
                    world.method_8396(null, pos, class_3417.field_15134, class_3419.field_15245, 0.5F, world.field_9229.method_43057() * 0.15F + 0.6F);
                    world.method_8501(pos, state.method_11657(POWERED, true));
                } else if (movable(farPos, world, facing)) {
                    //extend and break the block in front
                    world.method_22352(farPos, true);
                    // Only the first position is movable, so its block is broken, not pushed. If
                    // it is not movable either, POWERED keeps its old value and later updates
                    // retry.
                    world.method_8501(farPos, Whitestone.PISTON_HEAD_BLOCK.method_9564().method_11657(FACING, state.method_11654(FACING)));
                    world.method_8396(null, pos, class_3417.field_15134, class_3419.field_15245, 0.5F, world.field_9229.method_43057() * 0.15F + 0.6F);
                    world.method_8501(pos, state.method_11657(POWERED, true));
                }
            }
        }

        // Whether the block at targetPos lies inside the world and may be moved or broken by the piston
        public static boolean movable(class_2338 targetPos, class_1937 world, class_2350 pistonDir) {
            // Y must lie from method_31607() to method_31600() - 1 inclusive, and
            // method_8621().method_11952 must accept the position; with bounds 0 and 256, y 0
            // through 255 pass.
            if (targetPos.method_10264() >= world.method_31607() && targetPos.method_10264() <= world.method_31600() - 1 && world.method_8621().method_11952(targetPos)) {
                class_2680 targetState = world.method_8320(targetPos);
                if (targetState.method_26215()) {
                    return true;
                } else if (!targetState.method_27852(class_2246.field_10540) && !targetState.method_27852(class_2246.field_22423) && !targetState.method_27852(class_2246.field_23152) && !targetState.method_27852(class_2246.field_38420)) {
                    // Moving along field_11033 at the lowest allowed y, or along field_11036 at
                    // the highest, would leave the allowed range.
                    if (pistonDir == class_2350.field_11033 && targetPos.method_10264() == world.method_31607()) {
                        return false;
                    } else if (pistonDir == class_2350.field_11036 && targetPos.method_10264() == world.method_31600() - 1) {
                        return false;
                    } else {
                        // Otherwise movability rests on method_26214 not returning -1.
                        return targetState.method_26214(world, targetPos) != -1;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        @Override
        public boolean getAnyPower(class_2680 state) {
            return state.method_11654(POWERED);
        }

        public static final class_2753 FACING = class_2741.field_12525;
        public static final class_2746 POWERED = class_2741.field_12484;

        @Override
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
            // Both properties must be registered here before the constructor's defaults can set
            // them.
            builder.method_11667(FACING);
            builder.method_11667(POWERED);
        }
    }
}
