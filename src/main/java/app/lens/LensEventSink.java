/*
 * Consumer that casts each item to a lenses-component event and then does nothing with it. An item
 * of any other type throws ClassCastException.
 */
package app.lens;

import com.belrorix.camerakit.lenses.LensesComponent;

import rf.Consumer;

public final class LensEventSink<T> implements Consumer {

    public static final LensEventSink INSTANCE = new LensEventSink<>();

    @Override
    public void accept(Object obj) {
        LensesComponent.a_2 event = (LensesComponent.a_2) obj;
    }
}
