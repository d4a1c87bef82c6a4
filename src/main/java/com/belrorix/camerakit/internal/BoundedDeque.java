/*
 * Keeps at most maxSize TraceEvent entries in arrival order, evicting from the head and bumping
 * the owner's modCount on every add.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayDeque;

import app.lens.Owner;
import app.lens.TraceEvent;

public class BoundedDeque extends ArrayDeque {

    public final int maxSize;
    public final Owner owner;

    public BoundedDeque(Owner recorder, int maxSize) {
        super();
        this.owner = recorder;
        this.maxSize = maxSize;
    }

    // Drops the oldest entry once the deque is full.
    @Override
    public boolean add(Object entry) {
        TraceEvent event = (TraceEvent) entry;
        // With maxSize 3 the fourth add removes the first entry. With maxSize 0 the first add
        // finds 0 == 0 and removeFirst on the empty deque throws NoSuchElementException. Only add
        // is bounded; other inserts such as addLast or push skip this check.
        if (size() == maxSize) {
            removeFirst();
        }
        owner.modCount++;
        return super.add(event);
    }
}
