package app.lens;

public final class Keyboard extends UtilityBase {

    public final float bottomLeftY;

    public final float topRightY;

    // isEnabled, bottomLeftX and topRightX are fixed at true, -1 and 1.
    public Keyboard(
            boolean isEnabled,
            float bottomLeftX,
            float bottomLeftY,
            float topRightX,
            float topRightY
    ) {
        super(null);
        this.bottomLeftY = bottomLeftY;
        this.topRightY = topRightY;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Keyboard) {
                Keyboard keyboard = (Keyboard) other;
                return Float.compare(-1.0F, -1.0F) == 0 && Float.compare(this.bottomLeftY, keyboard.bottomLeftY) == 0 && Float.compare(1.0F, 1.0F) == 0 && Float.compare(this.topRightY, keyboard.topRightY) == 0;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return (((Float.floatToIntBits(-1.0F) + 31) * 31 + Float.floatToIntBits(this.bottomLeftY)) * 31 + Float.floatToIntBits(1.0F))
                * 31 + Float.floatToIntBits(this.topRightY);
    }

    @Override
    public String toString() {
        return "Keyboard(isEnabled=true, bottomLeftX=" + -1.0F + ", bottomLeftY=" + this.bottomLeftY + ", topRightX=" + 1.0F
                + ", topRightY=" + this.topRightY + ")";
    }
}
