/*
 * A disposable that does nothing on dispose and always reports that it is not disposed.
 */
package app.lens;

public final class NoOpDisposable implements Disposable {

    @Override
    public boolean isDisposed() {
        return false;
    }

    @Override
    public void dispose() {
    }
}
