/*
 * Provides one shared BaseEffect, created once in a static block with null passed to the base
 * constructor.
 */
package app.lens;

public final class DefaultSentinel extends BaseEffect {
    public static final DefaultSentinel INSTANCE;

    public DefaultSentinel() {
        super(null);
    }

    static {
        DefaultSentinel instance = new DefaultSentinel();
        INSTANCE = instance;
    }

}
