package com.zalrador;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.server.StandInGame;

/** A fresh world of the stand-in game, with the mod loaded as the start command loads it. */
abstract class InGame {
    final List<String> out = new ArrayList<>();
    final StandInGame game;

    InGame() throws Exception {
        this.game = new StandInGame(this.out::add);
    }

    /** Runs the commands as a player types them; returns what they printed. */
    List<String> run(String... commands) {
        this.out.clear();
        for (String command : commands) {
            this.game.command(command);
        }
        return List.copyOf(this.out);
    }

    List<String> place(String id, class_2338 pos, class_2350 direction) {
        return this.run("place whitestone:" + id + " " + pos + " " + direction);
    }

    String show(int x, int y, int z) {
        return StandInGame.describe(this.game.world.method_8320(new class_2338(x, y, z)));
    }

    boolean powered(int x, int y, int z) {
        return this.show(x, y, z).contains("powered=true");
    }
}
