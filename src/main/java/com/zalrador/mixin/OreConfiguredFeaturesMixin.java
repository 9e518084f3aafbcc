/*
 * Adds the whitestone ore to world-generation configured features by running at the end of the
 * target's bootstrap. It builds one ore config that places the ore block where stone replaceables
 * are and the deepslate ore where deepslate replaceables are. It then registers that config under
 * WHITESTONE_CONFIGUREDFEATURE, the key the placed-feature mixin looks up.
 */
package com.zalrador.mixin;

import com.zalrador.Whitestone;

import java.util.List;

import net.minecraft.class_2975;
import net.minecraft.class_3031;
import net.minecraft.class_3124;
import net.minecraft.class_3481;
import net.minecraft.class_3798;
import net.minecraft.class_3825;
import net.minecraft.class_6803;
import net.minecraft.class_6806;
import net.minecraft.class_7891;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_6806.class)
public class OreConfiguredFeaturesMixin {
    @Inject(at = @At("TAIL"), method = "method_46855")
    public static void bootstrap(class_7891<class_2975<?, ?>> configuredFeatureRegisterable, CallbackInfo cbi) {
        class_3825 stoneReplaceables = new class_3798(class_3481.field_28992);
        class_3825 deepslateReplaceables = new class_3798(class_3481.field_28993);
        // The final 8 is the vein size, and both targets share it.
        class_3124 whitestoneOreFeatureConfig = new class_3124(List.of(class_3124.method_33994(stoneReplaceables, Whitestone.ORE_BLOCK.method_9564()), class_3124.method_33994(deepslateReplaceables, Whitestone.DEEPSLATE_ORE_BLOCK.method_9564())), 8);

        // The key passed here must match the one OrePlacedFeaturesMixin resolves, or the placed
        // feature has nothing to wrap.
        class_6803.method_39708(configuredFeatureRegisterable, Whitestone.WHITESTONE_CONFIGUREDFEATURE, class_3031.field_13517, whitestoneOreFeatureConfig);
    }
}
