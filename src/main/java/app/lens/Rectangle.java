package app.lens;

public final class Rectangle {
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;
    public static final Rectangle ZERO = new Rectangle(0, 0, 0, 0);

    public Rectangle(int i, int i2, int i3, int i4) {
        this.left = i;
        this.top = i2;
        this.right = i3;
        this.bottom = i4;
    }

    public static Rectangle copy$default(Rectangle rectangle, int i, int i2, int i3, int i4, int i5, Object obj) {
        if ((i5 & 1) != 0) {
            i = rectangle.left;
        }
        if ((i5 & 2) != 0) {
            i2 = rectangle.top;
        }
        if ((i5 & 4) != 0) {
            i3 = rectangle.right;
        }
        if ((i5 & 8) != 0) {
            i4 = rectangle.bottom;
        }
        return new Rectangle(i, i2, i3, i4);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Rectangle)) {
            return false;
        }
        Rectangle rectangle = (Rectangle) obj;
        return this.left == rectangle.left && this.top == rectangle.top && this.right == rectangle.right && this.bottom == rectangle.bottom;
    }

    public int hashCode() {
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    public String toString() {
        return "Rectangle(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ")";
    }
}
