/*
 * A shared consumer that casts each value to a Processor a_2 event and does nothing further. A
 * value of any other type throws ClassCastException.
 */
package app.lens;

import com.belrorix.camerakit.lenses.LensesComponent;

import functions.Consumer2;

public final class ProcessorResultConsumer<T> implements Consumer2 {
    public static final ProcessorResultConsumer INSTANCE = new ProcessorResultConsumer();

    @Override
    public final void accept(Object o) {
        LensesComponent.Processor.a_2 event = (LensesComponent.Processor.a_2) o;
    }
}
