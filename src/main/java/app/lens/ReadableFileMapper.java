package app.lens;

import com.belrorix.camerakit.internal.Pair2;

import java.io.File;

public final class ReadableFileMapper<T, R> implements Function {
    public static final ReadableFileMapper instance = new ReadableFileMapper<>();

    @Override
    public final Object apply(Object input) {
        Pair2 pair = (Pair2) input;
        Preconditions6.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
        boolean booleanValue = ((Boolean) pair.first).booleanValue();
        File file = (File) pair.second;
        return booleanValue ? Observable.just(file) : EmptyObservable3.EMPTY;
    }
}
