package app.lens;

public class Dimensions3 {
    @com.belrorix.camerakit.internal.s0_2("width")
    public int width;
    @com.belrorix.camerakit.internal.s0_2("height")
    public int height;

    public Dimensions3(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Dimensions3)) {
            return false;
        }
        Dimensions3 other = (Dimensions3) obj;
        return width == other.width && height == other.height;
    }

    @Override
    public int hashCode() {
        return width * 31 + height;
    }

    @Override
    public String toString() {
        return String.valueOf(width) + height;
    }
}
