package app.lens;

import com.belrorix.camerakit.internal.ImeAction2;
import com.belrorix.camerakit.internal.KeyboardType;

public final class KeyboardShownEvent extends KeyboardEvent {
    public final String text;
    public final int start;
    public final int end;
    public final KeyboardType keyboardType;
    public final ImeAction2 returnKeyType;

    public KeyboardShownEvent(String text, int start, int end, KeyboardType keyboardType, ImeAction2 returnKeyType) {
        Preconditions6.requireNotNull(text, "text");
        Preconditions6.requireNotNull(keyboardType, "keyboardType");
        Preconditions6.requireNotNull(returnKeyType, "returnKeyType");
        super(null);
        this.text = text;
        this.start = start;
        this.end = end;
        this.keyboardType = keyboardType;
        this.returnKeyType = returnKeyType;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof KeyboardShownEvent) {
                KeyboardShownEvent otherKeyboardShownEvent = (KeyboardShownEvent) other;
                if (Preconditions6.areEqual(this.text, otherKeyboardShownEvent.text) && this.start == otherKeyboardShownEvent.start
                        && this.end == otherKeyboardShownEvent.end
                        && Preconditions6.areEqual(this.keyboardType, otherKeyboardShownEvent.keyboardType)
                        && Preconditions6.areEqual(this.returnKeyType, otherKeyboardShownEvent.returnKeyType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.text;
        int i = 0;
        int hashCode = (((((((str != null ? str.hashCode() : 0) * 31) + this.start) * 31) + this.end) * 31) + (this.keyboardType != null ? this.keyboardType.hashCode() : 0)) * 31;
        ImeAction2 action = this.returnKeyType;
        if (action != null) {
            i = action.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("KeyboardShown(text=");
        sb.append(this.text);
        sb.append(", start=");
        sb.append(this.start);
        sb.append(", end=");
        sb.append(this.end);
        sb.append(", keyboardType=");
        sb.append(this.keyboardType);
        sb.append(", returnKeyType=");
        sb.append(this.returnKeyType);
        sb.append(")");
        return sb.toString();
    }
}
