package app.lens;

public final class HiddenStateMapper<T, R> implements Mapper2 {

    public static final HiddenStateMapper INSTANCE = new HiddenStateMapper<>();

    @Override
    public Object apply(Object obj) {
        Boolean it = (Boolean) obj;
        Preconditions6.checkNotNull(it, "");
        return new HiddenState8(false, 1, null);
    }
}
