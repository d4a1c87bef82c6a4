/*
 * Singleton provider that returns the process-wide LifecycleOwner from ProcessLifecycleOwner on
 * each get.
 */
package app.lens;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

public final class LifecycleProvider<T> implements ValueProvider4<LifecycleOwner> {

    public static final LifecycleProvider INSTANCE = new LifecycleProvider<>();

    @Override
    public LifecycleOwner get() {
        return ProcessLifecycleOwner.get();
    }
}
