package app.lens;

public final class UserGenerated extends EmptyBaseHolder {
    public static final UserGenerated INSTANCE = new UserGenerated();

    public UserGenerated() {
        super(null);
    }

    public String toString() {
        return "UserGenerated";
    }
}
