// Stand-in for Minecraft 1.20.1, not the game: RegistryEntry, and its Reference: a key and the value registered under it.
package net.minecraft;

public interface class_6880<T> {
    T value();

    /** RegistryEntry.Reference. */
    record class_6883<T>(class_5321<T> key, T value) implements class_6880<T> {
    }
}
