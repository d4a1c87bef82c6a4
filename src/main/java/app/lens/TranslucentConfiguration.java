package app.lens;

public final class TranslucentConfiguration {
    public final boolean isTranslucentHolder;

    public TranslucentConfiguration(boolean isTranslucentHolder) {
        this.isTranslucentHolder = isTranslucentHolder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TranslucentConfiguration) {
                if (this.isTranslucentHolder == ((TranslucentConfiguration) obj).isTranslucentHolder) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        boolean translucent = this.isTranslucentHolder;
        if (translucent) {
            return 1;
        }
        return translucent ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "Configuration(isTranslucentHolder=" + this.isTranslucentHolder + ")";
    }
}
