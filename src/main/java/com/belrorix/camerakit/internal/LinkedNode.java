/*
 * Singly linked node: value stays fixed, while the node's own atomic reference holds the next
 * node.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class LinkedNode extends AtomicReference<LinkedNode> {
    public final Object value;

    public LinkedNode(Object o) {
        value = o;
    }
}
