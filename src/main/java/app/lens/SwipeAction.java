package app.lens;

import app.lens.ol5;

public final class SwipeAction extends BaseSourceSession {

    @Override
    public Object withWindowRect(final Object o) {
        final Rectangle value = (Rectangle) o;
        ol5.i(value, "value");
        SwipeAction action;
        if (!ol5.f(this.windowRect, value)) {
            ol5.i(value, "windowRect");
            action = new SwipeAction(value);
        } else {
            action = this;
        }
        return action;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof SwipeAction) {
                if (ol5.f(this.windowRect, ((SwipeAction) o).windowRect)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final Rectangle a = this.windowRect;
        int hashCode;
        if (a != null) {
            hashCode = a.hashCode();
        }
        else {
            hashCode = 0;
        }
        return hashCode;
    }

    @Override
    public String toString() {
        return "Swipe(windowRect=" + this.windowRect + ")";
    }

    public SwipeAction(final Rectangle windowRect) {
        super(windowRect, null);
        ol5.i(windowRect, "windowRect");
        this.windowRect = windowRect;
    }

    @Override
    public Rectangle getSource() {
        return this.windowRect;
    }

    public final Rectangle windowRect;
}
