package app.lens;

import com.belrorix.camerakit.internal.rg4;

public final class MediaPickerState extends AbstractHolder2 {
    public final rg4 mode;

    public MediaPickerState(rg4 mode) {
        super(null);
        Preconditions6.checkNotNull(mode, "mode");
        this.mode = mode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof MediaPickerState) && Preconditions6.areEqual(this.mode, ((MediaPickerState) obj).mode);
        }
        return true;
    }

    @Override
    public int hashCode() {
        rg4 mode = this.mode;
        return mode != null ? mode.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "MediaPicker(mode=" + this.mode + ")";
    }
}
