package app.lens;

public final class HiddenState13 extends BaseDecoder {

    public final boolean allowAnimation;

    @Override
    public Object decode(Object obj) {
        Preconditions6.checkNotNull((Rectangle) obj, "rect");
        return this;
    }

    public HiddenState13(boolean allowAnimation) {
        super(null);
        this.allowAnimation = allowAnimation;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof HiddenState13)
                && this.allowAnimation == ((HiddenState13) obj).allowAnimation) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        boolean z = this.allowAnimation;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public String toString() {
        return "Hidden(allowAnimation="
                + this.allowAnimation
                + ")";
    }
}
