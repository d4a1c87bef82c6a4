package app.lens;

import com.belrorix.camerakit.internal.s0_2;

public final class KeyboardParams {
    @s0_2("text")
    public final String text;

    @s0_2("start")
    public final int start;

    @s0_2("end")
    public final int end;

    @s0_2("keyboardType")
    public final String keyboardType;

    @s0_2("returnKeyType")
    public final String returnKeyType;

    public KeyboardParams(String text, int start, int end, String keyboardType, String returnKeyType) {
        Preconditions6.checkParameterNotNull(text, "text");
        Preconditions6.checkParameterNotNull(keyboardType, "keyboardType");
        Preconditions6.checkParameterNotNull(returnKeyType, "returnKeyType");

        this.text = text;
        this.start = start;
        this.end = end;
        this.keyboardType = keyboardType;
        this.returnKeyType = returnKeyType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof KeyboardParams) {
            KeyboardParams that = (KeyboardParams) other;
            return Preconditions6.areEqual(this.text, that.text) &&
                    this.start == that.start &&
                    this.end == that.end &&
                    Preconditions6.areEqual(this.keyboardType, that.keyboardType) &&
                    Preconditions6.areEqual(this.returnKeyType, that.returnKeyType);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = text != null ? text.hashCode() : 0;
        result = result * 31 + start;
        result = result * 31 + end;
        int keyboardTypeHash = keyboardType != null ? keyboardType.hashCode() : 0;
        result = result * 31 + keyboardTypeHash;
        int returnKeyTypeHash = returnKeyType != null ? returnKeyType.hashCode() : 0;
        result = result * 31 + returnKeyTypeHash;
        return result;
    }

    @Override
    public String toString() {
        return "JsonRequestKeyboardParams(" +
                "text=" + text +
                ", start=" + start +
                ", end=" + end +
                ", keyboardType=" + keyboardType +
                ", returnKeyType=" + returnKeyType +
                ")";
    }
}
