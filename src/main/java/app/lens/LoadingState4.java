/*
 * Loading state that carries a progress value. equals and hashCode depend on progress alone, and
 * toString prints it as Loading(progress=...).
 */
package app.lens;

public final class LoadingState4
        extends AbstractHelper {

    public final FloatValue<Float> progress;

    public LoadingState4(FloatValue<Float> progress) {
        // A null progress is rejected before the superclass is built.
        Preconditions6.checkParameterNotNull(progress, "progress");
        super(null);
        this.progress = progress;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof LoadingState4) {
                LoadingState4 other = (LoadingState4) o;
                // Two states are equal when their progress values compare equal via areEqual.
                if (Preconditions6.areEqual(this.progress, other.progress)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        FloatValue<Float> progress = this.progress;
        // Uses the progress hash, or 0 for null, so equal states hash alike.
        return progress != null ? progress.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Loading(progress=" + this.progress + ")";
    }
}
