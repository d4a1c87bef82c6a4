package app.lens;

/**
 * Singleton preset passing 1.0f, true and null to the TaskPriority constructor.
 */
public final class FullSpeedConfig extends TaskPriority {
    public static final FullSpeedConfig INSTANCE = new FullSpeedConfig();

    public FullSpeedConfig() {
        super(1.0f, true, null);
    }
}
