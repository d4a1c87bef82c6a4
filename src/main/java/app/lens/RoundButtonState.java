package app.lens;

public final class RoundButtonState extends ButtonShape {
    public final Rectangle boundaries;

    public RoundButtonState(Rectangle rectangle) {
        super( null);
        Preconditions6.checkNotNullParameter(rectangle, "boundaries");
        this.boundaries = rectangle;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RoundButtonState) {
                if (Preconditions6.areEqual(this.boundaries, ((RoundButtonState) other).boundaries)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Rectangle rectangle = this.boundaries;
        if (rectangle != null) {
            return rectangle.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("RoundButton(boundaries=");
        result.append(this.boundaries);
        result.append(")");
        return result.toString();
    }

    @Override
    public Rectangle getBoundaries() {
        return this.boundaries;
    }
}
