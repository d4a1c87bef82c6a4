/*
 * Holds one shared instance of an empty class, created at class load.
 */
package app.lens;

public final class Singletons {
    public static final Singletons INSTANCE;

    static {
        INSTANCE = new Singletons();
    }
}
