package app.lens;

import com.belrorix.camerakit.internal.zr4;

public final class FlagConsumer<T> implements ValueConsumer2 {
    public final zr4 owner;

    public FlagConsumer(zr4 lensComposer) {
        this.owner = lensComposer;
    }

    @Override
    public void accept(Object obj) {
        Boolean bool = (Boolean) obj;
        owner.getClass();
        FlagStore instance = FlagStore.INSTANCE;
        Preconditions6.checkNotNullExpressionValue(bool, "");
        FlagStore.flag = bool;
    }
}
