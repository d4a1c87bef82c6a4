/*
 * Supplies GridRepository objects through one shared factory whose get() makes a new repository on
 * every call.
 */
package com.zenbelor.core.consumption;

import dagger.internal.Factory;

public final class GridRepositoryFactory implements Factory<GridRepository> {

    /**
     * Holder class: the JVM creates INSTANCE once and thread-safely, on the first time create()
     * touches this class.
     */
    private static final class InstanceHolder {
        private static final GridRepositoryFactory INSTANCE = new GridRepositoryFactory();
    }

    public static GridRepositoryFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static GridRepository newInstance() {
        return new GridRepository();
    }

    @Override
    public GridRepository get() {
        return newInstance();
    }
}
