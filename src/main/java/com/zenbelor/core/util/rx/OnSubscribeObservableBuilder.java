package com.zenbelor.core.util.rx;

import aj.b_2;

import java.io.Serializable;

import rx.subjects.a_2;

public abstract class OnSubscribeObservableBuilder implements Serializable {

    /**
     * The action is not run here; it runs inside the lambda, each time that lambda is invoked.
     */
    public static <T> b_2<T> create(final dj.b_2<a_2<T>> action) {
        // Each subscription gets a fresh subject that the action feeds.
        return b_2.h(() -> {
            a_2<T> subject = a_2.T();
            action.call(subject);
            return subject;
        });
    }
}
