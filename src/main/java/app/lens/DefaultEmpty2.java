/*
 * Shared singleton instance, created by passing null to the base holder's constructor.
 */
package app.lens;

public final class DefaultEmpty2 extends AbstractDefaultHolder {
    public static final DefaultEmpty2 INSTANCE = new DefaultEmpty2();

    public DefaultEmpty2() {
        super(null);
    }
}
