package app.lens;

public final class ColorPair {

    public final int primaries;

    public final int matrixCoefficients;

    public ColorPair(int primaries, int matrixCoefficients) {
        this.primaries = primaries;
        this.matrixCoefficients = matrixCoefficients;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ColorPair) {
                ColorPair colorPair = (ColorPair) o;
                if (this.primaries == colorPair.primaries && this.matrixCoefficients == colorPair.matrixCoefficients) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (this.primaries * 31) + this.matrixCoefficients;
    }

    @Override
    public String toString() {
        return "ColorPair(primaries=" + this.primaries + ", matrixCoefficients=" + this.matrixCoefficients + ")";
    }
}
