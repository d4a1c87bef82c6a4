/*
 * Casts each value to BaseProvider, then calls getClass on the owner's result listener, which
 * throws NullPointerException if that listener is null.
 */
package app.lens;

public final class ResultConsumer<T> implements ValueConsumer2 {
    public final CarouselController owner;

    @Override
    public final void accept(Object obj) {
        BaseProvider baseProvider = (BaseProvider) obj;
        this.owner.cameraUseCase.resultListener.getClass();
    }

    public ResultConsumer(CarouselController owner) {
        this.owner = owner;
    }
}
