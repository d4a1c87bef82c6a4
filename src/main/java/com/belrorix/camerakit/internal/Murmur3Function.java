/*
 * Hash function object that hands out Murmur3 byte sinks; every instance is equal to every other,
 * all share one hash code, and each prints as murmur3_128 with seed 0.
 */
package com.belrorix.camerakit.internal;

public final class Murmur3Function extends app.lens.AbstractByteHasher implements java.io.Serializable {
    public static final app.lens.ResultProvider INSTANCE = new Murmur3Function(0);

    public Murmur3Function(int seed) {
    }

    @Override
    public app.lens.ByteSink2 newSink() {
        // Each call returns a new sink, so separate hashing runs never share state.
        return new app.lens.Murmur3Sink(0);
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof Murmur3Function) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Murmur3Function.class.hashCode() ^ 0;
    }

    @Override
    public String toString() {
        return "Hashing.murmur3_128(" + 0 + ")";
    }

    static {
        int value = app.lens.Clock3.Companion;
    }
}
