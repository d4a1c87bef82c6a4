package app.lens;

public abstract class MessageBase {
    public MessageBase() {
    }

    public MessageBase(p84 $constructor_marker) {
        this();
    }
}
