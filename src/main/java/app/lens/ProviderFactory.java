package app.lens;

public final class ProviderFactory<T> implements ValueProvider4<T> {
    public final CameraComponent component;
    public final int index;

    @Override
    public T get() {
        T result;
        switch(this.index) {
            case 0:
                result = (T)this.component.touchLockSignal();
                break;
            case 1:
                result = (T)this.component.controlAppearanceConsumer();
                break;
            default:
                throw new AssertionError(this.index);
        }

        return result;
    }

    public ProviderFactory(CameraComponent component, int index) {
        this.component = component;
        this.index = index;
    }
}
