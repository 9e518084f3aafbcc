// Stand-in for Minecraft 1.20.1, not the game: QueryableTickScheduler.
package net.minecraft;

public interface class_6756<T> {
    boolean method_8677(class_2338 pos, T type);
}
