package app.lens;

public final class SizedSlot {
    public final int id;
    public final boolean enabled;
    public final int size;

    public SizedSlot(int id, boolean enabled, int size) {
        this.id = id;
        this.enabled = enabled;
        this.size = size;
    }
}
