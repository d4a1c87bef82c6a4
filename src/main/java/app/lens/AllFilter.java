package app.lens;

public final class AllFilter extends AbstractHolder2 {
    public static final AllFilter INSTANCE = new AllFilter();

    public AllFilter() {
        super(null);
    }

    @Override
    public String toString() {
        return "All";
    }
}
