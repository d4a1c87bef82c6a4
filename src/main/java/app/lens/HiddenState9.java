package app.lens;

public final class HiddenState9 extends AbstractBase6 {

    public final boolean allowAnimation;

    public HiddenState9(boolean z) {
        super( null);
        this.allowAnimation = z;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof HiddenState9) {
                HiddenState9 hiddenState = (HiddenState9) other;
                if (this.allowAnimation == hiddenState.allowAnimation) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        boolean z = this.allowAnimation;
        if (z) {
            z = true;
        }
        return z ? 1 : 0;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("Hidden(allowAnimation=");
        result.append(this.allowAnimation);
        result.append(")");
        return result.toString();
    }
}
