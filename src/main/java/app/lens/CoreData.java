/*
 * Immutable value holding integer x, y, height and width, with field-wise equality, a matching
 * hash and a readable string.
 */
package app.lens;

public final class CoreData {
    public final int height;
    public final int width;
    public final int x;
    public final int y;

    /**
     * Argument order is x, y, height, width, so height comes before width.
     */
    public CoreData(int x, int y, int height, int width) {
        this.x = x;
        this.y = y;
        this.height = height;
        this.width = width;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Equal only to another CoreData whose four fields all match. Null fails the
            // instanceof test and gives false.
            if (!(obj instanceof CoreData) || this.x != ((CoreData) obj).x || this.y != ((CoreData) obj).y || this.height != ((CoreData) obj).height || this.width != ((CoreData) obj).width) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in x, y, height, width order with multiplier 31, e.g. (1,2,3,4) gives
        // ((1*31+2)*31+3)*31+4 = 31810.
        return (((((this.x * 31) + this.y) * 31) + this.height) * 31) + this.width;
    }

    public String toString() {
        return "CoreData(x=" + this.x + ", y=" + this.y + ", height=" + this.height + ", width=" + this.width + ")";
    }
}
