package app.lens;

public class LazyParser<T extends ProtoMessageBase<T, ?>> extends AbstractMessageParser<T> {
    public final T defaultInstance;

    public LazyParser(T defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
