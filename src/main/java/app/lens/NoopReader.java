/*
 * Text style provider singleton that supports no lookups: each of the four getters checks its key
 * and then throws UnsupportedOperationException("Noop Reader"). Any caller that reaches it gets an
 * exception instead of a default value.
 */
package app.lens;

import com.belrorix.camerakit.internal.ue4;

public final class NoopReader implements TextStyleProvider {

    public static final NoopReader INSTANCE = new NoopReader();

    public float getLineSpacing(ue4 key) {
        Preconditions6.i(key, "key");
        throw new UnsupportedOperationException("Noop Reader");
    }

    public String getFontFamily(ue4 key) {
        Preconditions6.i(key, "key");
        throw new UnsupportedOperationException("Noop Reader");
    }

    public boolean isBold(ue4 key) {
        Preconditions6.i(key, "key");
        throw new UnsupportedOperationException("Noop Reader");
    }

    public int getColor(ue4 key) {
        Preconditions6.i(key, "key");
        throw new UnsupportedOperationException("Noop Reader");
    }
}
