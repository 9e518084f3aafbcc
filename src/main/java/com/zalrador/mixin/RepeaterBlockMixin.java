/*
 * Gives the repeater a translation key chosen per call, so its shown name can differ between
 * lookups.
 */
package com.zalrador.mixin;

import net.minecraft.class_2462;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_2462.class)
public class RepeaterBlockMixin {
    // Occasionally switches to a joke translation key
    public String method_9539() {
        String translationKey = "block.minecraft.repeater";
        // The bounds are inclusive, so 0 comes up with a 1 in 6 chance on each call.
        if (class_5819.method_43047().method_39332(0, 5) == 0) {
            translationKey = translationKey + ".meme";
        }
        return translationKey;
    }
}
