package app.lens;

public final class ShownInsets extends AbstractEventBuilder {
    public final Rectangle parentViewInsets;

    @Override
    public Object reduce(Object obj) {
        Rectangle rectangle = (Rectangle) obj;
        Preconditions6.checkNotNullParameter(rectangle, "value");
        if (!Preconditions6.areEqual(this.parentViewInsets, rectangle)) {
            Preconditions6.checkNotNullParameter(rectangle, "parentViewInsets");
            return new ShownInsets(rectangle);
        }
        return this;
    }

    public ShownInsets(Rectangle rectangle) {
        super(null);
        Preconditions6.checkNotNullParameter(rectangle, "parentViewInsets");
        this.parentViewInsets = rectangle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ShownInsets) && Preconditions6.areEqual(this.parentViewInsets, ((ShownInsets) obj).parentViewInsets);
        }
        return true;
    }

    @Override
    public int hashCode() {
        Rectangle rectangle = this.parentViewInsets;
        if (rectangle != null) {
            return rectangle.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "Shown(parentViewInsets=" + this.parentViewInsets + ")";
    }
}
