package app.lens;

public final class OwnerRef implements PlaceholderContract {
    public final Wrapper owner;

    public OwnerRef(Wrapper value) {
        this.owner = value;
    }
}
