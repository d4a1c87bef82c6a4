package app.lens;

public final class NoOpState3
        extends AbstractOptions
{
    public static final NoOpState3 INSTANCE = new NoOpState3();

    public NoOpState3() {
        super(null);
    }
}
