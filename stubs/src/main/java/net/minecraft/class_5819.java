// Stand-in for Minecraft 1.20.1, not the game: Random, backed by java.util.Random.
package net.minecraft;

public interface class_5819 {
    static class_5819 method_43047() {
        // The game's Random.create gives its own seeded generator, not java.util.Random.
        java.util.Random random = new java.util.Random();
        return new class_5819() {
            public float method_43057() {
                return random.nextFloat();
            }

            public int method_43048(int bound) {
                return random.nextInt(bound);
            }

            public double method_43059() {
                return random.nextGaussian();
            }
        };
    }

    float method_43057();

    int method_43048(int bound);

    double method_43059();

    default int method_39332(int min, int max) {
        return min + this.method_43048(max - min + 1);
    }
}
