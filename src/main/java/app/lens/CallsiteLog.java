/*
 * Keeps a per-thread stack of Callsite records in an ArrayDeque held by a ThreadLocalValue, with
 * each thread's deque built by ArrayDequeFactory. recordCallsite applies an AddCallsiteFunction to
 * the current thread's deque, and clearCallsites applies a RemoveLastFromDequeFunction to it.
 */
package app.lens;

import com.belrorix.camerakit.internal.AddCallsiteFunction;
import com.belrorix.camerakit.internal.ArrayDequeFactory;
import com.belrorix.camerakit.internal.RemoveLastFromDequeFunction;

import java.util.ArrayDeque;

public abstract class CallsiteLog {

    /**
     * Each thread has its own deque, so a callsite recorded on one thread is never removed by
     * clearCallsites on another.
     */
    public static final ThreadLocalValue<ArrayDeque<Callsite>> callsites = new ThreadLocalValue<>(
        ArrayDequeFactory.INSTANCE
    );

    // Drops the most recently recorded callsite of the current thread.
    public static final void clearCallsites() {
        callsites.withValue(RemoveLastFromDequeFunction.INSTANCE);
    }

    public static final void recordCallsite(Callsite callsite) {
        Preconditions6.checkNotNullParameter(callsite, "callsite");
        callsites.withValue(new AddCallsiteFunction(callsite));
    }
}
