/*
 * Registers the mod's blocks, each with an item under the same whitestone id, and adds the ore to
 * overworld generation, all inside onInitialize, which the loader calls as the main entrypoint.
 * Blocks that other code refers to are static fields; they are built when the class initialises,
 * before onInitialize runs, and onInitialize then registers those same instances. Every block gets
 * its settings from settings(). The two feature keys name data that the game reads from the mod's
 * data pack, not from Java.
 */
package com.zalrador;

import com.zalrador.building.BlockWhitestone;
import com.zalrador.circuit.BlockAnd;
import com.zalrador.circuit.BlockDelay;
import com.zalrador.circuit.BlockLamp;
import com.zalrador.circuit.BlockLever;
import com.zalrador.circuit.BlockNot;
import com.zalrador.circuit.BlockOr;
import com.zalrador.circuit.BlockPiston;
import com.zalrador.circuit.BlockPistonHead;
import com.zalrador.circuit.BlockSignalReceiver;
import com.zalrador.circuit.BlockSignalSender;
import com.zalrador.circuit.BlockSoft;
import com.zalrador.circuit.BlockSource;
import com.zalrador.circuit.BlockStorer;
import com.zalrador.circuit.BlockTransformerRToW;
import com.zalrador.circuit.BlockTransformerWToR;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_2975;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * The mod's start: registers every block of the circuit and building packages with its item, and
 * adds the ore to the overworld.
 */
public class Whitestone implements ModInitializer {
    public static final String MOD_ID = "whitestone";

    /**
     * These are built during class initialisation and only become registered when onInitialize
     * passes them to register.
     */
    public static final class_2248 ORE_BLOCK = new class_2248(settings());
    public static final class_2248 DEEPSLATE_ORE_BLOCK = new class_2248(settings());
    public static final class_2248 PISTON_BLOCK = new BlockPiston.PistonBlock(settings());
    public static final class_2248 PISTON_HEAD_BLOCK = new BlockPistonHead.PistonHeadBlock(settings());

    /**
     * Both keys use the id whitestone_ore but sit under different registry keys, field_41239 and
     * field_41245, so they do not clash. LoadingTest reads the matching configured_feature and
     * placed_feature JSON files.
     */
    public static final class_5321<class_2975<?, ?>> WHITESTONE_CONFIGUREDFEATURE = class_5321.method_29179(class_7924.field_41239, new class_2960(MOD_ID, "whitestone_ore"));
    public static final class_5321<class_6796> WHITESTONE_PLACEDFEATURE = class_5321.method_29179(class_7924.field_41245, new class_2960(MOD_ID, "whitestone_ore"));

    @Override
    public void onInitialize() {
        // Each id here also has to be in LoadingTest.IDS. It also needs a name in the lang file
        // under the block's translation key, which that test checks.
        register("whitestone", new BlockWhitestone.Whitestone(settings()));
        register("whitestone_ore", ORE_BLOCK);
        register("deepslate_whitestone_ore", DEEPSLATE_ORE_BLOCK);
        register("source", new BlockSource.SourceBlock(settings()));
        register("lever", new BlockLever.LeverBlock(settings()));
        register("lamp", new BlockLamp.LampBlock(settings()));
        register("not", new BlockNot.NotBlock(settings()));
        register("and", new BlockAnd.AndBlock(settings()));
        register("or", new BlockOr.OrBlock(settings()));
        register("delay", new BlockDelay.DelayBlock(settings()));
        register("storer", new BlockStorer.StorerBlock(settings()));
        register("soft_connection", new BlockSoft.SoftConnectionBlock(settings()));
        register("signal_sender", new BlockSignalSender.SignalSenderBlock(settings()));
        register("signal_receiver", new BlockSignalReceiver.SignalReceiverBlock(settings()));
        register("transformer_r_to_w", new BlockTransformerRToW.TransformerRToWBlock(settings()));
        register("transformer_w_to_r", new BlockTransformerWToR.TransformerWToRBlock(settings()));
        register("piston", PISTON_BLOCK);
        // The head is only ever set by the piston, so it has no item
        class_2378.method_10230(class_7923.field_41175, new class_2960(MOD_ID, "piston_head"), PISTON_HEAD_BLOCK);

        // Only the placed key is passed. The start-up lines LoadingTest expects show it being
        // built from the configured feature of the same id, at the step printed as
        // underground_ores.
        BiomeModifications.addFeature(BiomeSelectors.foundInOverworld(), class_2893.class_2895.field_13176, WHITESTONE_PLACEDFEATURE);
    }

    private static class_4970.class_2251 settings() {
        return class_4970.class_2251.method_9637().method_9632(1.5F);
    }

    /**
     * The block and its item get the same id, which lets LoadingTest find the item from the
     * block's id and get the same block back through it.
     */
    private static void register(String id, class_2248 block) {
        class_2378.method_10230(class_7923.field_41175, new class_2960(MOD_ID, id), block);
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, id), new class_1747(block, new class_1792.class_1793()));
    }
}
