package app.lens;

public final class VisibleWindow extends AbstractEmptyBase3 {
    public VisibleWindow(Rectangle windowRect) {
        super(null);
        Preconditions6.checkNotNullParameter(windowRect, "windowRect");
        this.windowRect = windowRect;
    }

    @Override
    public Object update(Object o) {
        Rectangle value = (Rectangle) o;
        Preconditions6.checkNotNullParameter(value, "value");
        VisibleWindow newValue;
        if (!Preconditions6.areEqual(this.windowRect, value)) {
            Preconditions6.checkNotNullParameter(value, "windowRect");
            newValue = new VisibleWindow(value);
        } else {
            newValue = this;
        }
        return newValue;
    }

    @Override
    public String toString() {
        return "Visible(windowRect=" + this.windowRect + ")";
    }

    @Override
    public int hashCode() {
        Rectangle rect = this.windowRect;
        return rect != null ? rect.hashCode() : 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof VisibleWindow) {
                VisibleWindow other = (VisibleWindow)o;
                if (Preconditions6.areEqual(this.windowRect, other.windowRect)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }


    public final Rectangle windowRect;

}
