/*
 * Serves the elements of a fixed array, one at a time, through a pollable queue interface, with
 * index as the read cursor. A consumer that negotiates synchronous fusion pulls elements with poll
 * until it returns null. isEmpty and clear both work from the cursor, and dispose sets the flag
 * that isDisposed reports.
 */
package app.lens;

public final class ArraySubscription<T> extends QueueDisposable2<T> {
    public final Observer3<? super T> downstream;
    public final T[] array;
    public volatile boolean done;
    public int index;
    public boolean fused;

    public ArraySubscription(Observer3<? super T> actual, T[] array) {
        this.downstream = actual;
        this.array = array;
        index = 0;
    }

    @Override
    public int requestFusion(int requestedMode) {
        // Only synchronous fusion (mode 1) is supported.
        if ((requestedMode & 1) != 0) {
            fused = true;
            return 1;
        }
        return 0;
    }

    @Override
    public T poll() {
        // Once index reaches array.length, poll returns null to signal the end. For example, a
        // 3-element array yields a[0], a[1], a[2] and then null; a null element fails the non-null
        // check instead.
        int i = index;
        T[] a = array;
        if (i != a.length) {
            index = i + 1;
            return NullChecks.requireNonNull(a[i], "The array element is null");
        }
        return null;
    }

    @Override
    public boolean isEmpty() {
        return index == array.length;
    }

    @Override
    public void clear() {
        // Moving the cursor to the end makes isEmpty true, and every later poll returns null.
        index = array.length;
    }

    @Override
    public void dispose() {
        done = true;
    }

    @Override
    public boolean isDisposed() {
        return done;
    }
}
