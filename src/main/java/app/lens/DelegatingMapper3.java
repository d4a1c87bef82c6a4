package app.lens;

import com.belrorix.camerakit.internal.SharedMappers;

public final class DelegatingMapper3 implements xn5 {
    public DelegatingMapper3(MappingContext context) {}

    @Override
    public final Object a(Object it) {
        return SharedMappers.DEFAULT.a(it);
    }
}
