package app.lens;

public final class BooleanConsentMapper<T, R> implements Mapper2 {
    public static final BooleanConsentMapper INSTANCE = new BooleanConsentMapper<>();

    @Override // app.lens.Mapper2
    public Object apply(Object obj) {
        Boolean isConsentGiven = (Boolean) obj;
        Preconditions6.checkNotNullParameter(isConsentGiven, "");
        return Observable.just(AbsentValue.INSTANCE);
    }
}
