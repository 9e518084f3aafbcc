/*
 * Defines a chargeable block that becomes powered when any of its six neighbours that is also
 * chargeable delivers power toward it, and shows this with white dust particles. stateUpdate reads
 * each neighbour's state and uses the neighbour's facing (six-way first, then horizontal) to
 * decide whether it points at this block. It ORs together getPower of the neighbours that do and
 * writes the result into POWERED. Other chargeable blocks read this block through getAnyPower, and
 * doesStateUsePowerFrom tells a neighbour whether this block takes power from it.
 */
package com.zalrador.circuit;

import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2390;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.joml.Vector3f;

public class BlockSoft {
    /**
     * Has a single boolean POWERED property and no facing, so it connects the same way on every
     * side.
     */
    public static class SoftConnectionBlock extends BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock {
        public static final class_2746 POWERED = class_2741.field_12484;
        public SoftConnectionBlock(class_4970.class_2251 settings) {
            super(settings);
            // Starts unpowered; only stateUpdate later sets POWERED from the neighbours.
            this.method_9590(this.field_10647.method_11664().method_11657(POWERED, false));
        }

        @Override
        public class_2680 method_9605(class_1750 ctx) {
            // Placement ignores the context because the block has no orientation to choose.
            return this.method_9564();
        }
        @Override
        public boolean doesStateUsePowerFrom(class_2680 provider, class_2680 self, class_2350 dir) {
            // A provider with a six-way facing property feeds this block only when dir equals that
            // facing, so a provider facing east counts only for dir east. Providers without that
            // property always count, including ones with only a horizontal facing.
            return provider.method_28498(class_2741.field_12525)? dir.equals(provider.method_11654(class_2741.field_12525)) : true;
        }

        @Override
        public void stateUpdate(class_1937 world, class_2680 state, class_2338 pos) {
            // Starts false and is only ever ORed with neighbour power, so one qualifying powered
            // neighbour is enough and no later neighbour can switch it back off within this call.
            boolean powered = false;

            class_2680 up = world.method_8320(pos.method_10084());
            if (up.method_26204() instanceof BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock upBlock) {
                // Above this block only the six-way facing is checked: a neighbour facing down
                // points here and counts, and any other facing is ignored. A neighbour without
                // that property counts even if it has a horizontal facing.
                if (up.method_28501().contains(class_2741.field_12525)) {
                    if (up.method_11654(class_2741.field_12525) == class_2350.field_11033) {
                        powered = upBlock.getPower(up);
                    }
                } else {
                    powered = upBlock.getPower(up);
                }
            }

            class_2680 down = world.method_8320(pos.method_10074());
            if (down.method_26204() instanceof BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock downBlock) {
                // Below this block the neighbour must face up to count.
                if (down.method_28501().contains(class_2741.field_12525)) {
                    if (down.method_11654(class_2741.field_12525) == class_2350.field_11036) {
                        powered = powered || downBlock.getPower(down);
                    }
                } else {
                    powered = powered || downBlock.getPower(down);
                }
            }

            class_2680 south = world.method_8320(pos.method_10072());
            if (south.method_26204() instanceof BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock southBlock) {
                // For horizontal neighbours the six-way facing is tried first and the horizontal
                // facing second, and either must point back at this block; for the neighbour to
                // the south that means facing north.
                if (south.method_28501().contains(class_2741.field_12525)) {
                    if (south.method_11654(class_2741.field_12525) == class_2350.field_11043) {
                        powered = powered || southBlock.getPower(south);
                    }
                } else if (south.method_28501().contains(class_2741.field_12481)) {
                    if (south.method_11654(class_2741.field_12481) ==  class_2350.field_11043) {
                        powered = powered || southBlock.getPower(south);
                    }
                } else {
                    powered = powered || southBlock.getPower(south);
                }
            }

            class_2680 north = world.method_8320(pos.method_10095());
            if (north.method_26204() instanceof BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock northBlock) {
                if (north.method_28501().contains(class_2741.field_12525)) {
                    // Mirror of the south case: the neighbour to the north must face south.
                    if (north.method_11654(class_2741.field_12525) == class_2350.field_11035) {
                        powered = powered || northBlock.getPower(north);
                    }
                } else if (north.method_28501().contains(class_2741.field_12481)) {
                    if (north.method_11654(class_2741.field_12481) == class_2350.field_11035) {
                        powered = powered || northBlock.getPower(north);
                    }
                } else {
                    powered = powered || northBlock.getPower(north);
                }
            }

            class_2680 east = world.method_8320(pos.method_10078());
            if (east.method_26204() instanceof BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock eastBlock) {
                if (east.method_28501().contains(class_2741.field_12525)) {
                    // The neighbour to the east must face west, toward this block.
                    if (east.method_11654(class_2741.field_12525) == class_2350.field_11039) {
                        powered = powered || eastBlock.getPower(east);
                    }
                } else if (east.method_28501().contains(class_2741.field_12481)) {
                    if (east.method_11654(class_2741.field_12481) == class_2350.field_11039) {
                        powered = powered || eastBlock.getPower(east);
                    }
                } else {
                    powered = powered || eastBlock.getPower(east);
                }
            }

            class_2680 west = world.method_8320(pos.method_10067());
            if (west.method_26204() instanceof BlockAbstractChargeableWhitestone.AbstractChargeableWhitestoneBlock westBlock) {
                if (west.method_28501().contains(class_2741.field_12525)) {
                    // The neighbour to the west must face east.
                    if (west.method_11654(class_2741.field_12525) == class_2350.field_11034) {
                        powered = powered || westBlock.getPower(west);
                    }
                } else if (west.method_28501().contains(class_2741.field_12481)) {
                    if (west.method_11654(class_2741.field_12481) == class_2350.field_11034) {
                        powered = powered || westBlock.getPower(west);
                    }
                } else {
                    powered = powered || westBlock.getPower(west);
                }
            }

            // The state is written even when POWERED is unchanged, and all six neighbours are read
            // before this single write.
            world.method_8501(pos, state.method_11657(POWERED, powered));
        }

        /**
         * Reads POWERED.
         */
        @Override
        public boolean getAnyPower(class_2680 state) {
            // StorerBlock reads this value through getAnyPower for both its input neighbour and
            // its hold neighbour.
            return state.method_11654(POWERED);
        }

        @Override
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
            // POWERED is the only property, so the block has just two states.
            builder.method_11667(POWERED);
        }

        /**
         * Does nothing unless POWERED is true.
         */
        @Override
        public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 rand) {
            boolean powered = state.method_11654(POWERED);
            if (!powered) {
                return;
            }
            // nextFloat is below 1, so each coordinate lands more than 0.45 and at most 0.55 past
            // the block's corner, close to its centre. For example, a roll of 0.5 gives an offset
            // of 0.50.
            double x = pos.method_10263() + 0.55D - (rand.method_43057() * 0.1F);
            double y = pos.method_10264() + 0.55D - (rand.method_43057() * 0.1F);
            double z = pos.method_10260() + 0.55D - (rand.method_43057() * 0.1F);
            // A bound-5 roll is 0 about one time in five, so a powered block emits a white dust
            // particle of scale 1.0 on roughly a fifth of display ticks. The particle drifts with
            // Gaussian velocities scaled by 0.005.
            if (rand.method_43048(5) == 0) {
                world.method_8406(new class_2390(new Vector3f(1.0F, 1.0F, 1.0F), 1.0F), x, y, z, rand.method_43059() * 0.005D, rand.method_43059() * 0.005D, rand.method_43059() * 0.005D);
            }
        }
    }
}
