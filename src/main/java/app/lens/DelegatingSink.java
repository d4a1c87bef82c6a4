/*
 * Implements each callback it overrides by passing the same call, with its argument unchanged, to
 * the delegate field of ForwardingSink. Nothing is done before or after a call. Each method
 * reaches that field by casting this to ForwardingSink, so only a subclass that is or extends
 * ForwardingSink works. Any other subclass fails with ClassCastException on its first call.
 */
package app.lens;

import java.io.InputStream;

public abstract class DelegatingSink implements LensEventListener {
    /**
     * There is no null check on the delegate, so a null delegate fails here with
     * NullPointerException.
     */
    @Override
    public void start() {
        ((ForwardingSink) this).delegate.start();
    }

    @Override
    public void onDismissed() {
        ((ForwardingSink) this).delegate.onDismissed();
    }

    @Override
    public void writeTag(int tag) {
        ((ForwardingSink) this).delegate.writeTag(tag);
    }

    @Override
    public void writeMessage(SinkMessage message) {
        ((ForwardingSink) this).delegate.writeMessage(message);
    }

    @Override
    public void flush() {
        ((ForwardingSink) this).delegate.flush();
    }

    @Override
    public void onLensNameSelected(String lensName) {
        ((ForwardingSink) this).delegate.onLensNameSelected(lensName);
    }

    @Override
    public void onPositionChanged(int position) {
        ((ForwardingSink) this).delegate.onPositionChanged(position);
    }

    @Override
    public void setListener(SinkListener listener) {
        ((ForwardingSink) this).delegate.setListener(listener);
    }

    @Override
    public void onCaptureResult(CaptureResultInfo info) {
        ((ForwardingSink) this).delegate.onCaptureResult(info);
    }

    @Override
    public void onErrorOccurred(SinkError error) {
        ((ForwardingSink) this).delegate.onErrorOccurred(error);
    }

    @Override
    public void onStateChanged(SinkState state) {
        ((ForwardingSink) this).delegate.onStateChanged(state);
    }

    @Override
    public String toString() {
        // The text form uses the runtime class's simple name, so a subclass reports its own name
        // and its delegate rather than DelegatingSink.
        return new ToStringBuilder(getClass().getSimpleName()).add("delegate", ((ForwardingSink) this).delegate).toString();
    }

    @Override
    public void onFlashToggled(boolean isOn) {
        ((ForwardingSink) this).delegate.onFlashToggled(isOn);
    }

    @Override
    public void writeStream(InputStream stream) {
        ((ForwardingSink) this).delegate.writeStream(stream);
    }

    @Override
    public void onProgressChanged(int progress) {
        ((ForwardingSink) this).delegate.onProgressChanged(progress);
    }
}
