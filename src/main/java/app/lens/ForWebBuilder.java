package app.lens;

public final class ForWebBuilder extends BaseLensItem {

    public final Rectangle windowRect;

    @Override
    public Object withWindowRect(Object value) {
        Rectangle rectangle = (Rectangle) value;
        Preconditions6.checkNotNull(rectangle, "value");
        ForWebBuilder result;
        if (!Preconditions6.areEqual(
                windowRect,
                rectangle
        )) {
            Preconditions6.checkNotNull(rectangle, "windowRect");
            result = new ForWebBuilder(rectangle);
        } else {
            result = this;
        }
        return result;
    }

    public ForWebBuilder(Rectangle rectangle) {
        super((ViewBuilderMarker) null);
        Preconditions6.checkNotNull(rectangle, "windowRect");
        windowRect = rectangle;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ForWebBuilder) {
                if (Preconditions6.areEqual(windowRect, ((ForWebBuilder) o).windowRect))
                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Rectangle rectangle = windowRect;
        return rectangle != null ? rectangle.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ForWebBuilder(windowRect=" + windowRect + ")";
    }
}
