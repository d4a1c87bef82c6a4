package app.lens;

public abstract class NamedBase {
    public NamedBase(String str) {
    }

    public NamedBase(String str, ViewBuilderMarker viewBuilderA) {
        this(str);
    }
}
