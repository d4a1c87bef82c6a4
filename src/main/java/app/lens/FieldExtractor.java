package app.lens;

public final class FieldExtractor<T, R> implements Function {
    public static final FieldExtractor INSTANCE = new FieldExtractor();

    @Override
    public Object apply(Object obj) {
        LastVisibleItemPosition2 item = (LastVisibleItemPosition2) obj;
        Preconditions6.checkNotNullParameter(item, "");
        return item.position;
    }
}
