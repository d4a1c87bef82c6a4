package app.lens;

public final class KeyboardShown extends AbstractBaseThree {

    public final int end;
    public final com.belrorix.camerakit.internal.k54 keyboardType;
    public final com.belrorix.camerakit.internal.l54 returnKeyType;
    public final int start;
    public final String text;

    public KeyboardShown(String text, int start, int end, com.belrorix.camerakit.internal.k54 keyboardType,
            com.belrorix.camerakit.internal.l54 returnKeyType) {
        Preconditions6.checkNotNull(text, "text");
        Preconditions6.checkNotNull(keyboardType, "keyboardType");
        Preconditions6.checkNotNull(returnKeyType, "returnKeyType");
        super(null);
        this.text = text;
        this.start = start;
        this.end = end;
        this.keyboardType = keyboardType;
        this.returnKeyType = returnKeyType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof KeyboardShown) {
                KeyboardShown keyboardShown = (KeyboardShown) obj;
                if (Preconditions6.equal(this.text, keyboardShown.text) && this.start == keyboardShown.start && this.end == keyboardShown.end && Preconditions6.equal(this.keyboardType, keyboardShown.keyboardType) && Preconditions6.equal(this.returnKeyType, keyboardShown.returnKeyType)) {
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
        int iHashCode = ((((((str != null ? str.hashCode() : 0) * 31) + this.start) * 31) + this.end) * 31) + (this.keyboardType != null ? this.keyboardType.hashCode() : 0);
        com.belrorix.camerakit.internal.l54 returnKeyType = this.returnKeyType;
        return (iHashCode * 31) + (returnKeyType != null ? returnKeyType.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "KeyboardShown(text=" + this.text + ", start=" + this.start + ", end=" + this.end + ", keyboardType=" + this.keyboardType + ", returnKeyType=" + this.returnKeyType + ")";
    }
}
