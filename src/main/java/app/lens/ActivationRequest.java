package app.lens;

public final class ActivationRequest {
    public final int x;
    public final int y;

    public ActivationRequest(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public boolean equals(Object p1) {
        if (this != p1) {
            return (p1 instanceof ActivationRequest) && this.x == ((ActivationRequest) p1).x && this.y == ((ActivationRequest) p1).y;
        }
        return true;
    }

    public int hashCode() {
        return (this.x * 31) + this.y;
    }

    public String toString() {
        return "ActivationRequest(x=" + this.x + "" + this.y + ")";
    }
}
