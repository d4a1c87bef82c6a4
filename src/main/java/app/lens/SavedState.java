package app.lens;

public final class SavedState extends SaveStatus {
    public static final SavedState INSTANCE;

    public SavedState() {
        super(null);
    }

    @Override
    public String toString() {
        return "Saved";
    }

    static {
        INSTANCE = new SavedState();
    }
}
