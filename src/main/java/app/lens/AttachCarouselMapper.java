package app.lens;

public final class AttachCarouselMapper<T, R> implements Function {
    public static final AttachCarouselMapper INSTANCE;

    @Override
    public Object apply(Object o) {
        Boolean isSnappable = (Boolean) o;
        Preconditions6.checkNotNullParameter(isSnappable, "isSnappable");
        return (isSnappable.booleanValue() ? new DisableEvent("AttachCarouselAndSnappablesToCamera") : new EnableCommand("AttachCarouselAndSnappablesToCamera"));
    }

    public AttachCarouselMapper() {
        super();
    }

    static {
        AttachCarouselMapper instance = new AttachCarouselMapper();
        INSTANCE = instance;
    }
}
