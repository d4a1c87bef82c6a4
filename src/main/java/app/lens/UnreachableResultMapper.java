package app.lens;

import com.belrorix.camerakit.internal.vq8;

public final class UnreachableResultMapper<T, R> implements Mapper2 {
   
    public static final UnreachableResultMapper INSTANCE = new UnreachableResultMapper<>();

    @Override
    public Object apply(Object obj) {
        Preconditions6.checkNotNullParameter((AbstractComponent4) obj, "result");
        throw new vq8();
    }
}
