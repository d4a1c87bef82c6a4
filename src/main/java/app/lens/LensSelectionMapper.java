/*
 * Maps a lens state to a stream. A TwoConfigBase state yields one NoLensSelected carrying the lens
 * count and camera facing, and other states yield the empty stream.
 */
package app.lens;

public final class LensSelectionMapper<T, R> implements Function {

    public final Producer lensRepository;

    @Override public Object apply(Object obj) {
        Observable2 observable;
        LensState lensstate = (LensState) obj;
        Preconditions6.checkNotNull(lensstate, "state");
        if (lensstate instanceof TwoConfigBase) {
            // Treats the held Producer as a LensRepository, so a Producer of another type throws
            // ClassCastException here.
            observable = Observable2.just(new NoLensSelected(((LensRepository) lensRepository).getLenses().size(), ((LensRepository) lensRepository).cameraFacingHolder.get()));
            Preconditions6.checkValid(observable, "just(NoLensSelected(\n   \u2026                       ))");
        } else {
            observable = EmptyObservable3.EMPTY;
        }
        return observable;
    }

    public LensSelectionMapper(Producer lensrepository) {
        lensRepository = lensrepository;
    }
}
