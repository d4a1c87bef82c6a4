/*
 * Value object that holds one flag, isTranslucentHolder. Equality, hash and text form compare or
 * print only that flag.
 */
package app.lens;

public final class BackButton extends Base {
    public final boolean isTranslucentHolder;

    public BackButton(boolean isTranslucentHolder) {
        super(null);
        this.isTranslucentHolder = isTranslucentHolder;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BackButton) {
                BackButton other = (BackButton) o;
                if (isTranslucentHolder == other.isTranslucentHolder) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 1 when the flag is true and 0 when it is false, so equal objects always
        // share a hash.
        int value = this.isTranslucentHolder ? 1 : 0;
        return value != 0 ? 1 : value;
    }

    @Override
    public String toString() {
        return "BackButton(isTranslucentHolder=" + isTranslucentHolder + ")";
    }
}
