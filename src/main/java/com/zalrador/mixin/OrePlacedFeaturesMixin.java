/*
 * Registers the placed whitestone ore feature at the end of the target's bootstrap. It wraps the
 * configured feature that the ore configured-features mixin registered under
 * WHITESTONE_CONFIGUREDFEATURE. That key therefore has to be present in the configured-feature
 * registry this lookup reads.
 */
package com.zalrador.mixin;

import com.zalrador.Whitestone;

import java.util.List;

import net.minecraft.class_2975;
import net.minecraft.class_5450;
import net.minecraft.class_6792;
import net.minecraft.class_6793;
import net.minecraft.class_6796;
import net.minecraft.class_6816;
import net.minecraft.class_6817;
import net.minecraft.class_6880;
import net.minecraft.class_7871;
import net.minecraft.class_7891;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_6816.class)
public class OrePlacedFeaturesMixin {
    @Inject(at = @At("TAIL"), method = "method_46864")
    public static void bootstrap(class_7891<class_6796> placedFeatureRegisterable, CallbackInfo cbi) {
        class_7871<class_2975<?, ?>> registryEntryLookup = placedFeatureRegisterable.method_46799(class_7924.field_41239);
        class_6880<class_2975<?, ?>> whitestoneConfiguredFeatureEntry = registryEntryLookup.method_46747(Whitestone.WHITESTONE_CONFIGUREDFEATURE);
        // The modifiers apply in list order: a count of 10, a spread within the chunk, a shared
        // modifier from class_6817, then a biome check.
        class_6817.method_39737(placedFeatureRegisterable, Whitestone.WHITESTONE_PLACEDFEATURE, whitestoneConfiguredFeatureEntry, List.of(class_6793.method_39623(10), class_5450.method_39639(), class_6817.field_36083, class_6792.method_39614()));
    }
}
