/*
 * Singleton whose string form is TakeSnapButton; it passes null to its base class.
 */
package app.lens;

public final class TakeSnapButton extends AbstractHolder2 {

    public static final TakeSnapButton INSTANCE = new TakeSnapButton();

    @Override
    public String toString() {
        return "TakeSnapButton";
    }

    public TakeSnapButton() {
        super(null);
    }
}
