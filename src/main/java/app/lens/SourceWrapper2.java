package app.lens;

public final class SourceWrapper2 implements LensMarker18 {

    public final ParamFunction source;

    public SourceWrapper2(ParamFunction source) {
        this.source = source;
    }
}
