package app.lens;

public class IndexedComponent extends IndexedBase {
    public IndexedComponent(int n) {
        super(n, null);
    }
}
