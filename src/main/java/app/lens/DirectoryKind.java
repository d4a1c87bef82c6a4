package app.lens;

public final class DirectoryKind extends NamedValue {
    public static final DirectoryKind DIRECTORY = new DirectoryKind();

    public DirectoryKind() {
        super("DIRECTORY", null);
    }
}
