/*
 * Maps results to action events. An activated state becomes a LensShownEvent carrying its lens id,
 * and a no-op effect becomes the idle state singleton. Any other result type throws
 * UnknownResultException.
 */
package app.lens;

import com.belrorix.camerakit.internal.UnknownResultException;

public final class EventToActionMapper2<T, R> implements Function {
    public static final EventToActionMapper2 INSTANCE = new EventToActionMapper2<Object, ActionEvent>();

    @Override
    public Object apply(Object o) {
        AbstractBase7 it = (AbstractBase7) o;
        Preconditions6.checkNotNull(it, "it");
        ActionEvent rv;
        if (it instanceof ActivatedState4) {
            rv = new LensShownEvent(((ActivatedState4) it).lensId);
        } else {
            if (!(it instanceof NoopEffect)) {
                throw new UnknownResultException();
            }
            rv = IdleState18.INSTANCE;
        }
        return rv;
    }
}
