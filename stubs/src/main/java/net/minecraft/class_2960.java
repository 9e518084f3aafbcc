// Stand-in for Minecraft 1.20.1, not the game: Identifier.
package net.minecraft;

public record class_2960(String namespace, String path) {
    /** Reads "namespace:path", or "path" in the minecraft namespace. */
    public static class_2960 parse(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? new class_2960("minecraft", id) : new class_2960(id.substring(0, colon), id.substring(colon + 1));
    }

    @Override
    public String toString() {
        return this.namespace + ":" + this.path;
    }
}
