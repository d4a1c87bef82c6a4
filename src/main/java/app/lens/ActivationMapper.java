package app.lens;

import com.belrorix.camerakit.internal.BackPressAttacher;

public final class ActivationMapper<T, R> implements Function {
    
    public final LensStateSource2 owner;

    @Override
    public Object apply(final Object value) {
        final Boolean activated = (Boolean) value;
        Preconditions6.checkNotNull(activated, "activated");
        Observable<Object> settings;
        if (activated) {
            settings = ((SettingsRepository) owner.sourceRepository.settings).observeHandler(
                    new BackPressAttacher(this));
        } else {
            settings = EmptyObservable3.INSTANCE;
        }
        return settings;
    }

    public ActivationMapper(final LensStateSource2 owner) {
        this.owner = owner;
    }
}
