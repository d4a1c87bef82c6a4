/*
 * Coordinates n inner zip observers that feed one downstream; it creates them with their indexes,
 * along with a values array of the same size. The AtomicInteger starts at n. dispose sets it to 0
 * and disposes the inner observers only when the previous value was positive, so repeat calls do
 * nothing. isDisposed reports a count at or below 0.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;

import app.lens.Disposable;
import app.lens.Mapper2;
import app.lens.Observer;

public final class ZipCoordinator2<T, R> extends AtomicInteger implements Disposable {
    public final Observer<? super R> downstream;
    public final Mapper2<? super Object[], ? extends R> zipper;
    public final ZipInnerObserver<T>[] inners;
    public final Object[] values;

    public ZipCoordinator2(Observer<? super R> downstream, int n,
            Mapper2<? super Object[], ? extends R> zipper) {
        super(n);
        this.downstream = downstream;
        this.zipper = zipper;
        ZipInnerObserver<T>[] s = new ZipInnerObserver[n];

        for (int i = 0; i < n; ++i) {
            s[i] = new ZipInnerObserver(this, i);
        }

        this.inners = s;
        this.values = new Object[n];
    }

    /**
     * Disposes every inner observer except the one at index; for example, with 3 inners and index
     * 1, inners 0 and 2 are disposed.
     */
    public void cancelExcept(int index) {
        ZipInnerObserver<T>[] a = this.inners;
        int n = a.length;

        int i;
        for (i = 0; i < index; ++i) {
            DisposableHelper.dispose(a[i]);
        }

        ++index;

        while (index < n) {
            DisposableHelper.dispose(a[index]);
            ++index;
        }

    }

    @Override
    public void dispose() {
        if (this.getAndSet(0) > 0) {
            ZipInnerObserver<T>[] a = this.inners;
            int i = 0;

            for (int length = a.length; i < length; ++i) {
                DisposableHelper.dispose(a[i]);
            }
        }

    }

    @Override
    public boolean isDisposed() {
        return this.get() <= 0;
    }
}
