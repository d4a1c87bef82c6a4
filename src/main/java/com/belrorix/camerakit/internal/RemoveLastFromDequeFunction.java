/*
 * Shared stateless function that removes the last element of the given ArrayDeque, if there is
 * one, and returns Unit.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayDeque;

import lens.Intrinsics9;
import app.lens.ParamFunction;
import app.lens.UnitValue;

public final class RemoveLastFromDequeFunction extends Lambda2 implements ParamFunction {
    public static final RemoveLastFromDequeFunction INSTANCE = new RemoveLastFromDequeFunction();

    public RemoveLastFromDequeFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        ArrayDeque it = (ArrayDeque) o;
        Intrinsics9.checkNotNullParameter(it, "it");
        // ArrayDeque.removeLast throws NoSuchElementException when the deque is empty, so an empty
        // deque is left as it is.
        if (!it.isEmpty()) {
            it.removeLast();
        }
        return UnitValue.INSTANCE;
    }
}
