/*
 * Mapper that takes a Boolean flag, picks a stream transformer from it, and applies that
 * transformer to the stored input stream.
 */
package app.lens;

public final class CarouselLensTransformer<T, R> implements Mapper2 {

    public final CarouselTransformer dependencies;
    public final Observable2 input;

    @Override
    public Object apply(Object active) {
        // True wraps the input in a LensUpstreamTransformer, built from the lens processor and a
        // scheduler tagged CarouselLockedLensTransformer; false applies IdentityTransformer4. The
        // cast and unboxing make a null or non-Boolean argument throw.
        return ((Boolean) active ? new LensUpstreamTransformer(
                dependencies.lensProcessor,
                ((ScheduledExecutor) dependencies.cameraCallback).scheduleAt(
                        dependencies.tagFactory.create("CarouselLockedLensTransformer")))
                : IdentityTransformer4.INSTANCE)
                .transform(input);
    }

    public CarouselLensTransformer(CarouselTransformer dependencies, Observable2 input) {
        this.dependencies = dependencies;
        this.input = input;
    }
}
