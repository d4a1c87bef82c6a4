/*
 * Wraps each received Throwable in j18 and reports it through ReactiveHooks.reportError. A value
 * that is not a Throwable fails the cast.
 */
package app.lens;

import com.belrorix.camerakit.internal.j18;

public final class ErrorConsumer6 implements ValueConsumer2 {
    public ErrorConsumer6() {
    }

    @Override
    public void accept(Object obj) {
        Throwable error = (Throwable) obj;
        ReactiveHooks.reportError(new j18(error));
    }
}
