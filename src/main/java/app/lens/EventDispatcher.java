/*
 * Task that, when run, pushes the shared NoneState8 instance into the carousel's camera use case
 * consumer.
 */
package app.lens;

import java.util.Objects;

public final class EventDispatcher implements Task {
    public EventDispatcher(DefaultLensCarousel lensCarousel, NoneState8 state) {
        this.dispatcher = lensCarousel;
    }

    @Override
    public final void run() {
        NoneState8 state = NoneState8.INSTANCE;
        Objects.toString(state);
        this.dispatcher.cameraUseCase.getConsumer().accept(state);
    }

    /**
     * Set at construction; run() reaches only its cameraUseCase, once per call.
     */
    public final DefaultLensCarousel dispatcher;
}
