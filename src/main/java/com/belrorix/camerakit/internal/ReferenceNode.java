/*
 * Node carrying a value and a long index. The AtomicReference it extends points to another
 * ReferenceNode, so nodes can be chained.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceNode extends AtomicReference<ReferenceNode> {
    public final Object value;
    public final long index;

    public ReferenceNode(final Object value, final long index) {
        this.value = value;
        this.index = index;
    }
}
