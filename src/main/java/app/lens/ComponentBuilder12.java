package app.lens;

import java.util.Objects;

public final class ComponentBuilder12
extends InfoCardTooltipBuilder {
    public LensContract dependency;
    public Observable2<LensConsumer> configSource;
    public Observable2<Boolean> enabledSource;
    public Observable2<Rectangle> stateSource;

    @Override
    public Object setDependency(Object object) {
        LensContract lensContract = (LensContract)object;
        Objects.requireNonNull(lensContract);
        this.dependency = lensContract;
        return this;
    }

    @Override
    public Object build() {
        Preconditions7.requireSet(this.dependency, LensContract.class);
        Preconditions7.requireSet(this.configSource, Observable2.class);
        Preconditions7.requireSet(this.enabledSource, Observable2.class);
        Preconditions7.requireSet(this.stateSource, Observable2.class);
        return new LazyComponentHolder2(this.dependency, this.configSource, this.enabledSource, this.stateSource);
    }
}
