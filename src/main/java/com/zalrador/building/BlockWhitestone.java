/*
 * Declares the plain whitestone block, a class_2248 subclass that only forwards its settings to
 * the superclass constructor.
 */
package com.zalrador.building;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

/**
 * Basic whitestone block
 */
public class BlockWhitestone {
    public static class Whitestone extends class_2248 {


        public Whitestone(class_4970.class_2251 settings) {
            super(settings);
        }
    }
}
