package app.lens;

public final class ResponseMapper<T, R> implements Mapper2 {
    public static final ResponseMapper INSTANCE = new ResponseMapper<>();

    @Override
    public Object apply(Object obj) {
        BadgeClickedEvent event = (BadgeClickedEvent) obj;
        Preconditions6.checkNotNull(event, "");
        return new LensOpen(event.lensId);
    }
}
