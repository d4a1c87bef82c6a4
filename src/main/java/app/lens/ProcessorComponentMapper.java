package app.lens;

import com.belrorix.camerakit.lenses.LensesComponent;

public final class ProcessorComponentMapper<T, R> implements Function {
    public static final ProcessorComponentMapper INSTANCE = new ProcessorComponentMapper<>();

    @Override
    public Object apply(Object obj) {
        LensConfigMarker lens = (LensConfigMarker) obj;
        Preconditions6.checkParameter(lens, "lens");
        return Observable2.just(new LensesComponent.Processor.c_2.a_2(LensConverter.convert(lens)));
    }
}
