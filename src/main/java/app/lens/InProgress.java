/*
 * Value state holding a progress value and whether to show it, with field-based equality and hash.
 */
package app.lens;

public final class InProgress extends BaseHelper {

    public final float progress;
    public final boolean showProgress;

    public InProgress(float progress, boolean showProgress) {
        super(null);
        this.progress = progress;
        this.showProgress = showProgress;
    }

    public String toString() {
        return "InProgress(progress=" + this.progress + ", showProgress=" + this.showProgress + ")";
    }

    public int hashCode() {
        // Hashes the float's bit pattern times 31, plus 1 when showProgress is set, so values
        // equal under Float.compare hash alike.
        return Float.floatToIntBits(this.progress) * 31 + (this.showProgress ? 1 : 0);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof InProgress) {
                InProgress that = (InProgress)other;
                // Float.compare rather than ==, so NaN equals NaN and 0.0f differs from -0.0f.
                if (Float.compare(this.progress, that.progress) == 0 && this.showProgress == that.showProgress) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }
}
