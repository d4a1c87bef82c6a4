package app.lens;

import com.belrorix.camerakit.internal.EventMapper;

public final class ModelMapper3<T, R> implements Mapper2 {
    public static final ModelMapper3 INSTANCE = new ModelMapper3();

    @Override
    public final Object apply(Object obj) {
        AbstractBase4 model = (AbstractBase4) obj;
        Preconditions6.checkParameterNotNull(model, "");
        return EventMapper.instance.map(model);
    }
}
