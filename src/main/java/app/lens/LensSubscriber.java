/*
 * On each subscription, clears the owner's rollSource.parent.store and then completes the observer
 * at once, without emitting any event.
 */
package app.lens;

public final class LensSubscriber<T> implements ObservableSource2<CameraRollEvent> {
    public final CameraRollFaceMapper owner;

    public LensSubscriber(CameraRollFaceMapper mapper) {
        this.owner = mapper;
    }

    @Override
    public final void subscribe(Observer3<? super CameraRollEvent> observer3) {
        Preconditions6.checkNotNull(observer3, "it");
        this.owner.rollSource.parent.store.clear();
        observer3.onComplete();
    }
}
