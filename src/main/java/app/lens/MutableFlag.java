package app.lens;

public final class MutableFlag {

    public boolean value;
}
