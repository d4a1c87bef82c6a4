package app.lens;

public final class EmptyAction7 extends LensBaseComponent {
    public static final EmptyAction7 instance = new EmptyAction7();

    public EmptyAction7() {
        super(null);
    }
}
