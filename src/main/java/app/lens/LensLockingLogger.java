/*
 * Logs each lens locking status it receives as a LENS_LOCKING_STATUS custom event.
 */
package app.lens;

public final class LensLockingLogger<T> implements ValueConsumer2 {
    public final LensLockerObservable view;

    public LensLockingLogger(LensLockerObservable lensLockerObservable) {
        this.view = lensLockerObservable;
    }

    @Override
    public void accept(Object obj) {
        Boolean bool = (Boolean) obj;
        EventLogger logging = ((LensViewComponent) this.view).getLogger();
        // true is logged as "enabled" and false as "disabled". A null value fails on unboxing, and
        // view must be a LensViewComponent for the logger cast.
        logging.log(new OnLensCustomEvent(new CustomEventData("LENS_LOCKING_STATUS", null, null, null, null, bool.booleanValue() ? "enabled" : "disabled", null, null, 222, null)));
    }
}
