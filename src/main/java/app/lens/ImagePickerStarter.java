/*
 * Stateless function, shared through INSTANCE, that consumes a picker event asynchronously under a
 * fixed tag. It then emits that event's value once consumption completes.
 */
package app.lens;

public final class ImagePickerStarter<T, R> implements Function {
    public static final ImagePickerStarter INSTANCE = new ImagePickerStarter<>();

    @Override
    public Object apply(Object input) {
        Consumable consumable = (Consumable) input;
        Preconditions6.checkNotNullParameter(consumable, "it");
        DefaultConsumable event = (DefaultConsumable) consumable;
        return event.consumeAsync("DefaultImagePickerUseCase").andThen(
                Observable.just(event.value)
        );
    }
}
