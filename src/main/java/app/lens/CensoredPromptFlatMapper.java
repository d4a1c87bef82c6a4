package app.lens;

import com.belrorix.camerakit.internal.az2;

public final class CensoredPromptFlatMapper<T, R> implements Function {
    public final az2 settings;

    @Override
    public Object a(Object o) {
        Boolean bool = (Boolean) o;
        Preconditions6.checkNotNull(bool, "censoredPromptEnabled");
        return bool ? ((Observable) this.settings.m.b.getValue()).x0(new ConfidentialityMapper<>(this)) : EmptyObservable3.EMPTY;
    }

    public CensoredPromptFlatMapper(az2 settings) {
        this.settings = settings;
    }
}
