/*
 * Immutable value holding one translucency flag. Equality, hash and text are all derived from that
 * flag.
 */
package app.lens;

public final class TranslucentConfiguration2 {

    public final boolean isTranslucentHolder;

    public TranslucentConfiguration2(boolean isTranslucentHolder) {
        this.isTranslucentHolder = isTranslucentHolder;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // Equal only to another TranslucentConfiguration2 with the same flag.
            return (obj instanceof TranslucentConfiguration2) &&
                    this.isTranslucentHolder == ((TranslucentConfiguration2) obj).isTranslucentHolder;
        }
        return true;
    }

    public int hashCode() {
        boolean translucent = this.isTranslucentHolder;
        // The hash is 1 for true and 0 for false, so the two possible values never collide. The
        // final return can only produce 0.
        if (translucent) {
            return 1;
        }
        return translucent ? 1 : 0;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Configuration(isTranslucentHolder=");
        sb.append(this.isTranslucentHolder);
        sb.append(")");
        return sb.toString();
    }
}
