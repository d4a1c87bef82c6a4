/*
 * Selection identified only by an integer index; equality, hashing and the string form depend on
 * the index alone, and hashCode is the index itself, so Preset(3) hashes to 3.
 */
package app.lens;

public final class Preset extends Selection {

    public final int index;

    public Preset(int index) {
        super(null);
        this.index = index;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Preset) {
                Preset other = (Preset) o;
                if (index == other.index) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return index;
    }

    @Override
    public String toString() {
        return "Preset(index=" + index + ")";
    }
}
