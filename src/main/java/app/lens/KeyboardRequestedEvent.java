package app.lens;

import com.belrorix.camerakit.internal.ImeAction;
import com.belrorix.camerakit.internal.KeyboardType;

public final class KeyboardRequestedEvent extends DefaultBase {

    public final String text;
    public final int start;
    public final int end;
    public final KeyboardType keyboardType;
    public final ImeAction returnKeyType;

    public KeyboardRequestedEvent(String text, int start, int end, KeyboardType keyboardType, ImeAction returnKeyType) {
        super(null);
        Preconditions6.checkNotNullParameter(text, "text");
        Preconditions6.checkNotNullParameter(keyboardType, "keyboardType");
        Preconditions6.checkNotNullParameter(returnKeyType, "returnKeyType");
        this.text = text;
        this.start = start;
        this.end = end;
        this.keyboardType = keyboardType;
        this.returnKeyType = returnKeyType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyboardRequestedEvent)) {
            return false;
        }
        KeyboardRequestedEvent event = (KeyboardRequestedEvent) obj;
        return Preconditions6.areEqual(this.text, event.text) && this.start == event.start && this.end == event.end && Preconditions6.areEqual(this.keyboardType, event.keyboardType) && Preconditions6.areEqual(this.returnKeyType, event.returnKeyType);
    }

    @Override
    public int hashCode() {
        int textHash = this.text != null ? this.text.hashCode() : 0;
        int result = ((((textHash * 31) + this.start) * 31) + this.end) * 31;
        int keyboardHash = this.keyboardType != null ? this.keyboardType.hashCode() : 0;
        result = (result + keyboardHash) * 31;
        int imeHash = this.returnKeyType != null ? this.returnKeyType.hashCode() : 0;
        return result + imeHash;
    }

    @Override
    public String toString() {
        return "KeyboardRequested(text=" + this.text + ", start=" + this.start + ", end=" + this.end + ", keyboardType=" + this.keyboardType + ", returnKeyType=" + this.returnKeyType + ")";
    }
}
