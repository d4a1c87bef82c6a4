/*
 * Iterates the entries of the em held by a u52 by following a chain of slot indices. It starts at
 * em.a(map) and moves from slot i to w[i], stopping at -2 or once remaining reaches 0. Each call
 * checks the map's modification count o against a snapshot, so the iteration fails fast. remove
 * deletes the entry at the slot last returned by next.
 */
package app.lens;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class EntryIterator implements Iterator {
    /**
     * Snapshot of the map's o. Any mismatch on hasNext or remove throws
     * ConcurrentModificationException.
     */
    public int expectedModCount;
    /**
     * Slot returned by the last next(), or -1 when remove is not allowed.
     */
    public int lastIndex;
    public int nextIndex;
    public final u52 owner;
    /**
     * Starts at the map's n and is decremented on every next(), bounding the number of entries
     * returned.
     */
    public int remaining;

    public EntryIterator(u52 packed) {
        this.owner = packed;
        this.nextIndex = com.belrorix.camerakit.internal.em.a(packed.a);
        this.lastIndex = -1;
        this.expectedModCount = packed.a.o;
        this.remaining = packed.a.n;
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        if (this.owner.a.o != this.expectedModCount) {
            throw new ConcurrentModificationException();
        } else if (nextIndex == -2 || remaining <= 0) {
            return false;
        } else {
            return true;
        }
    }

    @Override // java.util.Iterator
    public Object next() {
        if (hasNext()) {
            Object obj=this.owner.a(nextIndex);
            int i = this.nextIndex;
            lastIndex = i;
            // Advances along the chain stored in w; the value -2 there ends the iteration.
            nextIndex = this.owner.a.w[i];
            remaining--;
            return obj;
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.Iterator
    public void remove() {
        if (this.owner.a.o != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        fi2.p(this.lastIndex != -1, "no calls to next() since the last call to remove()");
        com.belrorix.camerakit.internal.em biMap = this.owner.a;
        int i = this.lastIndex;
        // Removes the entry at lastIndex, passing its stored l and m values through oi2.c.
        biMap.a(i, oi2.c(biMap.l[i]), oi2.c(biMap.m[i]));
        // If nextIndex equals the map's n after the removal, iteration continues from lastIndex
        // instead.
        if (nextIndex == this.owner.a.n) {
            nextIndex = lastIndex;
        }
        lastIndex = -1;
        // Resyncs the snapshot so that this iterator's own removal does not trigger the
        // modification check.
        expectedModCount = this.owner.a.o;
    }
}
