/*
 * Shared INSTANCE request state built with a null base argument; toString returns "Shown".
 */
package app.lens;

public final class ShownState3 extends AbstractRequest {
    public static final ShownState3 INSTANCE = new ShownState3();

    public ShownState3() {
        super(null);
    }

    @Override
    public String toString() {
        return "Shown";
    }
}
