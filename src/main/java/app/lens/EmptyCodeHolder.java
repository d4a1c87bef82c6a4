package app.lens;

public abstract class EmptyCodeHolder {
    public static final CodeValue EMPTY = CodeFactory.of("");
}
