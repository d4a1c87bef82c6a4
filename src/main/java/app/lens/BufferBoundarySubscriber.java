/*
 * Boundary subscriber for a buffering operator whose state sits in parent. Each boundary value
 * replaces the parent's current buffer m with a fresh one from the supplier parent.f and sends the
 * filled buffer downstream. Completion is handed to parent.b(). An error first calls parent.c()
 * and then reaches the downstream parent.b.
 */
package app.lens;

import java.util.Collection;

public final class BufferBoundarySubscriber<T, U extends Collection<? super T>, B> extends k76<B> {

    public final u22<T, U, B> parent;

    public BufferBoundarySubscriber(u22<T, U, B> u22) {
        this.parent = u22;
    }

    @Override
    public void b() {
        this.parent.b();
    }

    @Override
    public void a(B b) {
        u22 parent = this.parent;
        Collection next;
        try {
            // The supplier's result goes through d06.b with a message. If the supplier throws or
            // gives null, the parent is stopped with c() and the error goes downstream, so no
            // buffer is swapped.
            next = (Collection) d06.b(parent.f.call(), "The buffer supplied is null");
        } catch (Throwable e) {
            y91.a(e);
            parent.c();
            parent.b.a(e);
            return;
        }
        // Swap in the fresh buffer; the filled one is emitted below
        Collection filled;
        synchronized (parent) {
            filled = parent.m;
            // A null m means buffering has already ended, so the boundary is ignored and nothing
            // is emitted.
            if (filled == null) {
                return;
            }
            parent.m = next;
        }
        rm downstream = parent.b;
        cz queue = parent.c;
        // When the work counter is 0 and this call wins the 0-to-1 swap, the buffer is emitted
        // directly. If the decrement then lands on 0, no other work arrived and there is nothing
        // to drain.
        if (parent.a.get() == 0 && parent.a.compareAndSet(0, 1)) {
            parent.b.a(filled);
            if (parent.a.addAndGet(-1) == 0) {
                return;
            }
        } else {
            // When another emission is in progress, the buffer is queued instead. This call runs
            // the l75.a drain only if parent.d() returns true.
            queue.offer(filled);
            if (!parent.d()) {
                return;
            }
        }
        l75.a(queue, downstream, false, parent, parent);
    }

    @Override
    public void a(Throwable e) {
        u22<T, U, B> u22 = this.parent;
        u22.c();
        u22.b.a(e);
    }
}
