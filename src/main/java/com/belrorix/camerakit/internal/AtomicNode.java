/*
 * Node holding a mutable value and, through the AtomicReference it extends, an atomic link to
 * another node.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicNode<E> extends AtomicReference<AtomicNode<E>> {
    public E value;

    public AtomicNode() {
    }

    public AtomicNode(E e) {
        setValue(e);
    }

    public void setValue(E e) {
        this.value = e;
    }
}
