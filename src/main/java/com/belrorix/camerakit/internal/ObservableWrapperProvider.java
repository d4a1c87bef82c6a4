package com.belrorix.camerakit.internal;

import app.lens.ObservableWrapper;
import app.lens.Provider;
import app.lens.SerializedSubject;
import app.lens.TextInputRequestSource;

public final class ObservableWrapperProvider extends Lambda2 implements Provider {

    public final TextInputRequestSource $fwVideoSource;

    public ObservableWrapperProvider(TextInputRequestSource textInputRequestSource) {
        super(0);
        this.$fwVideoSource = textInputRequestSource;
    }

    @Override
    public Object get() {
        SerializedSubject serializedSubject = this.$fwVideoSource.resultSubject;
        // getClass makes a null resultSubject fail here rather than later.
        serializedSubject.getClass();
        // Every get returns a new wrapper around the same subject.
        return new ObservableWrapper<>(serializedSubject);
    }
}
