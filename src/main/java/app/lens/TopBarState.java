package app.lens;

public final class TopBarState extends ScreenArea {
    public final Rectangle boundaries;

    @Override
    public Rectangle getBoundaries() {
        return this.boundaries;
    }

    public TopBarState(Rectangle rectangle) {
        ol5.i(rectangle, "boundaries");
        super(null);
        this.boundaries = rectangle;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof TopBarState) || !ol5.f(this.boundaries, ((TopBarState) other).boundaries)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        Rectangle rectangle = this.boundaries;
        return rectangle != null ? rectangle.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "TopBar(boundaries=" + this.boundaries + ")";
    }
}
