package app.lens;

public final class EmptyPreferenceStore implements TypedPreferenceProvider {
    public static final EmptyPreferenceStore INSTANCE = new EmptyPreferenceStore();

    @Override
    public final Observable<Double> getDouble(com.belrorix.camerakit.internal.ue4 key) {
        Preconditions6.i(key, "key");
        Observable empty = EmptyObservable3.EMPTY;
        Preconditions6.g(empty, "Observable.empty()");
        return empty;
    }

    @Override
    public final Observable<Float> getFloat(com.belrorix.camerakit.internal.ue4 key) {
        Preconditions6.i(key, "key");
        Observable empty = EmptyObservable3.EMPTY;
        Preconditions6.g(empty, "Observable.empty()");
        return empty;
    }

    @Override
    public final Observable<Integer> getInt(com.belrorix.camerakit.internal.ue4 key) {
        Preconditions6.i(key, "key");
        Observable empty = EmptyObservable3.EMPTY;
        Preconditions6.g(empty, "Observable.empty()");
        return empty;
    }

    @Override
    public final Observable<Long> getLong(com.belrorix.camerakit.internal.ue4 key) {
        Preconditions6.i(key, "key");
        Observable empty = EmptyObservable3.EMPTY;
        Preconditions6.g(empty, "Observable.empty()");
        return empty;
    }

    @Override
    public final Observable<String> getString(com.belrorix.camerakit.internal.ue4 key) {
        Preconditions6.i(key, "key");
        Observable empty = EmptyObservable3.EMPTY;
        Preconditions6.g(empty, "Observable.empty()");
        return empty;
    }

    @Override
    public final Observable<Boolean> getBoolean(com.belrorix.camerakit.internal.ue4 key) {
        Preconditions6.i(key, "key");
        Observable empty = EmptyObservable3.EMPTY;
        Preconditions6.g(empty, "Observable.empty()");
        return empty;
    }

    @Override
    public final Observable<byte[]> getBytes(com.belrorix.camerakit.internal.ue4 key) {
        Preconditions6.i(key, "key");
        Observable empty = EmptyObservable3.EMPTY;
        Preconditions6.g(empty, "Observable.empty()");
        return empty;
    }
}
