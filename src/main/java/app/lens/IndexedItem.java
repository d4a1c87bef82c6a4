/*
 * Abstract base that holds an immutable int index; the marker constructor ignores its marker.
 */
package app.lens;

public abstract class IndexedItem {
    public final int index;

    public IndexedItem(int i) {
        this.index = i;
    }

    public IndexedItem(int i, ViewBuilderMarker defaultConstructorMarker) {
        this(i);
    }

    public int getIndex() {
        return this.index;
    }
}
