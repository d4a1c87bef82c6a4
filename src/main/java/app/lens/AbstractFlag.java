package app.lens;

public abstract class AbstractFlag extends AbstractMessageBase {
    public AbstractFlag(boolean z) {
        super(null);
    }

    public AbstractFlag(boolean z, ConstructorMarker marker) {
        this(z);
    }

    public abstract boolean isEnabled();
}
