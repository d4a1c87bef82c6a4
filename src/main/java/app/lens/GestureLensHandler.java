/*
 * Forwards trigger gestures to the current lens core through a subscription kept in lensHolder.
 * getScheduler clears that slot and returns the holder.
 */
package app.lens;

import com.belrorix.camerakit.internal.z18;

public final class GestureLensHandler implements ItemFilter3, LensSource {

  public final Observable2<LensCore> lensCore;

  public final DisposableHolder lensHolder;

  @Override
  public Observable2<Object> getObservable() {
    return ObservableFactory.fromSource(this);
  }

  @Override
  public boolean onGesture(Gesture gesture) {
      Preconditions6.checkParameterNotNull(gesture, "gesture");
    // If the holder is already disposed, triggers are ignored from then on.
    Disposable current = this.lensHolder.get();
    if ((current == null || !current.isDisposed()) && gesture instanceof TriggerGesture) {
        // Each trigger subscribes again to lensCore with a GestureForwarder for this gesture and
        // passes the new subscription to z18.b along with the holder's slot.
        z18.b(this.lensHolder.disposable,
            this.lensCore.flatMapCompletable(new GestureForwarder<>(gesture)).subscribe());
    }
    // Returns false for every gesture, including triggers.
    return false;
  }

  @Override
  public Disposable getScheduler() {
    // Passes null to z18.b for the holder's slot before returning the holder.
    z18.b(this.lensHolder.disposable, null);
    return this.lensHolder;
  }

  public GestureLensHandler(Observable2<LensCore> lensCore) {
      Preconditions6.checkParameterNotNull(lensCore, "lensCore");
    this.lensCore = lensCore;
    this.lensHolder = new DisposableHolder(Disposables.empty());
  }
}
