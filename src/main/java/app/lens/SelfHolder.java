/*
 * Loading the class constructs one instance, which stores itself in INSTANCE.
 */
package app.lens;

public final class SelfHolder {
    public static SelfHolder INSTANCE = null;

    static {
        new SelfHolder();
    }

    public SelfHolder() {
        INSTANCE = this;
    }
}
