package app.lens;

public final class CaptureRegion extends BaseSourceSession {
    public final Rectangle windowRect;

    @Override
    public Object copyWith(Object value) {
        Rectangle windowRect2 = (Rectangle) value;
        Preconditions6.checkNotNullParameter(windowRect2, "value");
        if (!Preconditions6.areEqual(this.windowRect, windowRect2)) {
            Preconditions6.checkNotNullParameter(windowRect2, "windowRect");
            return new CaptureRegion(windowRect2);
        }
        return this;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof CaptureRegion) || !Preconditions6.areEqual(this.windowRect, ((CaptureRegion) obj).windowRect)) {
                return false;
            }
            return true;
        }
        return true;
    }

    public int hashCode() {
        Rectangle windowRect2 = this.windowRect;
        if (windowRect2 != null) {
            return windowRect2.hashCode();
        }
        return 0;
    }

    public String toString() {
        return "Capture(windowRect=" + this.windowRect + ")";
    }

    public CaptureRegion(Rectangle rectangle) {
        Preconditions6.checkNotNullParameter(rectangle, "windowRect");
        super(rectangle, null);
        this.windowRect = rectangle;
    }

    @Override
    public Rectangle getSource() {
        return this.windowRect;
    }
}
