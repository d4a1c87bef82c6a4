package app.lens;

public class IntPair {

    public final int first;

    public final int second;

    public final int hash;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
        this.hash = ((first << 16) | (first >>> 16)) ^ second;
    }

    public int getSecond() {
        return second;
    }

    public int getFirst() {
        return first;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof IntPair) {
            IntPair other = (IntPair) obj;
            return first == other.first && second == other.second;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public String toString() {
        return first + "" + second;
    }
}
