/*
 * Forwards each rotation value to the display rotation listener, after casting it to Integer and
 * rejecting null with the not-null check.
 */
package app.lens;

import com.looksery.sdk.DisplayRotationProvider;

public final class RotationConsumer<T> implements ValueConsumer2 {

    public final DisplayRotationProvider.DisplayRotationListener listener;

    @Override
    public void accept(Object obj) {
        Integer num = (Integer) obj;
        DisplayRotationProvider.DisplayRotationListener displayRotationListener = this.listener;
        Preconditions6.checkNotNullValue(num, "rotation");
        displayRotationListener.onDisplayRotationChanged(num);
    }

    public RotationConsumer(DisplayRotationProvider.DisplayRotationListener displayRotationListener) {
        this.listener = displayRotationListener;
    }
}
