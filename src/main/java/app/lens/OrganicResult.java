package app.lens;

public final class OrganicResult extends AbstractSessionHolder {
    public static final OrganicResult INSTANCE;

    static {
        OrganicResult organicResult = new OrganicResult();
        INSTANCE = organicResult;
    }

    public OrganicResult() {
        super(null);
    }

    @Override
    public String toString() {
        return "Organic";
    }
}
