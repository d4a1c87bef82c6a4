/*
 * Value message recording whether the keyboard is open, with equality, hash and text all derived
 * from that single flag.
 */
package app.lens;

public final class UpdateKeyboardState extends AbstractConfigHolder {
    public final boolean keyboardOpen;

    public UpdateKeyboardState(boolean keyboardOpen) {
        super(null);
        this.keyboardOpen = keyboardOpen;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Equal only to another UpdateKeyboardState with the same keyboardOpen value.
            if (!(obj instanceof UpdateKeyboardState) || this.keyboardOpen != ((UpdateKeyboardState) obj).keyboardOpen) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 1 when open and 0 when closed, so the two states always hash differently.
        boolean open = this.keyboardOpen;
        if (open) {
            return 1;
        }
        return open ? 1 : 0;
    }

    public String toString() {
        return "UpdateKeyboardState(keyboardOpen=" + this.keyboardOpen + ")";
    }
}
