/*
 * Maps each Lens to the stream that lensRepository.observeLens returns for the lens descriptor's
 * id, passing the stored LensId and false.
 */
package app.lens;

public final class LensRepositoryMapper<T, R> implements Mapper {
    public final LensRepository lensRepository;
    public final LensId lensLoader;

    public LensRepositoryMapper(LensRepository lensRepository, LensId lensLoader) {
        this.lensRepository = lensRepository;
        this.lensLoader = lensLoader;
    }

    @Override
    public Object apply(Object o) {
        Lens lens = (Lens) o;
        // An input that is not a Lens fails at the cast above, before this check runs.
        Preconditions.checkParameter(lens, "lens");
        return this.lensRepository.observeLens(lens.descriptor.getId(), this.lensLoader, false);
    }
}
