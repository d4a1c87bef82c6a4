package app.lens;

import com.belrorix.camerakit.internal.TypeUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class RxCallAdapterFactory extends CallAdapterFactory {
    public static final CallAdapterFactory INSTANCE = new RxCallAdapterFactory();

    @Override
    public CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (TypeUtils.getRawType(type) != Call.class) {
            return null;
        }
        if (type instanceof ParameterizedType) {
            Type parameterUpperBound = TypeUtils.getParameterUpperBound(0, (ParameterizedType) type);
            return new TypeHolder(this, parameterUpperBound);
        }
        throw new IllegalArgumentException("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
    }
}
