package app.lens;

public abstract class AbstractSource {

    public final OriginType info;

    public AbstractSource(OriginType info) {
        this.info = info;
    }

    // Variant taking the synthetic constructor marker.
    public AbstractSource(OriginType info, ConstructorMarker marker) {
        this(info);
    }

    public abstract String getLabel();

    public OriginType getInfo() {
        return info;
    }

    public abstract boolean isEnabled();

    public boolean isCacheable() {
        return false;
    }
}
